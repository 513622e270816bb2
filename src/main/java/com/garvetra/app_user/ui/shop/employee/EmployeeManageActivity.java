/*
 * Shows the staff list. loadListData requests it through EmployeeApi, turns the response's "data"
 * array into EmployeeModel objects and hands them to setListData. Each row has three click targets
 * that open the invite count, invited-order total and income screens; the first and third receive
 * the row's staff id.
 */
package com.garvetra.app_user.ui.shop.employee;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.shop.employee.api.EmployeeApi;
import com.garvetra.app_user.ui.shop.employee.model.EmployeeModel;
import com.garvetra.app_user.ui.shop.employee.vh.EmployeeViewHolder;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 员工管理
 */
public class EmployeeManageActivity extends RefreshActivity<EmployeeModel> {

    @Override
    public void loadListData() {
        // Every branch of the callback calls setListData, with an empty list when filterError
        // rejects the response or the "data" array is missing, so each callback delivers a list.
        EmployeeApi employeeApi = new EmployeeApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                JSONArray repList = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                if (repList != null) {
                    ArrayList<EmployeeModel> newList = JSONUtils.getObjectList(repList, EmployeeModel.class);
                    setListData(newList);
                } else {
                    setListData(new ArrayList<EmployeeModel>());
                }
            } else {
                setListData(new ArrayList<EmployeeModel>());
            }
        });
        // The request is sent only here, after the callback has been attached through the
        // constructor.
        employeeApi.getEmployeeList();
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int typeViewItem) {
        // typeViewItem is ignored, so every row uses the item_employee layout.
        return new EmployeeViewHolder(inflateContentView(R.layout.item_employee));
    }

    @Override
    public void BindViewHolder(final RecyclerView.ViewHolder viewHolder, int typeViewItem, int position, Object obj) {
        EmployeeViewHolder baseViewHolder = (EmployeeViewHolder) viewHolder;
        EmployeeModel model = (EmployeeModel) obj;
        baseViewHolder.updateUI(this, model);

        // The listeners are set again on each bind, replacing those of the recycled row, so each
        // one captures the model of the position now shown.
        baseViewHolder.findViewById(R.id.layout_invite_count).setOnClickListener(v -> {//邀请人数
            IntentHelper.startActivity(this, EmployeeInviteCountActivity.class, model.getStaffId());
        });
        baseViewHolder.findViewById(R.id.layout_total_price).setOnClickListener(v -> {//被邀请人下单总额
            IntentHelper.startActivity(this, EmployeeAmountByInvitedActivity.class);
        });
        baseViewHolder.findViewById(R.id.layout_income).setOnClickListener(v -> {//总收益
            IntentHelper.startActivity(this, EmployeeIncomeByInvitedActivity.class, model.getStaffId());
        });

    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("员工管理").builder();
    }

    @Override
    protected void initData() {

    }
}
