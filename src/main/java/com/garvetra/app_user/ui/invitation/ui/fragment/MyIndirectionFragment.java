/*
 * Refreshable list of the user's indirect invitees, the second tab of MyInvitationActivity. It
 * matches MyImmediateFragment in row binding, refresh wiring and reload-on-visible, but posts to
 * the inviter endpoint with the suffix /2, uses its own page layout and turns load-more off. Every
 * visit calls doLoad, which passes the result to setFill and, on a first load only, lets the
 * response set the state layout.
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

/**
 * Reuses MyImmediateVH, so this fragment's layout must provide the same view ids, including
 * swipe_target and swipe_to_load_layout.
 */
public class MyIndirectionFragment extends BaseListFragment<MyImmediateVH, InvitationMeListVO> {

    public static MyIndirectionFragment getInstance() {
        MyIndirectionFragment sf = new MyIndirectionFragment();
        return sf;
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_my_indirection_invitation_list;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Binds the same row layout as the direct list, built over the shared mData list.
        mAdapter = new CommonAdapter<InvitationMeListVO>(R.layout.fragment_my_invitation_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, InvitationMeListVO result) {
                // Every field is set on each bind because rows are reused; the text values pass
                // through Utils.noNull.
                ImageLoader.loadImage(getActivity(), (ImageView) helper.getView(R.id.iv_avatar), result.getAvatar());
                helper.setText(R.id.tv_name, Utils.noNull(result.getNickName()));
                helper.setText(R.id.tv_code, Utils.noNull(result.getInvitationCode()));
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
        // Load-more is switched off once the adapter is set, so reaching the end of the list
        // fetches nothing more and only the refresh listener triggers another load.
        mAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    protected void initDatas() {
        // Hands the view holder's refresh layout to the inherited field before events are wired.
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
        // Refetches on every visit: 1 when the list is empty, otherwise 3, so a list already
        // holding rows reloads with the non-first-load value.
        doLoad(mData.size() == 0 ? 1 : 3);
    }

    private void doLoad(final int loading) {
        // The suffix /2 is the only change to the request compared with the direct list's /1.
        IRequest.post(getActivity(), ApiConstants.获取邀请我的人的信息.getUrl() + "/2")
                .loading(isLoading(loading)).execute(new AbstractResponse<RSBaseList<InvitationMeListVO>>() {
            @Override
            public void onSuccess(RSBaseList<InvitationMeListVO> result) {
                // The result, the loading value and the constant 10 all go to setFill unchanged.
                setFill(result, loading, 10);
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // A request exception marks the list load as failed after the base handler runs.
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel result) {
                super.onResponseState(result);
                // Only a first load, loading 1, passes the response to setStateLayout; reloads of
                // a filled list skip it.
                if (1 == loading)
                    setStateLayout(result);
            }
        });
    }
}
