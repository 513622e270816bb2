/*
 * Screen built on RefreshActivity whose only shown behaviour is giving its navigation bar a fixed
 * title; its hooks for data setup, view holders, binding and list loading are left empty.
 */
package com.garvetra.app_user.ui.shop.brandevaluate;

import androidx.recyclerview.widget.RecyclerView;

import function.base.activity.RefreshActivity;
import function.utils.navigationbar.NavigationBar;

public class BrandEvaluateActivity extends RefreshActivity {
  @Override
  protected void initData() {

  }

  @Override
  public RecyclerView.ViewHolder getViewHolder(int viewType) {
    return null;
  }

  @Override
  public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object objModel) {

  }

  @Override
  public void loadListData() {

  }

  @Override
  protected void setTitleBar() {
    // The title is set on the builder before builder() is called, all in one chained call.
    NavigationBar.getInstance(this).setTitle("品牌商评价").builder();
  }
}
