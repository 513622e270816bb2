/*
 * Shows a bottom sheet of publishing choices: video, image-and-text, and live. On creation it asks
 * the server whether the user is restricted, and the response sets mIsLimit and may replace
 * tipMessage. Each choice checks that flag and shows the message instead of opening its screen
 * when the flag is set. The live choice also goes through a status lookup that decides between the
 * live screen and a web page.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.brand.activity.PublishVideoActiviy;
import com.garvetra.app_user.ui.dynamic.PublishImgTextActivity;
import com.garvetra.app_user.ui.live.PublishUserLivActivity;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.tamsiree.rxkit.RxActivityTool;
import com.wb.base.constant.SystemApi;
import com.wb.base.manager.BaseEnumManager;
import com.wb.base.util.AnalysisUtil;

import function.callback.ICallback1;

import org.json.JSONException;

public class PublishPopup extends BottomPopupView {

    private Context mContext;
    /**
     * False until the restriction request answers, so taps made before the response arrives are
     * let through.
     */
    private boolean mIsLimit;
    /**
     * Default toast text, replaced by the server's non-empty msg field when the restriction
     * request fails the error filter.
     */
    private String tipMessage = "您涉嫌内容违规，暂不能发布内容";

    public PublishPopup(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_fabu;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        isLimitUser();
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_sp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsLimit) {
                    ToastUtils.showShort(tipMessage);
                    return;
                }

                RxActivityTool.skipActivity(getContext(), PublishVideoActiviy.class);
                // The video and image-text choices report analytics only after passing the
                // restriction check.
                AnalysisUtil.INSTANCE.reportData("release_video");
                dismiss();
            }
        });
        findViewById(R.id.tv_tw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsLimit) {
                    ToastUtils.showShort(tipMessage);
                    return;
                }
                RxActivityTool.skipActivity(getContext(), PublishImgTextActivity.class);
                AnalysisUtil.INSTANCE.reportData("release_pic");
                dismiss();
            }
        });


        findViewById(R.id.tv_zb).setOnClickListener(view -> {
            // Unlike the other two choices, the live choice reports before the restriction check,
            // so blocked taps are counted too.
            AnalysisUtil.INSTANCE.reportData("release_live");
            if (mIsLimit) {
                ToastUtils.showShort(tipMessage);
                return;
            }
            startPublish(getContext());
        });
    }

    /**
     * Asks for the user's brand market application status. Status 审核通过 opens the live publishing
     * screen, and any other status opens the application web page titled from star_request_title.
     */
    private void startPublish(Context context) {
        CommonApiHelper.getInstance().getUserBrandMarketApplyStatus(context, true, new ICallback1<Integer>() {
            @Override
            public void callback(Integer integer) {
                if (integer == BaseEnumManager.StarApplyStatus.审核通过.type) {
                    RxActivityTool.skipActivity(getContext(), PublishUserLivActivity.class);
                } else {
                    WebViewActivity.start(context, context.getString(R.string.star_request_title), SystemApi.getStarRequestUrl());
                }
            }
        });
        // The sheet is dismissed as soon as the request is issued, not when its answer arrives.
        dismiss();
    }

    /**
     * Sends the restriction request. A response that passes ApiHelper.filterError clears mIsLimit,
     * and anything else, including a null response, sets it.
     */
    private void isLimitUser() {
        UserApi userApi = new UserApi(mContext, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                mIsLimit = false;
            } else {
                mIsLimit = true;
                if (baseRestApi != null) {
                    // A missing, empty or unreadable msg keeps the current tipMessage, and a JSON
                    // error is only logged.
                    try {
                        if (baseRestApi.responseData != null
                                && baseRestApi.responseData.has("msg")
                                && !TextUtils.isEmpty(baseRestApi.responseData.getString("msg"))) {
                            tipMessage = baseRestApi.responseData.getString("msg");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        userApi.isLimitUser();
    }
}
