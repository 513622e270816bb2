/*
 * Shows a three-column grid of promotion metrics, each cell with an icon, a title and a count. The
 * six entries are built in initAdapter, each with a count of 1, and are not fetched. mAdapter is
 * created in initAdapter and then used by initDatas and initEvents, so those hooks depend on
 * initAdapter having run first.
 */
package com.garvetra.app_user.ui.dynamic;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.dynamic.model.PromotionEffectModel;
import com.garvetra.app_user.ui.dynamic.viewholder.PromotionEffecVH;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.DisplayUtils;

import function.utils.DimensUtils;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广效果
 */
public class PromotionEffectActivity extends BaseActivity<PromotionEffecVH> {

    private List<PromotionEffectModel> mModels;
    private CommonAdapter<PromotionEffectModel> mAdapter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_promotion_effec;
    }

    @Override
    protected void initDatas() {
        setTitle("推广效果");
        // Load-more is turned off, both its automatic trigger and the feature itself, because the
        // grid holds a fixed set of entries.
        mAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
        mVH.tv_effec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        mModels = new ArrayList<>();
        mModels.add(new PromotionEffectModel("播放量", R.mipmap.dynamic_icon_bfl, 1));
        mModels.add(new PromotionEffectModel("点赞量", R.mipmap.dynamic_icon_dzl, 1));
        mModels.add(new PromotionEffectModel("评论量", R.mipmap.dynamic_icon_pll, 1));
        mModels.add(new PromotionEffectModel("分享量", R.mipmap.dynamic_icon_fxl, 1));
        mModels.add(new PromotionEffectModel("主页浏览呢量", R.mipmap.dynamic_icon_bfl, 1));
        mModels.add(new PromotionEffectModel("粉丝量", R.mipmap.dynamic_icon_fsl, 1));


        // The span count of 3 matches the 3 given to the spacing decoration and the width divisor
        // below. Changing one means changing all three.
        mVH.swipe_target.setLayoutManager(new GridLayoutManager(this,3));
        mVH. swipe_target.addItemDecoration(new GridSpaceItemDecoration(3,
                DimensUtils.dip2px(this, 1), false));
        // Cells are made square at a third of the screen width, using integer division. A 1080 px
        // screen gives 360 by 360 px cells, and 1081 px still gives 360. This one params object is
        // shared by every cell.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.
                LayoutParams(DisplayUtils.getWidth(mContext) /3,DisplayUtils.getWidth(mContext) /3);

        mAdapter = new CommonAdapter<PromotionEffectModel>(R.layout.activity_promotion_effec_item, mModels) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, PromotionEffectModel promotionEffectModel) {

                LinearLayout ll =baseViewHolder.getView(R.id.ll);
                // Applies the shared square size to the item's root layout each time a cell is
                // bound.
                ll.setLayoutParams(layoutParams);

                baseViewHolder.setImageResource(R.id.iv_img,promotionEffectModel.getResId());
                baseViewHolder.setText(R.id.tv_title,promotionEffectModel.getTitle());
                // The count is turned into text because an int passed to setText would be taken as
                // a string resource id.
                baseViewHolder.setText(R.id.tv_count,promotionEffectModel.getCount()+"");

            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        // Supplies the delegate instance that the base activity is given.
        return new BaseActivityDelegateImpl();
    }
}
