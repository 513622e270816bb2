/*
 * Shows who invited the current user as a single record, although it extends BaseListActivity.
 * initDatas sets the title and posts the inviter lookup. The callback then picks one of three
 * states through mStateLayoutManager: content with avatar, name and code filled in, empty, or
 * network together with a toast.
 */
package com.garvetra.app_user.ui.invitation.ui.activity;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.invitation.bean.vo.InvitationMeListVO;
import com.garvetra.app_user.ui.invitation.bean.vo.InvitationMeVO;
import com.garvetra.app_user.ui.invitation.ui.vh.InvitationMeDetailVH;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.base.BaseListActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

import function.utils.imageloader.ImageLoader;

public class InvitationMeDetailActivity extends BaseListActivity<InvitationMeDetailVH, InvitationMeListVO> {

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_invitation_me_detail;
    }

    @Override
    protected void initDatas() {
        setTitle("邀请我的人");
        doLoadMyInvitationList();
    }

    @Override
    protected void initEvents() {

    }

    private void doLoadMyInvitationList() {
        IRequest.post(mContext, ApiConstants.获取邀请我的人的信息.getUrl())
                .loading(true).execute(new AbstractResponse<RSBase<InvitationMeVO>>() {
            @Override
            public void onSuccess(RSBase<InvitationMeVO> result) {
                if (result.isSuccess()) {
                    // A record counts as present only when it is non-null and carries a non-empty
                    // invitation code, the same test InvitationCodeActivity applies before opening
                    // this screen.
                    if (result.getData()!=null && !Utils.isEmpty(result.getData().getInvitationCode())) {
                        mStateLayoutManager.showContent();
                        ImageLoader.loadImage(mContext,mVH.iv_avatar,result.getData().getAvatar());
                        // The nickname is set as returned, while the code below gets a fixed label
                        // in front of it.
                        mVH.tv_name.setText(result.getData().getNickName());
                        mVH.tv_code.setText("邀请码："+result.getData().getInvitationCode() );
                    } else {
                        mStateLayoutManager.showEmpty();
                    }
                } else {
                    // Every unsuccessful result, whatever its cause, switches to the network state
                    // and also shows the server message.
                    mStateLayoutManager.showNetwork();
                    IShowToast(result.getMsg());
                }
            }
        });
    }
}
