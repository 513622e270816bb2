/*
 * Holds the views of the promotion-effect screen: an image, a title text, a RecyclerView list and
 * an effect text. The constructor first hands the root view to BasicViewHolder, then looks up each
 * of the four views by id inside that root.
 */
package com.garvetra.app_user.ui.dynamic.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class PromotionEffecVH extends BasicViewHolder {
    public ImageView tv_goods_img;
    public TextView tv_goods_title;
    public RecyclerView swipe_target;
    public TextView tv_effec;

    /**
     * Supplies BasicViewHolder with the layout resource that this holder's views come from.
     */
    @Override
    protected int initLayoutId() {
        return R.layout.activity_promotion_effec;
    }

    public PromotionEffecVH(ViewGroup rootView) {
        super(rootView);
        tv_goods_img=(ImageView) rootView.findViewById(R.id.tv_goods_img);
        tv_goods_title=(TextView)  rootView.findViewById(R.id.tv_goods_title);
        swipe_target=(RecyclerView)  rootView.findViewById(R.id.swipe_target);
        tv_effec=(TextView)  rootView.findViewById(R.id.tv_effec);
    }
}
