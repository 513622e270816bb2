/*
 * Lists settled earnings page by page, with two popup filters for time range and earnings type.
 * Each loadListData call sends kPage and the current startTime, endTime and type to StarApi. It
 * then fills the summary header from the response and hands the detail list to setListData,
 * passing an empty list instead on an error or an unparsable body. Choosing a filter stores its
 * values in those fields and reloads, so the three fields are the query state shared by the popups
 * and loading. Each popup is built on first open and reused afterwards.
 */
package com.garvetra.app_user.ui.client.mine.star;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.popup.SelectEarningsType;
import com.garvetra.app_user.popup.SelectFilterTime;
import com.garvetra.app_user.ui.client.mine.model.SettledModel;
import com.garvetra.app_user.ui.client.mine.model.UserMarketDetail;
import com.garvetra.app_user.ui.client.mine.star.api.StarApi;
import com.garvetra.app_user.ui.client.mine.star.viewholder.SettledViewHolder;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.StringUtil;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

public class StarSettledActivity extends RefreshActivity {

    @BindView(R.id.ck_time)
    CheckedTextView ckTime;
    @BindView(R.id.ck_type)
    CheckedTextView ckType;
    @BindView(R.id.txt_wait)
    TextView txtWait;
    @BindView(R.id.txt_number)
    TextView txtNumber;

    /**
     * Filter values sent with every page request; all three stay null until a popup selection sets
     * them.
     */
    private String startTime;
    private String endTime;
    private String type;

    SelectFilterTime selectFilterTime;
    SelectEarningsType selectEarningsType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_star_settled;
    }

    @Override
    public void loadListData() {

        StarApi starApi = new StarApi(this, (BaseRestApi api) -> {

            // The response body is parsed into a SettledModel only when ApiHelper.filterError
            // accepts the response.
            if (ApiHelper.filterError(api)) {
                SettledModel settledModel = JSONUtils.getObject(api.responseData, SettledModel.class);

                if (settledModel != null) {
                    // The header totals and the rows come from the same response, so every page
                    // load also rewrites the totals.
                    ArrayList<UserMarketDetail> settledModels = settledModel.getUserMarketDetailVos();
                    initSettledModel(settledModel);
                    setListData(settledModels);
                } else {
                    // Both failure paths still call setListData once, with an empty list, so each
                    // response ends in exactly one setListData call.
                    setListData(new ArrayList());
                }
            } else {
                setListData(new ArrayList());
            }

        });

        // kPage is the page counter from RefreshActivity; the three filter fields are sent as they
        // stand, null included.
        starApi.getUserBrandMarketApplyRecordIncome(kPage, startTime, endTime, type);


    }

    private void initSettledModel(SettledModel settledModel) {
        // The income passes through StringUtil.getString with "0.00" as its fallback and gets a
        // yuan sign prefix, so "35.20" displays as "¥35.20".
        txtWait.setText(String.format("¥%s", StringUtil.getString(settledModel.getIncome(), "0.00")));
        txtNumber.setText(settledModel.getNumber());
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new SettledViewHolder(inflateContentView(R.layout.item_settle_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int index, Object object) {
        // Both casts hold because getViewHolder only creates SettledViewHolder, and loadListData
        // fills the list with UserMarketDetail items.
        SettledViewHolder viewHolder = (SettledViewHolder) holder;
        UserMarketDetail model = (UserMarketDetail) object;
        viewHolder.updateUI(this, model);
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("已结算收益").builder();
    }

    /**
     * Nothing to do here; data is loaded only through loadListData.
     */
    @Override
    protected void initData() {
    }

    @Override
    @OnClick({R.id.ck_time, R.id.ck_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ck_time:
                showSelectTime();
                break;
            case R.id.ck_type:
                showSelectEarningsType();
                break;
        }
    }

    private void showSelectTime() {
        // The popup is built on the first tap, anchored to ckTime, and the same instance is shown
        // on later taps.
        if (selectFilterTime == null) {
            selectFilterTime = (SelectFilterTime) new XPopup.Builder(this)
                    .atView(ckTime)
                    .asCustom(new SelectFilterTime(this, (s, e) -> {
                        // The popup hands back start and end strings; both are stored before
                        // reloading so the request carries the new range.
                        startTime = s;
                        endTime = e;
                        loadListData();
                    }));
        }
        selectFilterTime.show();
    }

    private void showSelectEarningsType() {
        if (selectEarningsType == null) {
            selectEarningsType = (SelectEarningsType) new XPopup.Builder(this)
                    .atView(ckType)
                    .asCustom(new SelectEarningsType(this, (e) -> {
                        // A null selection clears the type to an empty string, which is then sent
                        // as the type filter.
                        if (e != null) {
                            type = e.getType();
                        } else {
                            type = "";
                        }

                        loadListData();
                    }));
        }
        selectEarningsType.show();
    }
}
