/*
 * Shows the review left on one order: a star rating with a good, neutral or bad verdict label, the
 * review text, a three-column image grid, and a list of replies. A caller starts it through
 * showAppraiseDetailActivity, which passes the order id as an intent extra. initDatas reads that
 * id and calls onReload, which resets the pull state and calls doLoad. doLoad posts the request
 * and, on success, refills mData, which the reply adapter built in initAdapter also reads. The
 * success callback expects initAdapter to have already created mAdapter.
 */
package com.garvetra.app_user.ui.client.mine.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.mine.order.bean.vo.AppraiseDetailListVO;
import com.garvetra.app_user.ui.client.mine.order.bean.vo.AppraiseDetailVO;
import com.garvetra.app_user.ui.client.mine.vh.AppraiseDetailVH;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

import function.utils.DimensUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.GridSpaceItemDecoration;
import function.widget.imageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class AppraiseDetailActivity extends BaseActivity<AppraiseDetailVH>
{
    /**
     * Backing list for the reply adapter. It is cleared and refilled in place on each load, so the
     * adapter keeps the same list reference.
     */
    private List<AppraiseDetailListVO> mData = new ArrayList<>();
    private CommonAdapter mAdapter;
    private String orderId;


    /**
     * Entry point for other screens. The "orderId" extra key must match the key that initDatas
     * reads.
     */
    public static void showAppraiseDetailActivity(Context context, String orderId) {
        Intent intent = new Intent(context, AppraiseDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }
    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId(){ return  R.layout.activity_appraise_detail; }


    @Override
    protected void initDatas() {
        setTitle("查看评价");

        // A missing extra leaves orderId null, and the request URL then ends in "?orderId=null".
        orderId = getIntent().getStringExtra("orderId");
        onReload();
    }

    @Override
    protected void initEvents() { }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        // Each reply row shows only its modification time and content. Utils.noNull guards both
        // fields before they reach setText.
        mAdapter = new CommonAdapter<AppraiseDetailListVO>(R.layout.activity_appraise_detail_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, final AppraiseDetailListVO item) {
                helper.setText(R.id.tv_time, Utils.noNull(item.getGmtModify()));
                helper.setText(R.id.tv_content, Utils.noNull(item.getContent()));
            }
        };
        // Replies arrive in one response, so paging is turned off for this list.
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mVH.swipe_target.setAdapter(mAdapter);
    }


    private void doLoad() {
        // The order id is appended as a query parameter to the 商品评价获取 endpoint URL even though the
        // request is sent as a POST.
        IRequest.post(mContext, ApiConstants.商品评价获取.getUrl() + "?orderId=" + orderId)
                .loading(true).execute(new AbstractResponse<RSBase<AppraiseDetailVO>>() {
            @Override
            public void onSuccess(RSBase<AppraiseDetailVO> response) {
                // A response with no data is handled like a failure: the server message is toasted
                // and the empty state is shown.
                if (response.isSuccess() && response.getData() != null) {
                    mStateLayoutManager.showContent();
                    mData.clear();
                    // A null reply list leaves mData empty after the clear, so replies from an
                    // earlier load do not remain on screen.
                    if (response.getData().getGoodsCommentReply() != null) {
                        mData.addAll(response.getData().getGoodsCommentReply());
                    }
                    mAdapter.notifyDataSetChanged();
                    mVH.rating_bar.setRating(response.getData().getScore());
                    // The score sets the label: 5 or more gives 好评, 1 or less gives 差评, and
                    // anything else, such as 3, gives 中评.
                    if (response.getData().getScore() >= 5) {
                        mVH.appraise_result_tv.setText("好评");
                    } else if (response.getData().getScore() <= 1) {
                        mVH.appraise_result_tv.setText("差评");
                    } else {
                        mVH.appraise_result_tv.setText("中评");
                    }
                    mVH.appraise_content_tv.setText(Utils.noNull(response.getData().getContent()));
                    mVH.album_recyleView.setLayoutManager(new GridLayoutManager(mContext, 3));

                    // onReload can run more than once. Without this check, each load would add
                    // another spacing decoration and the gaps would widen.
                    if (mVH.album_recyleView.getItemDecorationCount() == 0) {
                        mVH.album_recyleView.addItemDecoration(new GridSpaceItemDecoration(3, DimensUtils.dip2px(mContext, 5.0F), false));
                    }
                    if (response.getData().getImagePathList() != null && response.getData().getImagePathList().size() > 0) {
                        mVH.album_recyleView.setVisibility(View.VISIBLE);
                        // A new image adapter is created on every load, so the grid always shows
                        // the current response's paths.
                        CommonAdapter<String> mCommonAdapter = new CommonAdapter<String>(R.layout.item_appraise_img, response.getData().getImagePathList()) {
                            @Override
                            protected void convert(BaseViewHolder baseViewHolder, String s) {
                                RoundedImageView mIvUserHead = baseViewHolder.getView(R.id.iv_user_head);
                                ImageLoader.loadImage(AppraiseDetailActivity.this.mContext, mIvUserHead, s);
                            }
                        };
                        mCommonAdapter.getLoadMoreModule().setAutoLoadMore(false);
                        mCommonAdapter.getLoadMoreModule().setEnableLoadMore(false);
                        mVH.album_recyleView.setAdapter(mCommonAdapter);
                    } else {
                        mVH.album_recyleView.setVisibility(View.GONE);
                    }

                } else {
                    IShowToast(response.getMsg());
                    mStateLayoutManager.showEmpty();
                }
            }
        });
    }

    @Override
    public void onReload() {
        // Pull-refresh and reload both go through here to fetch the review again.
        super.onReload();
        setPullAction();
        doLoad();
    }

}
