/*
 * Shows one commission tab as a header total plus a paged list of invited users. Arguments stored
 * by newInstance are read back in initIntentExtras. initDatas sets the header label and a 0.00
 * placeholder and triggers onReload, which picks the load mode and calls doLoadList. Each response
 * writes the total into the header and is rewrapped as a list result for setFill, which feeds the
 * adapter built in initAdapter. Pull-to-refresh reloads the list, and the adapter's load-more
 * fetches the next page.
 */
package com.garvetra.app_user.ui.shop.employee.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.employee.model.EmployeeModel;
import com.garvetra.app_user.ui.shop.employee.model.InvitationPeopleBean;
import com.garvetra.app_user.ui.shop.employee.model.UserAsyncInfo;
import com.garvetra.app_user.ui.shop.employee.vh.EmployeeIncomeVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.InvitationsBean;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListFragment;
import com.sytelio.basic.delegate.BaseFragmentDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

/**
 * 佣金收益的一个标签页: type 1 已结算收益, 2 待结算金额. The header shows the tab's total and the list
 * the invited users the commission came from. category (0 邀请佣金收益, 1 佣金收益, 2 佣金支出) and
 * staffId (null: the whole store) choose whose commission it is.
 */
public class SettlementIncomeFragment extends BaseListFragment<EmployeeIncomeVH, UserAsyncInfo> {
    private int mType;
    private int mCategory;
    private String staffId;

    /**
     * Packs the three values into the arguments bundle so they come back when the fragment is
     * recreated.
     */
    public static SettlementIncomeFragment newInstance(int type, int category, String staffId) {
        SettlementIncomeFragment fragment = new SettlementIncomeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("category", category);
        bundle.putString("staffId", staffId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_employee_income;
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // A missing type falls back to 1, the settled tab; a missing category reads as 0.
        mType = getArguments().getInt("type", 1);
        mCategory = getArguments().getInt("category");
        staffId = getArguments().getString("staffId");
    }

    @Override
    protected void initDatas() {
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        // Any type other than 1 gets the pending-settlement label; the 0.00 stays until a response
        // carries an income.
        mVH.top_title_tv.setText(mType == 1 ? "已结算收益(元)" : "待结算金额(元)");
        mVH.top_subtitle_tv.setText("0.00");
        onReload();
    }

    @Override
    protected void initEvents() {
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

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Rows come from mData, the same list whose size onReload checks.
        mAdapter = new CommonAdapter<UserAsyncInfo>(R.layout.item_employee_invited, mData) {
            @Override
            protected void convert(BaseViewHolder helper, UserAsyncInfo item) {
                RoundedImageView img = helper.getView(R.id.iv_user_head);
                TextView name_tv = helper.getView(R.id.txt_user_name);
                TextView tel_tv = helper.getView(R.id.txt_tel_phone);
                TextView invite_time_tv = helper.getView(R.id.invite_time_tv);
                ImageLoader.loadImage(getActivity(), img, item.getImagePath());
                name_tv.setText(StringUtil.getString(item.getNickName()));
                tel_tv.setText(StringUtil.getString(item.getPhone()));
                // The time is shown as it arrives, with no date parsing.
                invite_time_tv.setText(String.format("邀请时间：%s", StringUtil.getString(item.getGmtCreate())));
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    /**
     * loading is 1 for the first load into an empty list, 2 for load more and 3 for a refresh
     * while rows are shown. Tab and category go in the query, staff and page in the body.
     */
    private void doLoadList(final int loading) {
        InvitationsBean dto = new InvitationsBean();
        dto.setPage(mPage);
        dto.setStaffId(staffId);
        // For type 2 and category 1 the URL ends in ?type=2&category=1; mPage is whatever page the
        // base list class holds at call time.
        IRequest.post(getActivity(), ApiConstants.获取员工佣金收益.getUrl() + "?type=" + mType + "&category=" + mCategory, new BaseDTO(dto))
                .loading(isLoading(loading))
                .execute(new AbstractResponse<InvitationPeopleBean>() {
                    @Override
                    public void onSuccess(InvitationPeopleBean bean) {
                        // Like the invite count screen: the total and the users come in one
                        // EmployeeModel and are rewrapped for setFill.
                        EmployeeModel result = bean.getData();
                        if (result != null) {
                            // The header total updates only when data is present, with "0.00"
                            // passed as the fallback text for a missing income.
                            mVH.top_subtitle_tv.setText(StringUtil.getString(result.getIncome(), "0.00"));
                        }
                        RSBaseList<UserAsyncInfo> base = new RSBaseList<>();
                        // A response without data still goes to setFill, carrying null data and
                        // the response's own code, message and success flag.
                        base.setData(result == null ? null : result.getUserAsyncInfo());
                        base.setCode(bean.getCode());
                        base.setMsg(bean.getMsg());
                        base.setSuccess(bean.isSuccess());
                        setFill(base, loading, 10);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        // Failure is reported to the list after the base handling, whatever the
                        // load mode.
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel result) {
                        super.onResponseState(result);
                        // Only the first load into an empty list changes the state layout;
                        // load-more and refresh leave it alone.
                        if (1 == loading)
                            setStateLayout(result);
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // An empty list loads in mode 1, so a first-load state page can show; with rows present it
        // is mode 3, so 12 rows shown gives doLoadList(3).
        doLoadList(mData.size() == 0 ? 1 : 3);
    }
}
