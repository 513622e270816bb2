/*
 * Binds one store-trends row: updateItem sets up a three-column image grid inside the row, fills
 * it from a fixed list of image URLs through an anonymous CommonAdapter, and attaches a tap
 * handler to the appraise count. The constructor looks up the child views once through initView,
 * so updateItem can run on each rebind without repeating the lookups. The Context passed in is
 * kept for sizing, image loading and resource access.
 */
package com.garvetra.app_user.ui.client.shop.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.MemberModel;
import com.sytelio.basic.adapter.CommonAdapter;

import function.adapter.viewholder.BaseViewHolder;
import function.utils.DimensUtils;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.GridSpaceItemDecoration;
import function.widget.imageview.RoundedImageView;
import function.widget.shapeview.view.SuperShapeImageView;
import function.widget.shapeview.view.SuperShapeLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺动态
 */
public class StoreTrendsViewHolder extends BaseViewHolder {
    /**
     * Set by the constructor and used by updateItem for the grid layout manager, the dip-to-pixel
     * spacing, image loading and the drawable lookup.
     */
    private Context context = null;

    private SuperShapeImageView iv_user_head;
    private TextView name_tv;
    private TextView type_tv;
    private SuperShapeLinearLayout live_status_ll;
    private TextView live_yg_tv;
    private SuperShapeImageView iv_live_cover;
    private RecyclerView grid_recyclerView;
    private TextView content_tv;
    private TextView time_tv;
    private TextView reply_count_tv;
    private TextView appraise_count_tv;

    public StoreTrendsViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;

        initView(itemView);
    }

    /**
     * Runs once from the constructor; updateItem depends on grid_recyclerView and
     * appraise_count_tv being found here.
     */
    private void initView(View view) {
        iv_user_head = view.findViewById(R.id.iv_user_head);
        name_tv = view.findViewById(R.id.txt_user_name);
        type_tv = view.findViewById(R.id.type_tv);
        live_status_ll = view.findViewById(R.id.live_status_ll);
        content_tv = view.findViewById(R.id.content_tv);
        grid_recyclerView = (RecyclerView) findViewById(R.id.grid_recyclerView);
        iv_live_cover = (SuperShapeImageView) findViewById(R.id.iv_live_cover);
        live_yg_tv = view.findViewById(R.id.live_yg_tv);
        time_tv = view.findViewById(R.id.time_tv);
        reply_count_tv = view.findViewById(R.id.reply_count_tv);
        appraise_count_tv = view.findViewById(R.id.appraise_count_tv);
    }

    /**
     * Rebuilds the grid on each call: a new layout manager and adapter replace the previous ones,
     * while the spacing decoration is added only on the first call. The item argument is not read
     * here, because the row content comes from the list built below.
     */
    public void updateItem(MemberModel item) {
        grid_recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Holders are recycled, so without this check every rebind would stack another decoration
        // and the gaps between cells would grow by another 10dp each time.
        if (grid_recyclerView.getItemDecorationCount() == 0) {
            grid_recyclerView.addItemDecoration(new GridSpaceItemDecoration(
                    3, DimensUtils.dip2px(context, 10), false));
        }
        // 固定的图片列表
        List<String> imgList = new ArrayList<>();
        imgList.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fattach.bbs.miui.com%2Fforum%2F201205%2F15%2F152008d7vjov6j6zdo6o8z.jpg&refer=http%3A%2F%2Fattach.bbs.miui.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1613895886&t=578940dc68db04e1df922485f4bf85b8");
        imgList.add("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=2926199504,3558053336&fm=26&gp=0.jpg");
        imgList.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fattach.bbs.miui.com%2Fforum%2F201205%2F15%2F152008d7vjov6j6zdo6o8z.jpg&refer=http%3A%2F%2Fattach.bbs.miui.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=jpeg?sec=1613895886&t=578940dc68db04e1df922485f4bf85b8");

        CommonAdapter<String> albumAdapter = new CommonAdapter<String>(R.layout.item_store_trends_img, imgList) {
            @Override
            protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, String item) {
                RoundedImageView iv_user_head = holder.getView(R.id.iv_user_head);
                SuperShapeLinearLayout count_ll = holder.getView(R.id.count_ll);
                TextView count_tv = holder.getView(R.id.count_tv);

                ImageLoader.loadImage(context, iv_user_head, item);
                // Only the third cell (adapter position 2) shows the count label. The else branch
                // hides it again because a recycled cell view may still have it visible. A
                // position of -1, reported while the holder is detached, also falls to the hidden
                // case.
                if (holder.getAdapterPosition() == 2) {
                    count_tv.setVisibility(View.VISIBLE);
                } else {
                    count_tv.setVisibility(View.GONE);
                }

            }
        };
        // Turns off both automatic and manual load-more on the grid adapter, so the nested grid
        // does not try to page.
        albumAdapter.getLoadMoreModule().setAutoLoadMore(false);
        albumAdapter.getLoadMoreModule().setEnableLoadMore(false);
        grid_recyclerView.setAdapter(albumAdapter);


        // The listener is replaced on each bind rather than stacked, since a view keeps only one
        // click listener.
        appraise_count_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 点击后左侧图标换为选中状态
                Drawable dra = context.getResources().getDrawable(R.mipmap.icon_dz1_check);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are first set to the drawable's minimum size.
                dra.setBounds(0, 0, dra.getMinimumWidth(), dra.getMinimumHeight());
                appraise_count_tv.setCompoundDrawables(dra, null, null, null);
            }
        });
    }


}
