/*
 * Lets the user type an inviter's code and submit it. The confirm button checks that the input
 * field is not empty, then doSubmit copies the same text into an AddInvitationDTO and posts it. A
 * successful result opens InvitationMeDetailActivity, which reloads the inviter record from the
 * server; a failed one shows the server message.
 */
package com.garvetra.app_user.ui.invitation.ui.activity;

import android.view.View;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.invitation.bean.param.AddInvitationDTO;
import com.garvetra.app_user.ui.invitation.bean.vo.InvitationCodeVO;
import com.garvetra.app_user.ui.invitation.ui.vh.InvitationMeVH;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

public class InvitationMeActivity extends BaseActivity<InvitationMeVH> {

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_invitation_me;
    }

    @Override
    protected void initDatas() {
        setTitle("邀请我的人");
    }

    @Override
    protected void initEvents() {
        mVH.btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code is rejected here with a toast, so doSubmit is only reached when
                // the field holds text.
                if (Utils.isEmpty(mVH.et_code.getText().toString())) {
                    IShowToast("请输入邀请码");
                    return;
                }
                doSubmit();
            }
        });
    }

    private void doSubmit() {
        AddInvitationDTO mDto = new AddInvitationDTO();
        // The field is read again here rather than passed in, so the request carries whatever the
        // field holds at submit time.
        mDto.setInvitationCode(mVH.et_code.getText().toString());
        IRequest.post(mContext, ApiConstants.填写邀请人邀请码.getUrl(), mDto)
                .loading(true).execute(new AbstractResponse<RSBase<InvitationCodeVO>>() {
            @Override
            public void onSuccess(RSBase<InvitationCodeVO> result) {
                if (result.isSuccess()) {
                    IStartActivity(InvitationMeDetailActivity.class);
                } else {
                    IShowToast(result.getMsg());
                }
            }
        });
    }
}
