/*
 * A search bar that looks editable but only reacts to taps. The text field is made non-focusable,
 * and taps on the bar, the text field or the clear button go to onClick. A tap either goes to the
 * listener the screen set or opens BrandSearchActivity with the current keyword, and the back
 * button calls the activity's back handling. initView runs from onFinishInflate after
 * ButterKnife.bind, because it needs searchView.
 */
package com.garvetra.app_user.view.search;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.activity.BrandSearchActivity;

import function.utils.ContextUtil;

/**
 * 类描述：假的搜索条
 */
public class FakeSearchBar extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.searchView)
    public SearchView searchView;
    EditText editText;
    View closeBtn;

    /**
     * Set by the screen to handle a tap itself; without it a tap opens BrandSearchActivity.
     */
    private View.OnClickListener fakeOnclickListener;

    public FakeSearchBar(Context context) {
        this(context, null);
    }

    public FakeSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(FakeSearchBar.this);
    }


    @Override
    public void onClick(View view) {
        // 处理清空条件点击
        if (view == closeBtn) {
            // Clearing does not end the tap; the tap then continues below like any other tap.
            searchView.clearText();
        }

        if (fakeOnclickListener != null) {
            fakeOnclickListener.onClick(view);
            return;
        }

        String kickWords = searchView.getKeyword();
        
        BrandSearchActivity.start(getContext(), kickWords, false);

    }

    private void initView() {

        editText = searchView.getEditText();
        closeBtn = searchView.getCloseBtn();

        // With no focus and no cursor the keyboard does not come up, so the field only forwards
        // taps.
        editText.setFocusable(false);
        editText.setCursorVisible(false);

        editText.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
    }


    public void setKeyWord(String text) {
        searchView.setKeyWord(text);
    }

    public void setHint(String hint) {
        searchView.setHint(hint);
    }

    public String getKeyword() {
        return searchView.getKeyword();
    }

    public void setFakeOnclickListener(View.OnClickListener fakeOnclickListener) {
        this.fakeOnclickListener = fakeOnclickListener;
    }



    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.back)
    public void onBack() {
        Activity activity = ContextUtil.getActivity(getContext());
        // Skipped when the context does not lead to an Activity.
        if (activity != null) {
            activity.onBackPressed();
        }
    }

}
