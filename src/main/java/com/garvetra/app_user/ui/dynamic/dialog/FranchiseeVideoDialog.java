/*
 * Shows the franchisee shops for one id in a bottom dialog with pull-to-refresh and paging.
 * onCreate sizes the window from overridable getters, then calls initView, initAdapter and
 * initEvents in that order, and loads page 1 with a progress bar. Refresh, load-more and the
 * response callback all share page and mList. The callback replaces the list on page 1 and appends
 * on later pages. Tapping a row opens that shop's detail screen, and the apply button opens
 * ApplyJoiningActivity.
 */
package com.garvetra.app_user.ui.dynamic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.client.shop.store.StoreDetailActivity;
import com.garvetra.app_user.ui.dynamic.ApplyJoiningActivity;
import com.garvetra.app_user.ui.dynamic.api.FranchiseeVideoApi;
import com.garvetra.app_user.ui.dynamic.dialog.model.FranchiseeVideoModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 加盟者列表
 */
public class FranchiseeVideoDialog extends Dialog {
    public TextView tv_comment_count;
    public ImageView iv_close;
    public SmartRefreshLayout smallLabel;
    public RecyclerView swipe_target;
    private Context mContext;
    private TextView apply_joining_tv;
    /**
     * Passed to FranchiseeVideoApi as the business code of every request.
     */
    private String id;
    /**
     * The current page, counted from 1; the refresh and load-more listeners change it, and a
     * failed response can step it back.
     */
    private int page = 1;

    public FranchiseeVideoDialog(Context context, String dynamicId) {
        super(context);
        this.mContext = context;
        this.id = dynamicId;
    }

    private BaseQuickAdapter<FranchiseeVideoModel, BaseViewHolder> mAdapter;
    private List<FranchiseeVideoModel> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Window window = getWindow();
            // Comes before window.setContentView below, because Android rejects feature requests
            // once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(R.color.core_basic_color_transparent);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            // Size, dim and alpha come from protected getters a subclass can override; the
            // defaults give full width, wrap-content height, 0.6 dim and full opacity.
            layoutParams.width = getWidth();
            layoutParams.height = getHeight();
            layoutParams.dimAmount = getDimAmount();
            layoutParams.alpha = getAlpha();
            window.setAttributes(layoutParams);
            setCancelable(getCancelable());
            setCanceledOnTouchOutside(getCanceledOnTouchOutside(true));
            window.setContentView(R.layout.dialog_video_franchisee);
            // A window animation is set only when getAnimations returns a non-zero resource, and
            // the default of 0 skips it.
            if (getAnimations() != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
                window.setWindowAnimations(getAnimations());
            }

        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        initView();
        // Must run before initEvents, which attaches the item click listener to mAdapter.
        initAdapter();
        initEvents();
        getDynamicPraise(id, true);
    }

    private void initView() {
        apply_joining_tv = findViewById(R.id.apply_joining_tv);
        tv_comment_count = findViewById(R.id.tv_comment_count);
        iv_close = findViewById(R.id.iv_close);
        smallLabel = findViewById(R.id.smallLabel);
        swipe_target = findViewById(R.id.swipe_target);
    }

    protected void initEvents() {
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        smallLabel.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh goes back to page 1 so that the response replaces mList instead of
                // adding to it.
                page = 1;
                getDynamicPraise(id, false);
            }
        });
        smallLabel.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page goes up before the request is made; the callback steps it back if the
                // request fails.
                page++;
                getDynamicPraise(id, false);
            }
        });
        apply_joining_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(mContext,ApplyJoiningActivity.class);
                mContext.startActivity(intent);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes mList, which is the list passed to the adapter as its data.
                StoreDetailActivity.showStoreDetailActivity(mContext,mList.get(position).getShopId());
            }
        });
    }

    protected void initAdapter() {
        swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BaseQuickAdapter<FranchiseeVideoModel, BaseViewHolder>(R.layout.adapter_item_franchisee, mList) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, FranchiseeVideoModel item) {
                SuperShapeImageView picImg = helper.getView(R.id.live_cover_img);
                ImageLoader.loadImage(mContext, picImg, item.getImagePath());
                helper.setText(R.id.name_tv, item.getShopName());
                // A null or empty address shows the placeholder text instead.
                if (TextUtils.isEmpty(item.getAddress())) {
                    helper.setText(R.id.address_tv, "暂无");
                } else {
                    helper.setText(R.id.address_tv, item.getAddress());
                }
                // Rounds to two decimals, so a distance of 3.456 shows as 距离3.46km.
                String format = String.format("%.2f", item.getDistance());
                helper.setText(R.id.distance_tv, "距离" + format.toString() + "km");
            }
        };
        swipe_target.setAdapter(mAdapter);
    }

    private void getDynamicPraise(String id, boolean isShow) {
        new FranchiseeVideoApi(mContext, api -> {
            if (ApiHelper.filterError(api)) {
                Log.e("数据", api.responseData.toString());
                JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "data", null);
                // A response with no data array leaves both mList and page as they were.
                if (jsonArray != null) {
                    List<FranchiseeVideoModel> list = JSONUtils.getObjectList(jsonArray, FranchiseeVideoModel.class);
                    // Page 1 clears the old rows first, so only later pages add to the existing
                    // list.
                    if (page == 1){
                        mList.clear();
                    }
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                }
            } else if (page > 1) {
                page--;
            }
            // Both finish calls run after every response, so whichever indicator is spinning
            // stops.
            smallLabel.finishRefresh();
            smallLabel.finishLoadMore();
        }).franchise(id, page, isShow);
    }

    public Window getRootView() {
        return getWindow();
    }

    protected float getAlpha() {
        return 1;
    }

    protected int getAnimations() {
        return 0;
    }

    protected boolean getCancelable() {
        return true;
    }

    /**
     * Returns its argument, so the true passed in onCreate lets a touch outside close the dialog.
     */
    protected boolean getCanceledOnTouchOutside(boolean isTouch) {
        return isTouch;
    }

    protected float getDimAmount() {
        return 0.6f;
    }

    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

}
