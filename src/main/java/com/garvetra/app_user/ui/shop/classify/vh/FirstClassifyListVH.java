/*
 * Holds references to the goods search screen's views: the progress indicator, the refresh
 * container with its RecyclerView and state area, the search box and button, and the recommend,
 * price, sales and layout-toggle controls. Each one is looked up once by id in the constructor,
 * and the activity then reads these public fields directly.
 */
package com.garvetra.app_user.ui.shop.classify.vh;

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

public class FirstClassifyListVH extends BasicViewHolder {
  public GoogleCircleProgressView googleProgress;
  public RecyclerView swipe_target;
  public SwipeToLoadLayout swipe_to_load_layout;
  public LinearLayout ll_layout_state;

  public SuperShapeEditText et_search;
  public TextView tv_search;
  public TextView tuijian_tv;
  public ImageView tuijian_img;
  public LinearLayout tuijian;
  public TextView jiage_tv;
  public ImageView jiage_img;
  public LinearLayout jiage;
  public TextView xiaoliang_tv;
  public ImageView xiaoliang_img;
  public LinearLayout xiaoliang;
  public ImageView pailiegeshi;

  /**
   * Each lookup runs on the passed root view; an id that is not in the inflated layout leaves its
   * field null, and a view of a different type fails its cast at runtime.
   */
  public FirstClassifyListVH(ViewGroup rootView) {
    super(rootView);
    et_search = (SuperShapeEditText) rootView.findViewById(R.id.et_search);
    tv_search = (TextView) rootView.findViewById(R.id.tv_search);
    tuijian_tv = (TextView) rootView.findViewById(R.id.tuijian_tv);
    tuijian_img = (ImageView) rootView.findViewById(R.id.tuijian_img);
    tuijian = (LinearLayout) rootView.findViewById(R.id.tuijian);
    jiage_tv = (TextView) rootView.findViewById(R.id.jiage_tv);
    jiage_img = (ImageView) rootView.findViewById(R.id.jiage_img);
    jiage = (LinearLayout) rootView.findViewById(R.id.jiage);
    xiaoliang_tv = (TextView) rootView.findViewById(R.id.xiaoliang_tv);
    xiaoliang_img = (ImageView) rootView.findViewById(R.id.xiaoliang_img);
    xiaoliang = (LinearLayout) rootView.findViewById(R.id.xiaoliang);
    pailiegeshi = (ImageView) rootView.findViewById(R.id.pailiegeshi);

    // These four rely on findViewById's generic return type instead of an explicit cast.
    googleProgress = rootView.findViewById(R.id.googleProgress);
    swipe_target = rootView.findViewById(R.id.swipe_target);
    swipe_to_load_layout = rootView.findViewById(R.id.swipe_to_load_layout);
    ll_layout_state = rootView.findViewById(R.id.ll_layout_state);

  }

  /**
   * Names the same layout that the activity inflates, so every id looked up above has to exist in
   * that layout.
   */
  @Override
  protected int initLayoutId() {
    return R.layout.activity_first_classify_list;
  }
}
