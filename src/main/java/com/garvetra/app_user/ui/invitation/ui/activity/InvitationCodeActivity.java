/*
 * Shows the user's own invitation code and routes to the other invitation screens. On start it
 * sets the title and posts one request whose result fills the code and an invite message, or shows
 * a toast. Taps open the list of people the user invited, open an explanation page built from
 * server content, or first ask the server who invited the user and then open either the detail
 * screen or the code-entry screen depending on the answer. Every network callback writes straight
 * into the view holder mVH.
 */
package com.garvetra.app_user.ui.invitation.ui.activity;

import android.view.View;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.ui.invitation.bean.vo.InvitationCodeVO;
import com.garvetra.app_user.ui.invitation.bean.vo.InvitationMeVO;
import com.garvetra.app_user.ui.invitation.ui.vh.InvitationCodeVH;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

public class InvitationCodeActivity extends BaseActivity<InvitationCodeVH> {

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_invitationcode;
    }

    @Override
    protected void initDatas() {
        setTitle("推荐邀请码");
        // The code and message views keep their layout defaults until this request's callback
        // fills them.
        doLoad();
    }

    @Override
    protected void initEvents() {
        // Opens the two-tab list of direct and indirect invitees directly, without a request.
        mVH.ll_my_invitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IStartActivity(MyInvitationActivity.class);
            }
        });
        // Which screen to open depends on the server reply, so this tap fires a request instead of
        // navigating.
        mVH.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLoadMyInvitationList();
            }
        });
        mVH.bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mVH.txt_explain.setOnClickListener(view -> {
            // Fetches the invitation explanation through the shared helper and, in its callback,
            // opens a web page whose body is the returned content.
            CommonApiHelper.getInstance().getInviteContent(this, appConfigModel -> WebViewActivity.start(this,"邀请说明",appConfigModel.getContent()));
        });
    }


    /**
     * A successful result with data fills the code view and wraps the nickname in fixed text for
     * the message; a successful result with null data and a failed result each show a toast, the
     * latter with the server message.
     */
    private void doLoad() {
        IRequest.post(mContext, ApiConstants.推荐邀请码.getUrl())
                .loading(true).execute(new AbstractResponse<RSBase<InvitationCodeVO>>() {
            @Override
            public void onSuccess(RSBase<InvitationCodeVO> result) {
                if (result.isSuccess()) {
                    if (result.getData()!=null){
                        mVH.tv_code.setText(Utils.noNull(result.getData().getInvitationCode()));
                        mVH.tv_msg.setText("您的好友" + Utils.noNull(result.getData().getNickName()) + "邀请你加入直播招商");
                    }else {
                        IShowToast("数据获取失败");
                    }
                } else {
                    IShowToast(result.getMsg());
                }
            }
        });
    }

    /**
     * Uses the same endpoint as InvitationMeDetailActivity: a non-null record with a non-empty
     * invitation code opens the detail screen, while a null record or an empty code opens
     * InvitationMeActivity so a code can be entered. A failed result only shows the server
     * message.
     */
    private void doLoadMyInvitationList() {
        IRequest.post(mContext, ApiConstants.获取邀请我的人的信息.getUrl())
                .loading(true).execute(new AbstractResponse<RSBase<InvitationMeVO>>() {
            @Override
            public void onSuccess(RSBase<InvitationMeVO> result) {
                if (result.isSuccess()) {
                    if (result.getData()!=null && !Utils.isEmpty(result.getData().getInvitationCode())) {
                        IStartActivity(InvitationMeDetailActivity.class);
                    } else {
                        IStartActivity(InvitationMeActivity.class);
                    }
                } else {
                    IShowToast(result.getMsg());
                }
            }
        });
    }
}
