/*
 * Lists goods fetched page by page from BrandGoodsApi, lets the user tick some of them, and hands
 * the ticked ones back to the calling activity as its result. getInstance packs the list type and
 * the selection mode into the arguments, and onAttach reads them back. loadListData uses the list
 * type for the request. Each row's check view applies the selection mode to the inherited
 * _dataSource. The add button collects every checked model and finishes the host activity with
 * RESULT_OK.
 */
package com.garvetra.app_user.ui.brand.goods.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.ui.brand.goods.api.BrandGoodsApi;
import com.garvetra.app_user.ui.brand.goods.viewholder.SelectGoodsViewHolder;
import com.garvetra.app_user.ui.shop.goods.SelectGoodsActivity;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.util.Utils;

import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;
import function.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class SelectGoodsFragment extends RefreshFragment<GoodsModel> {

    /**
     * Argument key for the selection mode string, which BindViewHolder compares against the
     * SelectGoodsActivity constants.
     */
    public static final String TYPE = "datatype";
    private String type;
    private BaseEnumManager.GoodsListType goodsListType;

    /**
     * Both values go into the argument bundle, so they survive fragment recreation and are read
     * back in onAttach; the list type is stored as a Serializable under a literal key.
     */
    public static SelectGoodsFragment getInstance(BaseEnumManager.GoodsListType goodsListType, String instype) {
        SelectGoodsFragment customFragment = new SelectGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodsListType", goodsListType);
        bundle.putString(TYPE, instype);
        customFragment.setArguments(bundle);
        return customFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Relies on the bundle built by getInstance; a fragment created any other way has no
        // arguments to read here.
        type = getArguments().getString(TYPE);
        goodsListType = (BaseEnumManager.GoodsListType) getArguments().getSerializable("goodsListType");
    }

    @Override
    public void initView() {
        super.initView();
        getView().findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<GoodsModel> goodsModels = getSelectGoods();
                // An empty selection keeps the screen open with a toast rather than returning an
                // empty result.
                if (Utils.isEmpty(goodsModels)) {
                    ToastUtils.show("请选择商品");
                    return;
                }
                Intent intent = new Intent();
                // The ArrayList goes in as a Serializable extra under "goods", and the caller
                // receives it with RESULT_OK before the activity closes.
                intent.putExtra("goods", goodsModels);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_goods_layout;
    }

    private ArrayList<GoodsModel> getSelectGoods() {
        ArrayList<GoodsModel> list = new ArrayList<>();
        // Scans the whole loaded data source, so checked items from every page loaded so far are
        // returned, in list order.
        for (int i = 0; i < _dataSource.size(); i++) {
            if (_dataSource.get(i).isChecked()) {
                list.add(_dataSource.get(i));
            }
        }
        return list;
    }

    @Override
    public void loadListData() {
        // Every branch of the callback passes a list to setListData: the parsed items on success,
        // or an empty list when the call fails or the response has no "data" array.
        BrandGoodsApi api = new BrandGoodsApi(getActivity(), baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                JSONArray data = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                if (data != null) {
                    ArrayList<GoodsModel> items = JSONUtils.getObjectList(data, GoodsModel.class);
                    setListData(items);
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }
        });
        // kPage is the inherited page counter, and the enum's type field selects which goods list
        // the server returns.
        api.getDynamicGoodsList(kPage, goodsListType.type);
    }

    /**
     * Handles the response the same way as loadListData, but requests the seckill goods list by
     * page only, with no list type.
     */
    private void getSkillGood() {
        BrandGoodsApi api = new BrandGoodsApi(getActivity(), baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                JSONArray data = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                if (data != null) {
                    ArrayList<GoodsModel> items = JSONUtils.getObjectList(data, GoodsModel.class);
                    setListData(items);
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }
        });
        api.getSkillGoodList(kPage);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new SelectGoodsViewHolder(inflateContentView(R.layout.item_select_goods_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object obj) {
        SelectGoodsViewHolder viewHolder = (SelectGoodsViewHolder) holder;
        GoodsModel goodsModel = (GoodsModel) obj;
        // The collect label appears only for this one list type. A collect status of 0 shows the
        // add text and any other value shows the remove text. Setting GONE in the other branch
        // also hides a label left visible by a recycled row.
        if (goodsListType == BaseEnumManager.GoodsListType.我的商库) {
            int collectStatus = goodsModel.getCollectStatus();
            viewHolder.tvAddLibs.setVisibility(View.VISIBLE);
            viewHolder.tvAddLibs.setText(collectStatus == 0 ? "加入商品库" : "移出商品库");
        } else {
            viewHolder.tvAddLibs.setVisibility(View.GONE);
        }
        viewHolder.tvAddLibs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        viewHolder.updateUI(getActivity(), goodsModel);
        viewHolder.checkView.setOnClickListener(view -> {
            // INAGE_TEXT and VIDEO allow a single choice. Every checked item, including this one,
            // is unchecked, and then this one is toggled on, so tapping an item that is already
            // checked leaves it checked. LIVE toggles freely for multiple choice, and any other
            // mode ignores the tap.
            if (type.equals(SelectGoodsActivity.INAGE_TEXT) || type.equals(SelectGoodsActivity.VIDEO)) {
                // single selection: clear every other checked item first
                for (int i = 0; i < _dataSource.size(); i++) {
                    if (_dataSource.get(i).isChecked()) {
                        _dataSource.get(i).toggle();
                    }
                }
                goodsModel.toggle();
            } else if (type.equals(SelectGoodsActivity.LIVE)) {
                goodsModel.toggle();
            }
            // Redraws every row, because the single-choice branch can change rows other than the
            // tapped one.
            _adapter.notifyDataSetChanged();
        });
    }
}
