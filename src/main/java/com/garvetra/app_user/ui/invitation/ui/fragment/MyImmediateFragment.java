/*
 * Refreshable list of the user's direct invitees. initAdapter binds each InvitationMeListVO row to
 * avatar, name and code views, initDatas stores the refresh layout in the inherited
 * swipe_to_load_layout field, and initEvents routes a refresh to the inherited onReload. Each time
 * the fragment becomes visible, doLoad posts to the inviter endpoint with the suffix /1 and passes
 * the result to setFill. MyIndirectionFragment differs only in its suffix, its layout and its
 * disabled load-more.
 */
package com.garvetra.app_user.ui.invitation.ui.fragment;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.invitation.bean.vo.InvitationMeListVO;
import com.garvetra.app_user.ui.invitation.ui.vh.MyImmediateVH;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListFragment;
import com.sytelio.basic.delegate.BaseFragmentDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

import function.utils.imageloader.ImageLoader;

public class MyImmediateFragment extends BaseListFragment<MyImmediateVH, InvitationMeListVO> {

    public static MyImmediateFragment getInstance() {
        MyImmediateFragment sf = new MyImmediateFragment();
        return sf;
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_my_immediate_invitation_list;
    }

    @Override
    protected void initAdapter() {
        // The base setup runs first; mAdapter is then assigned here, built over the shared mData
        // list.
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));


        mAdapter = new CommonAdapter<InvitationMeListVO>(R.layout.fragment_my_invitation_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, InvitationMeListVO result) {
                // Rows are reused, so all three views are set on every bind; the text fields go
                // through Utils.noNull and the avatar URL goes to ImageLoader unchanged.
                ImageLoader.loadImage(getActivity(), (ImageView) helper.getView(R.id.iv_avatar), result.getAvatar());
                helper.setText(R.id.tv_name, Utils.noNull(result.getNickName()));
                helper.setText(R.id.tv_code, Utils.noNull(result.getInvitationCode()));
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected void initDatas() {
        swipe_to_load_layout = mVH.swipe_to_load_layout;
    }

    @Override
    protected void initEvents() {
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
    }

    @Override
    protected void onSupportVisible() {
        super.onSupportVisible();
        // Reloads on every visit. An empty list passes 1, otherwise 3; for example, returning with
        // 5 rows loaded gives 3. The value chooses the request's loading flag through isLoading
        // and is also passed on to setFill.
        doLoad(mData.size() == 0 ? 1 : 3);
    }

    private void doLoad(final int loading) {
        IRequest.post(getActivity(), ApiConstants.获取邀请我的人的信息.getUrl() + "/1")
                .loading(isLoading(loading)).execute(new AbstractResponse<RSBaseList<InvitationMeListVO>>() {
            @Override
            public void onSuccess(RSBaseList<InvitationMeListVO> result) {
                // The result, the same loading value and the constant 10 all go to the inherited
                // setFill.
                setFill(result, loading, 10);
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // A request exception marks the list load as failed, after the base onFailed has
                // run.
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel result) {
                super.onResponseState(result);
                // Only the first-load case, loading 1, lets the response drive the state layout,
                // so reloads with rows already shown leave it untouched.
                if (1 == loading)
                    setStateLayout(result);
            }
        });
    }
}
