/*
 * Builds a two-level city list: each AreaListBean row shows its letter index and hosts a nested
 * RecyclerView whose CityAdapter lists that letter's areas. A tap on an inner row travels from
 * CityAdapter.OnClickListener to this adapter's CityListClickListener.rightInClick with the tapped
 * area bean, so the caller only deals with the outer adapter.
 */
package com.garvetra.app_user.adapter;

import android.content.Context;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.CityBean;

public class CityIndexAdapter extends BaseQuickAdapter<CityBean.AreaListBean, BaseViewHolder> {

    private Context mContext;
    private CityListClickListener mCityListClickListener;

    public CityIndexAdapter(Context pContext, CityListClickListener pCityListClickListener) {
        super(R.layout.item_city_index, null);
        mContext = pContext;
        mCityListClickListener = pCityListClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean.AreaListBean item) {
        if (item != null) {
            if (!TextUtils.isEmpty(item.englishAlphabet)) {
                helper.setText(R.id.tv_index, item.englishAlphabet);
            } else {
                helper.setText(R.id.tv_index, "");
            }

            // The inner layout manager refuses vertical scrolling, leaving scrolling to the outer
            // list.
            RecyclerView recyclerView = helper.getView(R.id.RecyclerView);
            LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            recyclerView.setLayoutManager(manager);

            // A new CityAdapter is created on every bind, so no inner list state carries over
            // between recycled rows.
            CityAdapter adapter = new CityAdapter();
            recyclerView.setAdapter(adapter);

            // A null or empty areaList leaves the new inner adapter with no data, so the row shows
            // only its index letter.
            if(item.areaList != null && item.areaList.size() > 0){
                adapter.setNewInstance(item.areaList);
            }

            adapter.setOnClickListener(new CityAdapter.OnClickListener() {
                @Override
                public void onClick(CityBean.AreaPositionBean bean) {
                    // A null listener passed to the constructor makes inner taps do nothing.
                    if(mCityListClickListener != null){
                        mCityListClickListener.rightInClick(bean);
                    }
                }
            });

        }
    }

    public interface CityListClickListener {
        void rightInClick(CityBean.AreaPositionBean pAreaBean);
    }
}
