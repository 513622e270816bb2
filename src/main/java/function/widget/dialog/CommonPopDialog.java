/*
 * Builds a centered popup with a title, subtitle, body text and cancel/confirm buttons, configured
 * through chained setters that only record values in fields and return the same dialog. In
 * bindView the stored values are pushed onto the data-bound views in a fixed order: visibility
 * flags first, then title, body and the two buttons. The later per-section steps can only hide a
 * view, never reshow one that bindVisibility removed. Zero or empty fields mean "not set", and a
 * string resource wins over plain text for the same view. A tap on either button runs its optional
 * listener and then dismisses the dialog.
 */
package function.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.StringRes;

import com.selmevia.foundation.R;
import com.selmevia.foundation.databinding.DialogCommonPopBinding;

import function.utils.EmptyUtil;
import function.utils.UiUtil;

/**
 * Builds on BaseDialog with the binding generated for dialog_common_pop; mBinding and mContext
 * used below are inherited.
 */
public class CommonPopDialog extends BaseDialog<DialogCommonPopBinding> {

    /**
     * Both default to true and reach the base dialog only through getCancelable and
     * getCancelOutside.
     */
    private boolean mCancelable = true;
    private boolean mCancelOutside = true;
    private static final float DIM = 0.4f;
    protected OnButtonClickListener mCancelButtonListener;
    protected OnButtonClickListener mSureButtonListener;
    /**
     * Total horizontal inset in dp subtracted once from the screen width in getWidth, so each side
     * gets about half.
     */
    private static final int MARGIN_WIDTH = 110;
    /**
     * The numeric fields below use 0 as "not set": a zero resource id, color or size leaves the
     * layout's own value in place, so a color int of 0 (fully transparent) cannot be applied
     * through these setters.
     */
    private int mTitleStrRes;
    private int mSubTitleStrRes;
    private int mBodyStrRes;
    private int mBodyColor;

    private int mCancelStrRes;
    private int mCancelButtonColor;

    private int mSureStrRes;
    private int mSureButtonColor;

    private int mBodyPaddingRight;
    private int mBodyPaddingLeft;
    private int mTitleColor;

    private CharSequence mTitleContent;
    private CharSequence mBodyMessage;
    private CharSequence mCancelMessage;
    private CharSequence mSureMessage;

    private float mCancelButtonSize;
    private float mSureButtonSize;
    private float mTitleSize;
    private float mBodySize;

    /**
     * Read by bindVisibility; title and content start shown, while the subtitle starts hidden
     * until showSubTitle is called.
     */
    private boolean mShowTitle = true;
    private boolean mShowContent = true;
    private boolean mShowSubTitle = false;
    /**
     * true centers the body text horizontally and vertically, false left-aligns it.
     */
    private boolean mGravityCenterl = true;

    private boolean mIsBoldStyle;
    /**
     * Set only by showHtmlText and never cleared, so text passed later to
     * setBodyMessage(CharSequence) is also parsed as HTML.
     */
    private boolean mShowHtmlText;

    private boolean mShowSureButton = true;
    private boolean mShowCancelButton = true;

    public CommonPopDialog(Context context) {
        super(context);
    }

    public static CommonPopDialog create(Context context) {
        return new CommonPopDialog(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBaseData();
    }

    @Override
    protected float getDimAmount() {
        return DIM;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_common_pop;
    }

    @Override
    protected int getWidth() {
        // If dip2px converts at density 3, the 110dp inset is 330px, so on a 1080px-wide screen
        // the dialog is 750px wide.
        return mContext.getResources().getDisplayMetrics().widthPixels - UiUtil.dip2px(MARGIN_WIDTH);
    }

    @Override
    protected void bindView() {
        // Visibility runs first so that bindTitleView and bindBodyView can still hide an empty
        // title or body after it.
        bindVisibility();
        bindTitleView();
        bindBodyView();
        bindCancelButton();
        bindSureButton();
        // Forces pending data-binding updates onto the views now instead of at the next frame.
        mBinding.executePendingBindings();
        // Makes links in the body text respond to taps; the transparent highlight stops the tapped
        // span from flashing a colored background.
        mBinding.commonPopDialogContent.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.commonPopDialogContent
                .setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
    }

    private void bindVisibility() {
        // A hidden view uses GONE rather than INVISIBLE, so the remaining views take up its space.
        mBinding.commonPopDialogSureBtn.setVisibility(mShowSureButton ? View.VISIBLE : View.GONE);
        mBinding.commonPopDialogCancelBtn.setVisibility(mShowCancelButton ? View.VISIBLE : View.GONE);
        mBinding.commonPopDialogTitle.setVisibility(mShowTitle ? View.VISIBLE : View.GONE);
        mBinding.commonPopDialogSubTitle.setVisibility(mShowSubTitle ? View.VISIBLE : View.GONE);
        mBinding.commonPopDialogContent.setVisibility(mShowContent ? View.VISIBLE : View.GONE);
    }

    private void bindSureButton() {
        // The text is set first and the string resource after it, so when both are given the
        // resource is what shows.
        if (!TextUtils.isEmpty(mSureMessage)) {
            mBinding.commonPopDialogSureBtn.setText(mSureMessage);
        }

        if (0 != mSureStrRes) {
            mBinding.commonPopDialogSureBtn.setText(mSureStrRes);
        }

        // TextView.setTextSize(float) reads the value as sp, so 16f means 16sp.
        if (0.0f != mSureButtonSize) {
            mBinding.commonPopDialogSureBtn.setTextSize(mSureButtonSize);
        }

        if (0 != mSureButtonColor) {
            mBinding.commonPopDialogSureBtn.setTextColor(mSureButtonColor);
        }

        // With the cancel button gone, the confirm button gets 40dp on each side instead of
        // sharing the row; the cast requires the button's parent to be a LinearLayout.
        if (!mShowCancelButton) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.commonPopDialogSureBtn.getLayoutParams();
            layoutParams.setMargins(UiUtil.dip2px(40), 0, UiUtil.dip2px(40), 0);
            mBinding.commonPopDialogSureBtn.setLayoutParams(layoutParams);
        }
    }

    private void bindCancelButton() {
        if (!TextUtils.isEmpty(mCancelMessage)) {
            mBinding.commonPopDialogCancelBtn.setText(mCancelMessage);
        }

        if (0 != mCancelStrRes) {
            mBinding.commonPopDialogCancelBtn.setText(mCancelStrRes);
        }

        if (0 != mCancelButtonColor) {
            mBinding.commonPopDialogCancelBtn.setTextColor(mCancelButtonColor);
        }

        // As with the confirm button, a size of 0 keeps the layout's size and other values are
        // read as sp.
        if (0.0f != mCancelButtonSize) {
            mBinding.commonPopDialogCancelBtn.setTextSize(mCancelButtonSize);
        }

        // Mirror of the confirm-button case: a lone cancel button is inset 40dp on both sides.
        if (!mShowSureButton) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.commonPopDialogCancelBtn.getLayoutParams();
            layoutParams.setMargins(UiUtil.dip2px(40), 0, UiUtil.dip2px(40), 0);
            mBinding.commonPopDialogCancelBtn.setLayoutParams(layoutParams);
        }
    }

    private void bindBodyView() {
        if (!TextUtils.isEmpty(mBodyMessage)) {
            // String.valueOf turns the CharSequence into plain markup text, so any spans already
            // on it are lost before Html.fromHtml parses it.
            if (mShowHtmlText) {
                mBinding.commonPopDialogContent.setText(Html.fromHtml(String.valueOf(mBodyMessage)));
            } else {
                mBinding.commonPopDialogContent.setText(mBodyMessage);
            }
        }
        // A body string resource replaces any text or HTML set above.
        if (0 != mBodyStrRes) {
            mBinding.commonPopDialogContent.setText(mBodyStrRes);
        }

        if (0 != mBodyColor) {
            mBinding.commonPopDialogContent.setTextColor(mBodyColor);
        }

        if (0.0f != mBodySize) {
            mBinding.commonPopDialogContent.setTextSize(mBodySize);
        }
        // Each side is set separately and re-reads the other paddings, so the right-padding step
        // below keeps the left value set here; both values are in pixels.
        if (0 != mBodyPaddingLeft) {
            int paddingTop = mBinding.commonPopDialogContent.getPaddingTop();
            int paddingRight = mBinding.commonPopDialogContent.getPaddingRight();
            int paddingBottom = mBinding.commonPopDialogContent.getPaddingBottom();
            mBinding.commonPopDialogContent.setPadding(mBodyPaddingLeft, paddingTop, paddingRight, paddingBottom);
        }

        if (0 != mBodyPaddingRight) {
            int paddingLeft = mBinding.commonPopDialogContent.getPaddingLeft();
            int paddingTop = mBinding.commonPopDialogContent.getPaddingTop();
            int paddingBottom = mBinding.commonPopDialogContent.getPaddingBottom();
            mBinding.commonPopDialogContent.setPadding(paddingLeft, paddingTop, mBodyPaddingRight, paddingBottom);
        }

        if (mGravityCenterl) {
            mBinding.commonPopDialogContent.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        } else {
            mBinding.commonPopDialogContent.setGravity(Gravity.LEFT);
        }

        // This step can only hide the body; it never makes visible a body that hideContent
        // removed.
        if (EmptyUtil.isEmpty(mBodyMessage)
                && EmptyUtil.isEmpty(mShowHtmlText)
                && mBodyStrRes == 0) {
            mBinding.commonPopDialogContent.setVisibility(View.GONE);
        }
    }


    private void bindTitleView() {
        if (!TextUtils.isEmpty(mTitleContent)) {
            mBinding.commonPopDialogTitle.setText(mTitleContent);
        }
        if (0 != mTitleStrRes) {
            mBinding.commonPopDialogTitle.setText(mTitleStrRes);
        }
        // The title is hidden when neither text nor a resource was given, even if hideTitle was
        // never called.
        if (TextUtils.isEmpty(mTitleContent) && 0 == mTitleStrRes) {
            mBinding.commonPopDialogTitle.setVisibility(View.GONE);
        }
        // The subtitle can only be filled from a string resource; it still appears only after
        // showSubTitle.
        if (0 != mSubTitleStrRes) {
            mBinding.commonPopDialogSubTitle.setText(mSubTitleStrRes);
        }
        if (0.0f != mTitleSize) {
            mBinding.commonPopDialogTitle.setTextSize(mTitleSize);
        }
        if (0 != mTitleColor) {
            mBinding.commonPopDialogTitle.setTextColor(mTitleColor);
        }

        // Fake bold thickens the glyphs on the paint, so it works with any typeface; passing false
        // leaves the current paint unchanged.
        if (mIsBoldStyle) {
            mBinding.commonPopDialogTitle.getPaint().setFakeBoldText(true);
        }
    }

    @Override
    protected boolean getCancelable() {
        return mCancelable;
    }

    @Override
    protected boolean getCancelOutside() {
        return mCancelOutside;
    }

    /**
     * Returns this so it can be chained with the other setters before show.
     */
    public CommonPopDialog setCancelEnable(boolean cancelable) {
        this.mCancelable = cancelable;
        return this;
    }

    public CommonPopDialog setCancelOutsideEnable(boolean outsideEnable) {
        this.mCancelOutside = outsideEnable;
        return this;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 设置主标题
     */
    public CommonPopDialog setTitleText(@StringRes int strRes) {
        // Takes precedence over setTitleText(CharSequence) when both are used.
        mTitleStrRes = strRes;
        return this;
    }

    /**
     * 设置辅助标题
     */
    public CommonPopDialog setSubTitle(@StringRes int strRes) {
        mSubTitleStrRes = strRes;
        return this;
    }

    public CommonPopDialog titleIsBoldStyle(boolean isBoldStyle) {
        mIsBoldStyle = isBoldStyle;
        return this;
    }

    /**
     * 设置标题颜色
     */
    public CommonPopDialog setTitleColor(@ColorInt int color) {
        mTitleColor = color;
        return this;
    }

    /**
     * 设置标题字体大小
     */
    public CommonPopDialog setTitleTextSize(float titleSize) {
        mTitleSize = titleSize;
        return this;
    }

    /**
     * 设置标题 -- 传入的内容
     */
    public CommonPopDialog setTitleText(CharSequence title) {
        mTitleContent = title;
        return this;
    }

    /**
     * 隐藏标题
     */
    public CommonPopDialog hideTitle() {
        mShowTitle = false;
        return this;
    }

    /**
     * 隐藏内容
     */
    public CommonPopDialog hideContent() {
        mShowContent = false;
        return this;
    }

    /**
     * 设置显示的辅助标题
     */
    public CommonPopDialog showSubTitle() {
        mShowSubTitle = true;
        return this;
    }


    /**
     * 设置显示内容控件
     */
    public CommonPopDialog setBodyMessage(@StringRes int strRes) {
        mBodyStrRes = strRes;
        return this;
    }

    /**
     * 设置显示内容-- 传入的内容
     */
    public CommonPopDialog setBodyMessage(CharSequence message) {
        mBodyMessage = message;
        return this;
    }

    /**
     * 设置内容左右内边距(非0时生效)
     */
    public CommonPopDialog setBodyPadding(int paddingLeft,int paddingRight) {
        // Values go straight to setPadding and are therefore pixels; either side left at 0 keeps
        // the padding from the layout.
        mBodyPaddingLeft = paddingLeft;
        mBodyPaddingRight = paddingRight;
        return this;
    }

    public CommonPopDialog setBodyCenter(boolean isCenter) {
        mGravityCenterl = isCenter;
        return this;
    }

    public CommonPopDialog setBodyMessageSize(float bodyMessageSize) {
        mBodySize = bodyMessageSize;
        return this;
    }

    /**
     * 显示富文本框
     */
    public CommonPopDialog showHtmlText(CharSequence charSequence) {
        // Both sets the HTML flag and replaces any plain body text given earlier.
        mShowHtmlText = true;
        mBodyMessage = charSequence;
        return this;
    }

    /**
     * 设置内容颜色
     */
    public CommonPopDialog setBodyMessageColor(@ColorInt int color) {
        mBodyColor = color;
        return this;
    }


    /**
     * 隐藏取消按钮
     */
    public CommonPopDialog hideCancelButton() {
        mShowCancelButton = false;
        return this;
    }

    /**
     * 设置取消按钮内容
     */
    public CommonPopDialog setCancelContent(@StringRes int strRes) {
        mCancelStrRes = strRes;
        return this;
    }

    /**
     * 设置取消按钮内容
     */
    public CommonPopDialog setCancelContent(CharSequence cancelContent) {
        mCancelMessage = cancelContent;
        return this;
    }

    /**
     * 设置取消按钮字体大小
     */
    public CommonPopDialog setCancelContentSize(float contentSize) {
        mCancelButtonSize = contentSize;
        return this;
    }

    /**
     * 设置取消按钮字体颜色
     */
    public CommonPopDialog setCancelContentColor(@ColorInt int color) {
        mCancelButtonColor = color;
        return this;
    }

    /**
     * 设置取消按钮监听
     */
    public CommonPopDialog setCancelButtonListener(OnButtonClickListener cancelButtonListener) {
        this.mCancelButtonListener = cancelButtonListener;
        return this;
    }

    /**
     * 隐藏确认按钮
     */
    public CommonPopDialog hideSureButton() {
        mShowSureButton = false;
        return this;
    }

    /**
     * 设置确定按钮内容
     */
    public CommonPopDialog setSureContent(@StringRes int strRes) {
        // Takes precedence over setSureContent(CharSequence) when both are used.
        mSureStrRes = strRes;
        return this;
    }

    /**
     * 自定义设置确定按钮内容
     */
    public CommonPopDialog setSureContent(CharSequence sureContent) {
        mSureMessage = sureContent;
        return this;
    }

    /**
     * 设置确定按钮字体大小
     */
    public CommonPopDialog setSureContentSize(float contentSize) {
        mSureButtonSize = contentSize;
        return this;
    }

    /**
     * 设置确定按钮字体颜色
     */
    public CommonPopDialog setSureContentColor(@ColorInt int color) {
        mSureButtonColor = color;
        return this;
    }

    /**
     * 设置确定按钮监听
     */
    public CommonPopDialog setSureButtonListener(OnButtonClickListener sureButtonListener) {
        // Optional; when null, a confirm tap simply dismisses the dialog.
        this.mSureButtonListener = sureButtonListener;
        return this;
    }

    @Override
    public void show() {
        super.show();
    }


    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so it still sees the dialog showing; dismiss happens
        // whether or not a listener was set, and taps on other view ids do nothing here.
        int viewId = v.getId();
        if (viewId == R.id.common_pop_dialog_cancel_btn) {
            if (mCancelButtonListener != null) {
                mCancelButtonListener.onClick(v);
            }
            dismiss();
        } else if (viewId == R.id.common_pop_dialog_sure_btn) {
            if (mSureButtonListener != null) {
                mSureButtonListener.onClick(v);
            }
            dismiss();
        }
    }

    /**
     * Callback for the two buttons, handed the clicked view so one listener can serve both
     * buttons.
     */
    public interface OnButtonClickListener {

        void onClick(View v);
    }
}
