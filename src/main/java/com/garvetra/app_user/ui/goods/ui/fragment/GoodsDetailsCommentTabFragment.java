/*
 * Lists the customer reviews of one product in a pull-to-refresh list with load-more, and shows
 * review totals in a header. The goods id arrives as a fragment argument and is stored by
 * initIntentExtras; every request sends it. onReload fires two independent POST requests: one for
 * a page of reviews, whose result goes to the base class's setFill, and one for the counts, which
 * fills the header on success. The loading mode passed to doLoadList marks the call as a first
 * load, a load-more or a refresh, and only a first load updates the state layout.
 */
package com.garvetra.app_user.ui.goods.ui.fragment;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.bean.param.CommentListDTO;
import com.garvetra.app_user.ui.client.shop.ShopCarActivity;
import com.garvetra.app_user.ui.goods.ui.vh.GoodsDetailsCommentVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.bean.result.RSCommentListModel;
import com.wb.base.bean.result.RSGoodsCommenModel;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.util.RecyclerViewUtils;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListFragment;
import com.sytelio.basic.delegate.BaseFragmentDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;
import com.sytelio.network.request.PostRequest;

import function.utils.imageloader.ImageLoader;

/*
 * 该类姓名：GoodsDetailsCommentTabFragment
 * 该类用途：商品评价
 */
public class GoodsDetailsCommentTabFragment extends BaseListFragment<GoodsDetailsCommentVH, RSCommentListModel> {
    /**
     * The argument key shared by getInstance, which writes it, and initIntentExtras, which reads
     * it.
     */
    private static final String RESULT_GOODS_ID = "goods_id";

    private String query_goods_id; // 查询参数

    /**
     * Android recreates fragments through a public no-argument constructor, so the goods id must
     * travel in the arguments Bundle, not in a constructor.
     */
    public GoodsDetailsCommentTabFragment() {

    }

    /** 获取实例 */
    public static GoodsDetailsCommentTabFragment getInstance(String goods_id) {
        GoodsDetailsCommentTabFragment sf = new GoodsDetailsCommentTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_GOODS_ID, goods_id);
        sf.setArguments(bundle);
        return sf;
    }


    /**
     * Several ids are bound to this handler, but only details_cart does anything: it opens the
     * shopping cart. Every other id falls through to the empty default branch.
     */
    @OnClick({R.id.googleProgress, R.id.zhuanfa, R.id.center_title, R.id.details_kefu, R.id.details_cart, R.id.details_jrgwc, R.id.details_ljgm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.details_cart:
                ShopCarActivity.start(getContext());
                break;
            default:
                break;
        }
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        query_goods_id = bundle.getString(RESULT_GOODS_ID);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_goodsevaluate;
    }

    @Override
    protected void initDatas() {
        // The layout is handed to the base class before onReload runs, because the first load
        // already drives the refresh and load-more state.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        // The header's "all comments" entry is hidden on this tab.
        mVH.ll_comment.getAllComment().setVisibility(View.GONE);
        onReload();
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // Marks the next fill as a push (load-more) before requesting with mode 2. A
                // pull-to-refresh goes through onReload, which marks it as a pull instead.
                setPushAction();
                doLoadList(2);
            }
        });

        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider1px(getActivity()));
        // Each row shows time, nickname and text, a rating bar set from getScore, and the avatar
        // loaded as a circular image.
        mAdapter = new CommonAdapter<RSCommentListModel>(R.layout.fragment_goodsevaluate_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, RSCommentListModel item) {
                helper.setText(R.id.tv_comment_time, item.getGmtCreate());
                helper.setText(R.id.tv_comment_name, item.getNickName());
                helper.setText(R.id.tv_comment_content, item.getContent());
                AppCompatRatingBar ratingBar = helper.getView(R.id.ratingbar);
                ratingBar.setRating(item.getScore());
                ImageView iv_goods_img = helper.getView(R.id.iv_comment_avatar);
                ImageLoader.loadCircleImage(getActivity(), iv_goods_img, item.getPhoto());
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    // 获取商品评论列表
    private void doLoadList(final int loading) {
        CommentListDTO requestDTO = new CommentListDTO();
        requestDTO.setGoodsId(query_goods_id);
        // The page number comes from the base class's mPage, so the push or pull action set before
        // this call decides which page is fetched.
        requestDTO.setPage(mPage);
        PostRequest request = IRequest
                .post(getActivity(), ApiConstants.单个商品评论列表.getUrl(), new BaseDTO(requestDTO))
                .loading(isLoading(loading));
        request.execute(new AbstractResponse<RSBaseList<RSCommentListModel>>() {

            @Override
            public void onSuccess(RSBaseList<RSCommentListModel> result) {
                // The result, the mode and the constant 10 go to setFill, which updates the list
                // according to the mode.
                setFill(result, loading, 10);
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel result) {
                super.onResponseState(result);
                // Only the first load (mode 1) maps the response state onto the state layout, so a
                // failed refresh or load-more leaves the current list on screen.
                if (1 == loading) {
                    setStateLayout(result);
                }
            }
        });
    }

    //获取多个商品评论总数
    private void doLoadCommentCount() {
        ArrayMap<String, String> param = new ArrayMap<>();
        param.put("goodsId", query_goods_id);
        // Sent as a map wrapped in BaseDTO with the single key "goodsId", not as a CommentListDTO.
        PostRequest request = IRequest.post(getActivity(), ApiConstants.多个评论总数.getUrl(),
                new BaseDTO(param));
        request.execute(new AbstractResponse<RSBase<RSGoodsCommenModel>>() {

            @Override
            public void onSuccess(RSBase<RSGoodsCommenModel> result) {
                // The header is updated only when the result reports success, and there is no
                // failure callback, so a failed count request leaves the header unchanged.
                if (result.isSuccess()) {
                    mVH.ll_comment.setData(result.getData());
                }
            }

        });

    }


    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // With an empty list this is a first load (mode 1), which also drives the state layout;
        // otherwise it is a refresh (mode 3). For example, after 10 reviews have loaded, a pull
        // uses mode 3. The count request is sent every time, whatever the mode.
        doLoadList(mData.size() == 0 ? 1 : 3);
        doLoadCommentCount();
    }
}
