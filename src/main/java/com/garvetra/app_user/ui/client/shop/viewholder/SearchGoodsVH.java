/*
 * Holds public references to the views of a goods search screen so that other code can read and
 * set them directly. The screen has a search field and button, and three LinearLayout groups
 * (tuijian, jiage, xiaoliang), each pairing a TextView with an ImageView. It also has the
 * pailiegeshi image, a progress view, a RecyclerView inside a SwipeToLoadLayout, and a state
 * container. The constructor looks each view up by id once. initLayoutId names
 * activity_search_goods as this holder's layout.
 */
package com.garvetra.app_user.ui.client.shop.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.garvetra.app_user.R;
import com.wb.base.view.GoogleCircleProgressView;
import com.sytelio.basic.base.BasicViewHolder;

import function.widget.shapeview.view.SuperShapeEditText;

/**
 * Every field starts as null and gets its value only in the constructor. A field stays null if
 * rootView holds no view with that id, because findViewById then returns null and casting null
 * does not throw.
 */
public class SearchGoodsVH extends BasicViewHolder {
    public SuperShapeEditText et_search = null;
    public TextView tv_search = null;
    public LinearLayout tuijian = null;
    public TextView tuijian_tv = null;
    public ImageView tuijian_img = null;
    public LinearLayout jiage = null;
    public TextView jiage_tv = null;
    public ImageView jiage_img = null;
    public LinearLayout xiaoliang = null;
    public TextView xiaoliang_tv = null;
    public ImageView xiaoliang_img = null;
    public ImageView pailiegeshi = null;
    public GoogleCircleProgressView googleProgress = null;
    public RecyclerView swipe_target = null;
    public SwipeToLoadLayout swipe_to_load_layout = null;
    public LinearLayout ll_layout_state = null;

    /**
     * Each lookup searches the tree under rootView, so rootView has to be the already inflated
     * screen root. An id bound to a view of a different class would fail its cast here.
     */
    public SearchGoodsVH(ViewGroup rootView) {
        super(rootView);
        et_search = (SuperShapeEditText) rootView.findViewById(R.id.et_search);
        tv_search = (TextView) rootView.findViewById(R.id.tv_search);
        tuijian = (LinearLayout) rootView.findViewById(R.id.tuijian);
        tuijian_tv = (TextView) rootView.findViewById(R.id.tuijian_tv);
        tuijian_img = (ImageView) rootView.findViewById(R.id.tuijian_img);
        jiage = (LinearLayout) rootView.findViewById(R.id.jiage);
        jiage_tv = (TextView) rootView.findViewById(R.id.jiage_tv);
        jiage_img = (ImageView) rootView.findViewById(R.id.jiage_img);
        xiaoliang = (LinearLayout) rootView.findViewById(R.id.xiaoliang);
        xiaoliang_tv = (TextView) rootView.findViewById(R.id.xiaoliang_tv);
        xiaoliang_img = (ImageView) rootView.findViewById(R.id.xiaoliang_img);
        pailiegeshi = (ImageView) rootView.findViewById(R.id.pailiegeshi);
        googleProgress = (GoogleCircleProgressView) rootView.findViewById(R.id.googleProgress);
        swipe_target = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        swipe_to_load_layout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipe_to_load_layout);
        ll_layout_state = (LinearLayout) rootView.findViewById(R.id.ll_layout_state);
    }

    /**
     * Gives the layout resource id that BasicViewHolder asks its subclasses for.
     */
    @Override
    protected int initLayoutId() {
        return R.layout.activity_search_goods;
    }
}
