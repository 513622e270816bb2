/*
 * Shows the reviews for one local life coupon order, reusing the coupon list layout and view
 * holder with the right-hand button hidden. The order id comes from the intent's "keyword" extra
 * and is appended to the review endpoint URL on every onReload. The response holds one review
 * model, so a successful load replaces mData with that single item and no paging takes place. Load
 * more is turned off on the adapter. Each review row nests a three-column grid of review images
 * with its own adapter.
 */
package com.garvetra.app_user.ui.shop.localLife.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.localLife.ui.vh.LocalLifeVH;
import com.garvetra.app_user.ui.shop.model.LocalLifeOrderAppraiseModel;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

import function.utils.DimensUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.GridSpaceItemDecoration;
import function.widget.imageview.RoundedImageView;

/**
 * 查看评价
 */
public class LocalLifeOrderAppraiseActivity extends BaseListActivity<LocalLifeVH, LocalLifeOrderAppraiseModel> {

    /**
     * Order id, read once in initDatas and appended to the request URL on every load.
     */
    private String tOrderId;


    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_local_life;
    }

    @Override
    protected void initDatas() {
        setTitle("查看评价");
        swipe_to_load_layout = mVH.swipe_to_load_layout;


        // The shared layout's add button belongs to the coupon list screen, so it is hidden here.
        mVH.tv_right.setVisibility(View.GONE);

        tOrderId = getIntent().getStringExtra("keyword");
        onReload();
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                setPushAction();
                doLoadList(2);
            }
        });
        // Pull to refresh goes through onReload, which picks the load code from whether mData is
        // empty.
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
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonAdapter<LocalLifeOrderAppraiseModel>(R.layout.item_local_live_life_order_appraise, mData) {
            @Override
            protected void convert(final BaseViewHolder baseViewHolder, final LocalLifeOrderAppraiseModel localLifeOrderAppraiseModel) {

                TextView contentTV = baseViewHolder.getView(R.id.appraise_content_tv);
                RoundedImageView goodsImg = baseViewHolder.getView(R.id.goods_img);
                TextView goodsNameTV = baseViewHolder.getView(R.id.goods_name_tv);
                TextView appraiseResultTV = baseViewHolder.getView(R.id.appraise_result_tv);
                AppCompatRatingBar ratingBar = baseViewHolder.getView(R.id.rating_bar);
                RecyclerView album_recyleView = baseViewHolder.getView(R.id.album_recyleView);

                // A new three-column GridLayoutManager is set on every bind of the row.
                album_recyleView.setLayoutManager(new GridLayoutManager(LocalLifeOrderAppraiseActivity.this, 3));
                // Rows are recycled and convert runs again on each rebind, so the spacing
                // decoration is added only when none is present; adding it on every bind would
                // stack the 5 dp gaps.
                if (album_recyleView.getItemDecorationCount() == 0) {
                    album_recyleView.addItemDecoration(new GridSpaceItemDecoration(3, DimensUtils.dip2px(LocalLifeOrderAppraiseActivity.this, 5), false));
                }

                contentTV.setText(localLifeOrderAppraiseModel.getContent());
                goodsNameTV.setText(localLifeOrderAppraiseModel.getName());
                ImageLoader.loadImage(mContext, goodsImg, localLifeOrderAppraiseModel.getImg());
                ratingBar.setRating(localLifeOrderAppraiseModel.getScore());
                // Maps the score to a label: 5 or more is a good review, 1 or less is a bad
                // review, and anything between is medium. Example: a score of 3 fails both checks
                // and shows 中评.
                if (localLifeOrderAppraiseModel.getScore()>=5){
                    appraiseResultTV.setText("好评");
                }else if (localLifeOrderAppraiseModel.getScore()<=1){
                    appraiseResultTV.setText("差评");
                }else {
                    appraiseResultTV.setText("中评");
                }
                // When there are no images the grid is set to GONE, so a text-only review takes no
                // space; otherwise the grid gets a new adapter over this review's image list.
                if (localLifeOrderAppraiseModel.getImage().size() <= 0) {
                    album_recyleView.setVisibility(View.GONE);
                } else {
                    album_recyleView.setVisibility(View.VISIBLE);
                    CommonAdapter<String> albumAdapter = new CommonAdapter<String>(R.layout.item_appraise_img, localLifeOrderAppraiseModel.getImage()) {
                        @Override
                        protected void convert(final BaseViewHolder baseViewHolder, final String s) {
                            RoundedImageView img = baseViewHolder.getView(R.id.iv_user_head);
                            ImageLoader.loadImage(mContext,img,s);
                        }
                    };
                    // The nested adapter shows a fixed list of images, so both automatic and
                    // manual load more are turned off.
                    albumAdapter.getLoadMoreModule().setAutoLoadMore(false);
                    albumAdapter.getLoadMoreModule().setEnableLoadMore(false);
                    album_recyleView.setAdapter(albumAdapter);
                }



            }
        };
        // The whole list comes from one response, so load more is turned off on the outer adapter
        // as well.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mVH.swipe_target.setAdapter(mAdapter);
    }

    /**
     * 订单评价
     *
     * @param loading
     */
    private void doLoadList(final int loading) {
        // The order id is joined onto the URL, and the body is an empty BaseDTO sent as
        // form-encoded, so the id in the path selects which reviews are returned.
        IRequest.post(mContext, ApiConstants.本地生活券订单评价列表.getUrl()+tOrderId,
                new BaseDTO(null)).contentType("application/x-www-form-urlencoded")
                .loading(isLoading(loading))
                .execute(new AbstractResponse<RSBase<LocalLifeOrderAppraiseModel>>() {
                    @Override
                    public void onSuccess(RSBase<LocalLifeOrderAppraiseModel> result) {
                        // Stops the refresh spinner here because this response is handled directly
                        // and not through setFill.
                        mVH.swipe_to_load_layout.setRefreshing(false);
                        if (result.isSuccess()) {
                            // The response carries one model, so each success clears the list and
                            // refills it with that single review.
                            mData.clear();
                            mData.add(result.getData());
                            mAdapter.notifyDataSetChanged();
                            if (mData.size() == 0) {
                                mStateLayoutManager.showEmpty();
                            }
                        } else {
                            // A result that is not a success shows the server message and then the
                            // empty state.
                            IShowToast(result.getMsg());
                            mStateLayoutManager.showEmpty();
                        }
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        // Stops the spinner before the inherited failure handling runs.
                        mVH.swipe_to_load_layout.setRefreshing(false);
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel result) {
                        super.onResponseState(result);
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // An empty list uses code 1 and a filled one uses code 3; doLoadList uses the code only to
        // choose the loading indicator through isLoading.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }


}
