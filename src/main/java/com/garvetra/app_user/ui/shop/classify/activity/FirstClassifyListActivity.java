/*
 * Paged goods search screen that posts a keyword plus recommend, price and sales sort flags to the
 * merchant goods list endpoint. Results show in a list or a two-column grid. The sort and search
 * buttons change the flag fields, then call onReload, which starts again from a pull refresh.
 * Scrolling to the end calls doLoadList in load-more mode. The flag fields are read again on each
 * request, so every reload or load-more uses whatever the buttons last set.
 */
package com.garvetra.app_user.ui.shop.classify.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.blankj.utilcode.util.StringUtils;
import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.NewSearchGridAdapter;
import com.garvetra.app_user.adapter.NewSearchLinearAdapter;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.ui.client.shop.SearchGoodsActivity;
import com.garvetra.app_user.ui.client.shop.model.param.ShopGoodsListDTO;
import com.garvetra.app_user.ui.shop.classify.vh.FirstClassifyListVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

import function.utils.ToastUtils;
import function.utils.system.KeyBoardUtils;

/**
 * 类 描 述： 一级分类
 */
public class    FirstClassifyListActivity extends BaseListActivity<FirstClassifyListVH, GoodsModel> implements View.OnClickListener {
  /**
   * Only its parity matters: even shows the linear list, odd shows the two-column grid; each
   * layout-button press adds one.
   */
  private int isGridLayout =0;
  /**
   * 0 means no price sort; after the first price press it alternates 2, 1, 2, … and each press
   * clears the other two flags.
   */
  private int priceAsc =0;
  /**
   * Set to 0 or 1 by the recommend button; the price and sales buttons reset it to 0.
   */
  private int recommendFlag =0;
  /**
   * Follows the same 0 → 2 → 1 → 2 cycle as priceAsc, driven by the sales button.
   */
  private int saleNumAsc =0;



  /**
   * On each finger-down it hides the soft keyboard when the helper decides the touch should
   * dismiss it for the focused view; the event is then passed to super either way, so the touch
   * still reaches its target.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      // 获得当前得到焦点的View
      View v = getCurrentFocus();
      if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev)) {
        KeyBoardUtils.hideSoftKeyBoard(this, v.getWindowToken());
      }
    }
    return super.dispatchTouchEvent(ev);
  }



  @Override
  protected BaseActivityDelegate initDelegate() {
    return new BaseActivityDelegateImpl();
  }

  @Override
  protected int initLayoutId() {
    return R.layout.activity_first_classify_list;
  }

  @Override
  protected void initDatas() {
    // Assigned before onReload so the inherited refresh-layout field already points at this
    // screen's container when the first load starts.
    swipe_to_load_layout = mVH.swipe_to_load_layout;

    onReload();

    mVH.tv_search.setOnClickListener(this);
    mVH.tuijian.setOnClickListener(this);
    mVH.jiage.setOnClickListener(this);
    mVH.xiaoliang.setOnClickListener(this);
    mVH.pailiegeshi.setOnClickListener(this);
  }

  @Override
  protected void initEvents() {

  }


  @Override
  protected void initAdapter() {
    super.initAdapter();

    // A new adapter is built over the same mData list on each call, so the loaded items survive a
    // layout switch. Example: isGridLayout 0 gives the linear list, and one press makes it 1,
    // which gives the grid.
    if(isGridLayout%2==0) {
      // 列表布局
      mVH.swipe_target.setLayoutManager(new LinearLayoutManager(this));
      mAdapter = new NewSearchLinearAdapter(0, mData);
      mVH.swipe_target.setAdapter(mAdapter);
      mAdapter.notifyDataSetChanged();
    }else {
      mVH.swipe_target.setLayoutManager(new GridLayoutManager(this, 2));
      mAdapter = new NewSearchGridAdapter(0, mData);
      mVH.swipe_target.setAdapter(mAdapter);
      mAdapter.notifyDataSetChanged();

    }

    // Both listeners are registered again on every initAdapter call, because the adapter they
    // belong to is replaced.
    mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
      @Override
      public void onLoadMore() {
        setPushAction();
        doLoadList(2);
      }
    });

    mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh() {
        onReload();
      }
    });
  }

  /**
   * loading is 1 for a first load into an empty list, 3 for a reload of a list that already has
   * items, and 2 for load-more; the same value goes to the loading indicator, setFill and the
   * state check.
   */
  private void doLoadList(int loading) {


    ShopGoodsListDTO shopGoodsListDTO = new ShopGoodsListDTO();
    shopGoodsListDTO.setPage(mPage);
    // The keyword is sent untrimmed and unchecked here, so a pull refresh or a sort press searches
    // with whatever is in the box, including nothing.
    shopGoodsListDTO.setKeyword(mVH.et_search.getText().toString());
    shopGoodsListDTO.setPriceAsc(priceAsc);
    shopGoodsListDTO.setRecommendFlag(recommendFlag);
    shopGoodsListDTO.setSaleNumAsc(saleNumAsc);

    IRequest
      .post(this, ApiConstants.商家商品列表列表.getUrl(), new BaseDTO(shopGoodsListDTO))
      .loading(isLoading(loading))
      .execute(new AbstractResponse<RSBaseList<GoodsModel>>() {
        @Override
        public void onSuccess(RSBaseList<GoodsModel> result) {
          setFill(result, loading, 10);
        }

        @Override
        public void onFailed(Exception e) {
          super.onFailed(e);
          setListLoadFail();
        }

        @Override
        public void onResponseState(ResponseModel result) {
          super.onResponseState(result);
          // The state layout is updated only for a first load, so a failed reload or load-more
          // does not replace a list that is already shown.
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
    // An empty list picks mode 1 so the state layout can show; otherwise mode 3 refreshes in
    // place.
    doLoadList(mData.size() == 0 ? 1 : 3);
  }



  public static void start(Context context) {
    Intent starter = new Intent(context, FirstClassifyListActivity.class);

    context.startActivity(starter);
  }

  /**
   * Resets all three sort buttons to grey text and a down arrow, so the button pressed next is the
   * only one highlighted.
   */
  private void clearView(){
    mVH.tuijian_tv.setTextColor(Color.parseColor("#666666"));
    mVH.jiage_tv.setTextColor(Color.parseColor("#666666"));
    mVH.xiaoliang_tv.setTextColor(Color.parseColor("#666666"));
    mVH.tuijian_img.setImageResource(R.mipmap.icon_arrow_down);
    mVH.jiage_img.setImageResource(R.mipmap.icon_arrow_down);
    mVH.xiaoliang_img.setImageResource(R.mipmap.icon_arrow_down);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_search:
        // Blank input is rejected with a toast and no request is made; the text is trimmed here
        // only for the check.
        if(StringUtils.isEmpty(mVH.et_search.getText().toString().trim())){
          ToastUtils.show("请输入搜索内容");
          return;
        }
        onReload();
        break;
        case R.id.pailiegeshi:
        // initAdapter rebuilds the list in the other layout without a new request.
        isGridLayout++;
          initAdapter();
        break;
        case R.id.tuijian:
          clearView();
          priceAsc=0;
          saleNumAsc=0;
          // Pressing recommend while it is on sets it back to 0, and clearView has already greyed
          // the button, so the list reloads with no sort.
          if(0==recommendFlag){
            recommendFlag =1;
            mVH.tuijian_tv.setTextColor(Color.parseColor("#FF6582"));
            mVH.tuijian_img.setImageResource(R.mipmap.icon_arrow_up);
          }else {
            recommendFlag =0;
          }
          onReload();
          break;
          case R.id.jiage:
          clearView();
          // Example: from 0 the value becomes 1 and then at once 2, showing an up arrow; the next
          // press finds 2 and sets 1 with a down arrow. So the value never stays 1 once set.
          if(0==priceAsc){
            priceAsc=1;
          }
          if(priceAsc==1){
            priceAsc =2;
            saleNumAsc=0;
            recommendFlag =0;
            mVH.jiage_tv.setTextColor(Color.parseColor("#FF6582"));
            mVH.jiage_img.setImageResource(R.mipmap.icon_arrow_up);
          }else if (priceAsc==2){
            priceAsc =1;
            saleNumAsc=0;
            recommendFlag =0;
            mVH.jiage_tv.setTextColor(Color.parseColor("#FF6582"));
            mVH.jiage_img.setImageResource(R.mipmap.icon_arrow_down);
          }
          onReload();
          break;
          case R.id.xiaoliang:
          clearView();
          // Same cycle as the price button: 0 becomes 2 with an up arrow, then 1 with a down
          // arrow, then 2 again.
          if(0==saleNumAsc){
            saleNumAsc=1;
          }
          if(saleNumAsc==1){
            priceAsc =0;
            saleNumAsc=2;
            recommendFlag =0;
            mVH.xiaoliang_tv.setTextColor(Color.parseColor("#FF6582"));
            mVH.xiaoliang_img.setImageResource(R.mipmap.icon_arrow_up);
          }else if(saleNumAsc==2){
            priceAsc =0;
            saleNumAsc=1;
            recommendFlag =0;
            mVH.xiaoliang_tv.setTextColor(Color.parseColor("#FF6582"));
            mVH.xiaoliang_img.setImageResource(R.mipmap.icon_arrow_down);
          }
          onReload();
          break;

    }
  }
}
