/*
 * Lists appointment records page by page. initDatas sets the title, hands the refresh layout to
 * the base class and calls onReload; initAdapter binds each record to a row with a call button.
 * Pull-to-refresh and load-more both go through doLoadList. Its response feeds setFill and
 * setListLoadFail, and setStateLayout only on the first load.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.vo.AppointmentPackageListVO;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.vh.AppointmentPackageListVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.BaseListDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;
import com.sytelio.network.request.PostRequest;

/**
 * 预约记录列表
 */
public class AppointmentPackageListActivity extends BaseListActivity<AppointmentPackageListVH, AppointmentPackageListVO> {
    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_appointment_package_list;
    }

    @Override
    protected void initDatas() {
        setTitle("预约记录");
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        onReload();

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));

        mAdapter = new CommonAdapter<AppointmentPackageListVO>(R.layout.activity_appointment_package_list_item, mData) {
            @Override
            protected void convert(BaseViewHolder helper, AppointmentPackageListVO model) {
                // Nickname and phone are joined with no separator between them.
                helper.setText(R.id.tv_user_name,Utils.noNull( model.getNickName()) + Utils.noNull( model.getPhone()));
                // The "" + prefix turns the count into text; passing a plain int to setText would
                // select the overload that takes a string resource id.
                helper.setText(R.id.tv_shop_num, "" + model.getPeopleNumber());
                helper.setText(R.id.tv_shop_time, Utils.noNull(model.getReceiveTime()));
                helper.setText(R.id.tv_shop_time, Utils.noNull(model.getReceiveTime()));
                helper.setText(R.id.tv_time, Utils.noNull(model.getGmtCreate()));
                helper.setText(R.id.tv_gift_name, Utils.noNull(model.getGiftName()));

                // A new listener is set on each bind, so a recycled row dials the phone of the
                // record it now shows; nothing happens when the phone is empty.
                helper.getView(R.id.iv_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!Utils.isEmpty(model.getPhone())) {
                            Utils.callPhone(mContext, model.getPhone());
                        }
                    }
                });
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // The push state is set before the request, and code 2 marks a load-more.
                setPushAction();
                doLoadList(2);
            }
        });
    }

    private void doLoadList(final int loading) {

        BaseListDTO mDto = new BaseListDTO();

        mDto.setPage(mPage);

        // loading(true) shows the loading indicator on every call, whatever the load code.
        PostRequest request = IRequest.post(mContext, ApiConstants.获取预约大礼包记录.getUrl(), new BaseDTO(mDto)).loading(true);
        request.execute(new AbstractResponse<RSBaseList<AppointmentPackageListVO>>() {
            @Override
            public void onSuccess(RSBaseList<AppointmentPackageListVO> result) {
                // setFill gets the same load code that started this request, with 10 as its third
                // argument.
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
                // Only code 1, a load into an empty list, updates the state layout.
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
        // A refresh with rows already shown uses code 2, the same code as load-more: with 15 rows
        // the code is 2, and with none it is 1.
        doLoadList(mData.size() == 0 ? 1 : 2);
    }
}
