/*
 * Holds public references to the views of a store's goods tab. These are three LinearLayout groups
 * (jiage, fenlei, xiaoliang), each pairing a TextView with an ImageView, plus the pailiegeshi
 * image, a progress view, a RecyclerView inside a SwipeToLoadLayout, and a state container. The
 * constructor looks each view up once under the given root. initLayoutId names fragment_storegoods
 * as the layout. Other code reads and drives these fields, since nothing here changes them after
 * construction.
 */
package com.garvetra.app_user.ui.client.shop.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.wb.base.view.GoogleCircleProgressView;
import com.sytelio.basic.base.BasicViewHolder;

public class StoreGoodsVH extends BasicViewHolder {
    /**
     * Fields have no initializer, so each one stays at the default null until the constructor
     * assigns it.
     */
    public LinearLayout jiage,fenlei;
    public TextView jiage_tv,fenlei_tv,xiaoliang_tv;
    public ImageView jiage_img,fenlei_img,xiaoliang_img;
    public ImageView pailiegeshi;
    public SwipeToLoadLayout swipe_to_load_layout;
    public RecyclerView swipe_target;
    public LinearLayout xiaoliang;
    public GoogleCircleProgressView googleProgress;
    public LinearLayout ll_layout_state;

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_storegoods;
    }

    /**
     * The lookups use typed findViewById, so the field's declared type decides each view's class.
     * rootView must already contain the inflated fragment_storegoods tree.
     */
    public StoreGoodsVH(View rootView) {
        super(rootView);
        jiage_tv=rootView.findViewById(R.id.jiage_tv);
        jiage_img=rootView.findViewById(R.id.jiage_img);
        jiage=rootView.findViewById(R.id.jiage);
        xiaoliang_tv=rootView.findViewById(R.id.xiaoliang_tv);
        xiaoliang_img=rootView.findViewById(R.id.xiaoliang_img);
        xiaoliang=rootView.findViewById(R.id.xiaoliang);
        fenlei_tv=rootView.findViewById(R.id.fenlei_tv);
        fenlei_img=rootView.findViewById(R.id.fenlei_img);
        fenlei=rootView.findViewById(R.id.fenlei);
        pailiegeshi=rootView.findViewById(R.id.pailiegeshi);
        googleProgress=rootView.findViewById(R.id.googleProgress);
        swipe_target=rootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout=rootView.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state=rootView.findViewById(R.id.ll_layout_state);
    }
}
