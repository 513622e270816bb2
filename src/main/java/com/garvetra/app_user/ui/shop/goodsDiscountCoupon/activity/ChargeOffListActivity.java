/*
 * Shows a paged list of gift package redemption records, with a right-side drawer that filters
 * them by a start and end time. Every load goes through doLoadList, which posts the shared mDto
 * (the current page plus any chosen times) and hands the reply to the inherited setFill. The first
 * setup, pull-to-refresh and the drawer's reset and confirm buttons all call onReload, and
 * reaching the end of the list loads the next page. The chosen times stay in mDto, so they also
 * apply to each later page.
 */
package com.garvetra.app_user.ui.shop.goodsDiscountCoupon.activity;

import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.param.ChargeOffListDTO;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.vo.ChargeOffListVO;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.bean.vo.ReservationVO;
import com.garvetra.app_user.ui.shop.goodsDiscountCoupon.vh.ChargeOffListVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;
import com.sytelio.basic.widget.ITextView;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

import function.utils.DateUtils;
import function.utils.ToastUtils;
import function.widget.pickerview.builder.TimePickerBuilder;

public class ChargeOffListActivity extends BaseListActivity<ChargeOffListVH,ReservationVO> {

    /**
     * Request body reused for every load. Its page is overwritten before each post, and its start
     * and end times stay set until the reset button clears them.
     */
    private ChargeOffListDTO mDto=new ChargeOffListDTO();

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_charge_off_list;
    }

    @Override
    protected void initDatas() {
        setTitle("核销记录");
        // Assigned before onReload so the inherited field already points at this screen's refresh
        // layout when the first load starts.
        swipe_to_load_layout=mVH.swipe_to_load_layout;
        onReload();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter=new CommonAdapter<ReservationVO>(R.layout.activity_charge_off_list_item,mData) {
            @Override
            protected void convert(BaseViewHolder helper, ReservationVO model) {
                helper.setText(R.id.tv_gift_name, Utils.noNull(model.getGiftName()));
                helper.setText(R.id.tv_gift,Utils.noNull(model.getGaveGift()));
                helper.setText(R.id.tv_user_name, Utils.noNull(model.getUseName()));
                helper.setText(R.id.tv_shop_time,Utils.noNull(model.getUseTime()));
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
                // Marks the load as a push for the next page before requesting it. Mode 2 keeps
                // the state layout untouched for that page.
                setPushAction();
                doLoadList(2);
            }
        });
        mVH.tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mVH.dl_right.openDrawer(Gravity.RIGHT);
            }
        });
        mVH.tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime(mVH.tv_start_time);
            }
        });
        mVH.tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTime(mVH.tv_end_time);
            }
        });
        mVH.tv_left_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset puts both time fields back to their placeholder texts, which the confirm
                // check below treats as unset. It then clears the times from mDto, closes the
                // drawer and reloads without a time filter.
                mVH.tv_start_time.selectedState(true);
                mVH.tv_end_time.selectedState(true);
                mVH.tv_start_time.setText("请选择开始时间");
                mVH.tv_end_time.setText("请选择结束时间");
                mDto.setStartTime(null);
                mDto.setEndTime(null);
                mVH.dl_right.closeDrawer(Gravity.RIGHT);
                onReload();
            }
        });
        mVH.tv_right_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm needs both times chosen: if either field still shows its placeholder, a
                // toast appears and nothing is loaded. Otherwise the displayed strings, in the
                // yyyy-MM-dd HH:mm:ss form written by selectTime, are copied into mDto as they
                // stand.
                if (mVH.tv_end_time.getText().toString().equals("请选择结束时间")||mVH.tv_start_time.getText().toString().equals("请选择开始时间")){
                    ToastUtils.show("选择核销时间");
                    return;
                }
                mDto.setEndTime(mVH.tv_end_time.getText().toString());
                mDto.setStartTime(mVH.tv_start_time.getText().toString());
                onReload();
            }
        });
    }
    /**
     * loading is 1 for a first load into an empty list and 2 otherwise. It is passed on to setFill
     * and decides whether the state layout follows the response. The progress indicator is
     * requested on every call here, whatever the mode.
     */
    private void doLoadList(final int loading){
        mDto.setPage(mPage);
        IRequest.post(mContext, ApiConstants.核销大礼包记录.getUrl(),new BaseDTO(mDto))
                .loading(true)
                .execute(new AbstractResponse<RSBase<ChargeOffListVO>>() {
                    @Override
                    public void onSuccess(RSBase<ChargeOffListVO> rs) {
                        // The records come wrapped in ChargeOffListVO, so they are moved into an
                        // RSBaseList for setFill, with the reply's code and message.
                        RSBaseList<ReservationVO> result=new RSBaseList<>();
                        result.setCode(rs.getCode());
                        result.setMsg(rs.getMsg());
                        // With null data, setFill still gets the code and message but no records,
                        // and tv_num keeps whatever it showed before.
                        if (rs.getData()!=null){
                            result.setData(rs.getData().getGiftUserRecord());
                            mVH.tv_num.setText("共"+rs.getData().getTotalNumber()+"家门店");
                        }
                        setFill(result,loading,10);
                    }
                    @Override
                    public void onFailed(Exception e) {
                        super.onFailed(e);
                        // Besides the default failure handling, setListLoadFail tells the list
                        // base class that this load failed.
                        setListLoadFail();
                    }

                    @Override
                    public void onResponseState(ResponseModel result) {
                        super.onResponseState(result);
                        // Only a mode 1 load changes the state layout, so a refresh or next-page
                        // load over rows already shown leaves it as it was.
                        if(1==loading){
                            setStateLayout(result);
                        }
                    }
                });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Example: with no rows loaded yet this calls doLoadList(1). With, say, 5 rows already
        // shown it calls doLoadList(2), and the state layout is left alone.
        doLoadList(mData.size()==0?1:2);
    }

    /**
     * Opens a dialog picker with all six type flags set and writes the choice into the tapped
     * field as yyyy-MM-dd HH:mm:ss. mDto is only updated later, by the confirm button.
     */
    private void selectTime(ITextView txtSelectTime) {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(ChargeOffListActivity.this, (date, v) -> {
            txtSelectTime.selectedState(true);
            txtSelectTime.setText(DateUtils.getDate(date,"yyyy-MM-dd HH:mm:ss"));
        });
        timePickerBuilder.isDialog(true);
        timePickerBuilder.setType(new boolean[]{true, true, true, true, true, true});
        timePickerBuilder.build().show();
    }
}
