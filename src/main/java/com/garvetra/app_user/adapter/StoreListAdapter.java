/*
 * Lists the stores where an ordered goods item can be used, showing each store's name, address and
 * distance. Tapping a row opens a web page for that store's address through WebViewActivity,
 * ignoring quick repeat taps.
 */
package com.garvetra.app_user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.LifeOrderDetailBean;
import com.garvetra.app_user.view.web.WebViewActivity;
import com.wb.base.constant.SystemApi;

import function.utils.ClickUtils;

public class StoreListAdapter extends BaseQuickAdapter<LifeOrderDetailBean.GoodsInfoListBean.GoodsUseStoreListBean, BaseViewHolder> {

    private Context mContext;

    public StoreListAdapter(Context context) {
        super(R.layout.item_store_list, null);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, LifeOrderDetailBean.GoodsInfoListBean.GoodsUseStoreListBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvAddress = helper.getView(R.id.tv_address);
        TextView tvDistance = helper.getView(R.id.tv_distance);
        LinearLayout layout = helper.getView(R.id.layout);

        // A null item leaves the row's views and click listener as they were from the row's
        // previous bind.
        if (item != null) {
            // Empty names and addresses are set to "" so a recycled row does not keep the previous
            // store's text.
            if (!TextUtils.isEmpty(item.useStoreName)) {
                tvName.setText(item.useStoreName);
            } else {
                tvName.setText("");
            }

            if (!TextUtils.isEmpty(item.useStoreAddress)) {
                tvAddress.setText(item.useStoreAddress);
            } else {
                tvAddress.setText("");
            }

            // At 1000 or more, distance / 1000 is shown with a km suffix, otherwise the raw value
            // with m; for example 850 shows as 距您850m.
            if (item.distance >= 1000) {
                tvDistance.setText(String.format("距您%skm", item.distance / 1000));
            } else {
                tvDistance.setText(String.format("距您%sm", item.distance));
            }

            // A second tap within the fast-click window is ignored, and rows without a userStoreId
            // do nothing when tapped.
            layout.setOnClickListener(v -> {
                if (ClickUtils.isFastDoubleClick(v)) {
                    return;
                }
                if (!TextUtils.isEmpty(item.userStoreId)) {
                    WebViewActivity.start(mContext, SystemApi.getStoreAddressUrl(item.userStoreId));
                }
            });
        }
    }
}
