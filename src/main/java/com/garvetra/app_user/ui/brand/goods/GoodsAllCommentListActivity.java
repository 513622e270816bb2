/*
 * Shows every comment for one goods item as a paged list with pull-to-refresh and load-more. The
 * goods id comes from the launching intent. initDatas starts the first load through onReload, and
 * both listeners in initEvents lead to doLoadList. doLoadList posts the goods id and the current
 * mPage, then hands the result to the base class's setFill. The loading argument is a mode code: 1
 * for a first load into an empty list, 3 for a refresh with data already shown, and 2 for loading
 * the next page.
 */
package com.garvetra.app_user.ui.brand.goods;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.bean.param.CommentListDTO;
import com.garvetra.app_user.ui.brand.goods.viewholder.GoodsAllCommentListVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.bean.result.RSCommentListModel;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.wb.base.util.RecyclerViewUtils;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

import function.utils.imageloader.ImageLoader;
import function.widget.imageview.CircleImageView;

public class GoodsAllCommentListActivity extends BaseListActivity<GoodsAllCommentListVH, RSCommentListModel> {

    /*========== Constant ==========*/
    public final static String RESULT_GOODS_ID = "goods_id";

    /*========== Data ==========*/
    private String query_goods_id;

    /*========== Override ==========*/
    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle intentExtras) {
        super.initIntentExtras(intentExtras);
        // Read before any request is made; doLoadList copies this value into every CommentListDTO.
        query_goods_id = intentExtras.getString(RESULT_GOODS_ID);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.goods_activty_goods_all_comment;
    }

    @Override
    protected void initDatas() {
        setTitle("全部评论");
        // The base class's swipe_to_load_layout field is pointed at this layout's view before the
        // first load starts.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        onReload();
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // setPushAction marks the next fill as an append, and mode 2 tells setFill and
                // onResponseState that this is a next-page load.
                GoodsAllCommentListActivity.this.setPushAction();
                doLoadList(2);
            }
        });
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reuses onReload, so it picks mode 1 or 3 from whether mData is
                // empty.
                GoodsAllCommentListActivity.this.onReload();
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(this));
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider1px(mContext));
        // The adapter built here replaces whatever mAdapter held after super.initAdapter(). It is
        // bound to the shared mData list that doLoadList's results fill.
        mAdapter = new CommonAdapter<RSCommentListModel>(R.layout.goods_activty_goods_all_comment_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, RSCommentListModel item) {
                helper.setText(R.id.tv_comment_time, item.getGmtCreate());
                helper.setText(R.id.tv_comment_name, item.getNickName());
                helper.setText(R.id.tv_comment_desc, item.getContent());
                AppCompatRatingBar ratingBar = helper.getView(R.id.ratingbar);
                // getScore is passed straight to setRating, so the stars reflect the server's
                // value as-is.
                ratingBar.setRating(item.getScore());
                CircleImageView logo_fork = helper.getView(R.id.iv_comment_avatar);
                ImageLoader.loadImage(mContext, logo_fork, item.getPhoto());
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    /**
     * 加载网络数据列表
     */
    private void doLoadList(int loading) {
        CommentListDTO dto = new CommentListDTO();
        dto.setGoodsId(query_goods_id);
        // mPage is the base class's page counter; this method only reads it.
        dto.setPage(mPage);

        IRequest.post(this, ApiConstants.单个商品评论列表.getUrl(), new BaseDTO(dto)).loading(isLoading(loading))
                .execute(new AbstractResponse<RSBaseList<RSCommentListModel>>() {
                    @Override
                    public void onSuccess(RSBaseList<RSCommentListModel> result) {
                        // The result, mode and the number 10 are all passed to the base class,
                        // which decides whether to replace or append rows.
                        GoodsAllCommentListActivity.this.setFill(result, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        GoodsAllCommentListActivity.this.setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel result) {
                        super.onResponseState(result);
                        // Only a first load (mode 1) switches the state layout. Refreshes and page
                        // loads keep the existing list on screen whatever the response state.
                        if (1 == loading) {
                            setStateLayout(result);
                        }
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Example: on first entry mData is empty, so mode 1 is used and the state layout reacts. A
        // later pull with rows showing uses mode 3.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }
}
