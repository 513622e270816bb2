/*
 * Lists pending earnings page by page, with a summary header and no filters. loadListData requests
 * the page given by RefreshActivity's kPage from StarApi. It fills the header from the response
 * and passes the detail list to setListData, or passes an empty list when the response fails or
 * does not parse. Rows are bound through WaitSettledViewHolder.
 */
package com.garvetra.app_user.ui.client.mine.star;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.client.mine.model.SettledModel;
import com.garvetra.app_user.ui.client.mine.model.UserMarketDetail;
import com.garvetra.app_user.ui.client.mine.star.api.StarApi;
import com.garvetra.app_user.ui.client.mine.star.viewholder.WaitSettledViewHolder;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.StringUtil;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class WaitSettledActivity extends RefreshActivity {

    @BindView(R.id.txt_wait)
    TextView txtWait;
    @BindView(R.id.txt_number)
    TextView txtNumber;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_star_wait_settled;
    }

    @Override
    public void loadListData() {

        StarApi starApi = new StarApi(this, (BaseRestApi api) -> {

            if (ApiHelper.filterError(api)) {
                // The response is parsed only when ApiHelper.filterError accepts it; the parsed
                // model supplies both the header and the rows.
                SettledModel settledModel = JSONUtils.getObject(api.responseData, SettledModel.class);

                if (settledModel != null) {
                    ArrayList<UserMarketDetail> settledModels = settledModel.getUserMarketDetailVos();
                    // The header is rewritten on every page load, since each response carries the
                    // totals.
                    initSettledModel(settledModel);
                    setListData(settledModels);
                } else {
                    // Both failure paths pass an empty list, so setListData is called once per
                    // response whatever the outcome.
                    setListData(new ArrayList());
                }
            } else {
                setListData(new ArrayList());
            }

        });

        // Only the page number is sent; this list has no time or type filters.
        starApi.getUserBrandMarketApplyRecordPending(kPage);


    }

    private void initSettledModel(SettledModel settledModel) {
        // The income goes through StringUtil.getString with a "0.00" fallback and gets a yuan sign
        // prefix, so "8.00" shows as "¥8.00".
        txtWait.setText(String.format("¥%s", StringUtil.getString(settledModel.getIncome(), "0.00")));
        txtNumber.setText(settledModel.getNumber());
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new WaitSettledViewHolder(inflateContentView(R.layout.item_wait_settle_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int index, Object object) {
        // The casts hold because getViewHolder only returns WaitSettledViewHolder, and the list
        // holds UserMarketDetail rows from loadListData.
        WaitSettledViewHolder viewHolder = (WaitSettledViewHolder) holder;
        UserMarketDetail model = (UserMarketDetail) object;
        viewHolder.updateUI(this, model);
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("待结算收益").builder();
    }

    @Override
    protected void initData() {

    }

}
