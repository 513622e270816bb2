/*
 * A dialog for applying to join a brand. searchHasJoin is the entry point: it stores the brand,
 * asks the server about the user's join data and, on success, either shows this dialog with the
 * returned description when hasJoin is true or opens the join-application web page. From the
 * dialog, the user can submit the application, open the same web page to edit material, or close.
 */
package com.garvetra.app_user.ui.brand.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.brand.api.BrandApi;
import com.garvetra.app_user.ui.brand.model.Brand;
import com.garvetra.app_user.ui.brand.model.JoinInfo;
import com.garvetra.app_user.util.StringUtil;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.wb.base.constant.SystemApi;

import function.status.DataStatus;
import function.utils.ContextUtil;
import function.utils.JSONUtils;
import function.utils.ToastUtils;

public class BrandJoinApplyDialog extends Dialog {
    @BindView(R.id.content)
    public TextView contentView;
    @BindView(R.id.apply_btn)
    public TextView applyBtn;
    @BindView(R.id.edit_material_btn)
    public TextView edit_material_btn;
    /**
     * Set only by a successful searchHasJoin response; show does nothing until it is set.
     */
    private JoinInfo joinInfo;
    private Brand brand;


    public BrandJoinApplyDialog(Context context) {
        this(context, R.style.DialogThemeDefalut);
    }

    public BrandJoinApplyDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.brand_join_apply_dailog);
        ButterKnife.bind(this);

        // setFlags replaces the paint's flags, so the existing flags are kept and underline is
        // added to them.
        edit_material_btn.getPaint().setFlags(edit_material_btn.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void show() {
        // Calling show before the query returns, or after a response without join data, leaves the
        // dialog hidden.
        if (joinInfo != null) {
            contentView.setText(joinInfo.description);
            super.show();
        }
    }

    @OnClick(R.id.edit_material_btn)
    public void toEditMaterial() {
        String userId = AppContext.getInstance().getAppPref().getUserInfo1().userId;
        // A missing brand gives an empty id, which stops the navigation below.
        String brandId = brand != null ? brand.brandId : "";

        if (StringUtil.isNotEmpty(userId) && StringUtil.isNotEmpty(brandId)) {
            // 跳转到加盟申请信息收集
            String url = String.format("%sjoinus?appUserId=%s&brandId=%s", SystemApi.getHost(), userId, brandId);
            WebViewActivity.start(getActivity(), "加盟申请", url);
            dismiss();
        }
    }

    @OnClick(R.id.apply_btn)
    public void applyJoin() {
        String userId = AppContext.getInstance().getAppPref().getUserInfo1().getUserId();

        if (brand != null && StringUtil.isNotEmpty(userId)) {
            BrandApi brandApi = new BrandApi(getActivity(), baseRestApi -> {
                DataStatus dataStatus = ApiHelper.getDataStatus(baseRestApi);

                // The server message is shown for every response; on status 2 a second toast
                // follows and the dialog closes.
                ToastUtils.show(dataStatus.getMsg());

                if (dataStatus.getStatus() == 2) {
                    ToastUtils.show("申请加盟成功");
                    dismiss();
                }
            });

            brandApi.applyJoin(userId, brand.brandId);
        }
    }

    public void searchHasJoin(Brand brand) {
        this.brand = brand;

        // The query sends only the user id; the stored brand is used later to build the page URL
        // or the application.
        String userId = AppContext.getInstance().getAppPref().getUserInfo1().getUserId();

        if (brand != null && StringUtil.isNotEmpty(userId)) {
            BrandApi brandApi = new BrandApi(getActivity(), baseRestApi -> {
                DataStatus dataStatus = ApiHelper.getDataStatus(baseRestApi);

                if (dataStatus.getStatus() == 2) {
                    JoinInfo joinInfo = JSONUtils.getObject(baseRestApi.responseData, JoinInfo.class);

                    if (joinInfo != null) {
                        this.joinInfo = joinInfo;
                        if (joinInfo.hasJoin) {
                            show();
                        } else {
                            // Reached while the dialog may never have been shown; its dismiss
                            // still runs after navigation.
                            toEditMaterial();
                        }
                    }
                }
            });

            brandApi.searchHasJoin(userId);
        }
    }

    private Activity getActivity() {
        return ContextUtil.getActivity(getContext());
    }

    @OnClick(R.id.close_btn)
    public void close() {
        dismiss();
    }
}
