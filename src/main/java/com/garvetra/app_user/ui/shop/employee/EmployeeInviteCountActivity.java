/*
 * Lists the users a staff member invited and shows the invite count in the header. The staff id
 * comes from the "keyword" intent extra: without it the screen closes at once, and otherwise
 * initDatas starts the first load through onReload. Pull-to-refresh and load-more both end in
 * doLoadList, which posts the staff id and page, writes the count to the header and rewraps the
 * user list so the base class's setFill can page it. The loading codes are 1 for a first load into
 * an empty list, 2 for a next page and 3 for a refresh.
 */
package com.garvetra.app_user.ui.shop.employee;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.employee.model.EmployeeModel;
import com.garvetra.app_user.ui.shop.employee.model.InvitationPeopleBean;
import com.garvetra.app_user.ui.shop.employee.model.UserAsyncInfo;
import com.garvetra.app_user.ui.shop.employee.vh.EmployeeInviteCountVH;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.InvitationsBean;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;
import com.sytelio.network.request.PostRequest;

import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

import java.util.List;

/**
 * 员工邀请人数
 */
public class EmployeeInviteCountActivity extends BaseListActivity<EmployeeInviteCountVH, UserAsyncInfo> {
    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_employee_invite_count;
    }

    /**
     * Set once in initDatas and sent with every request.
     */
    private String staffId;
    /**
     * The header count label, looked up directly from the activity layout and rewritten on each
     * successful response.
     */
    private TextView top_subtitle_tv;

    @Override
    protected void initDatas() {
        setTitle("邀请人数");
        top_subtitle_tv = findViewById(R.id.top_subtitle_tv);

        staffId = getIntent().getStringExtra("keyword");
        // An id that StringUtil.isEmpty rejects shows a toast and finishes the screen; the return
        // skips the refresh wiring and the first request.
        if (StringUtil.isEmpty(staffId)) {
            ToastUtil.toastShortMessage("数据错误");
            finish();
            return;
        }

        swipe_to_load_layout = mVH.swipe_to_load_layout;
        // Starts the first request; mData is still empty here, so code 1 is sent and the state
        // layout reflects the result.
        onReload();

    }

    @Override
    protected void initEvents() {
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // setPushAction is called before doLoadList, which reads mPage when it builds the
                // request body.
                setPushAction();
                doLoadList(2);
            }
        });
        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            public void onRefresh() {
                onReload();
            }
        });

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(mContext));
        // Each row binds the avatar, nickname, phone and invite time of one UserAsyncInfo.
        mAdapter = new CommonAdapter<UserAsyncInfo>(R.layout.item_employee_invited, mData) {
            @Override
            protected void convert(BaseViewHolder helper, UserAsyncInfo item) {
                final RoundedImageView img = helper.getView(R.id.iv_user_head);
                TextView name_tv = helper.getView(R.id.txt_user_name);
                TextView tel_tv = helper.getView(R.id.txt_tel_phone);
                TextView invite_time_tv = helper.getView(R.id.invite_time_tv);

                ImageLoader.loadImage(EmployeeInviteCountActivity.this, img, item.getImagePath());
                // Concatenating with an empty string passes a String to setText; a null value
                // would appear as the text null.
                name_tv.setText(item.getNickName() + "");
                tel_tv.setText(item.getPhone() + "");
                invite_time_tv.setText(String.format("邀请时间：%s", item.getGmtCreate()));
            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }


    private void doLoadList(final int loading) {
        InvitationsBean dto = new InvitationsBean();
        dto.setPage(mPage);
        dto.setStaffId(staffId);
        PostRequest postRequest = IRequest.post(mContext, ApiConstants.员工邀请人数和信息.getUrl(), new BaseDTO(dto));
        // This endpoint replies with an InvitationPeopleBean rather than an RSBaseList, so
        // onSuccess reshapes the reply before paging it.
        postRequest.loading(isLoading(loading)).execute(new AbstractResponse<InvitationPeopleBean>() {
            @Override
            public void onSuccess(InvitationPeopleBean invitationPeopleBean) {
                EmployeeModel result = invitationPeopleBean.getData();
                // The empty-string prefix makes setText receive a String; a bare int would be read
                // by TextView.setText(int) as a resource id.
                top_subtitle_tv.setText("" + result.getNumber());
                List<UserAsyncInfo> list = result.getUserAsyncInfo();

                // The code, message and success flag are copied along with the list so setFill
                // sees the outcome the server reported, as though the endpoint had returned an
                // RSBaseList.
                RSBaseList<UserAsyncInfo> base = new RSBaseList<>();
                base.setData(list);
                base.setCode(invitationPeopleBean.getCode());
                base.setMsg(invitationPeopleBean.getMsg());
                base.setSuccess(invitationPeopleBean.isSuccess());
                setFill(base, loading, 10);
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel result) {
                super.onResponseState(result);
                // Only a first load, code 1, updates the state layout.
                if (1 == loading)
                    setStateLayout(result);
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // Example: the call from initDatas finds 0 rows and sends 1; a later pull-to-refresh over
        // 10 loaded rows sends 3.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }

}
