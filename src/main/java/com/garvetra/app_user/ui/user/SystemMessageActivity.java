/*
 * Shows a paged list of system notices. onCreate reads the flag passed to start, and loadListData
 * turns it into the request filter for each page. The response is parsed into MessageSystemBean
 * and its list is handed to setListData; BindViewHolder writes title, content and time into each
 * row. The rows have no click action.
 */
package com.garvetra.app_user.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.MessageSystemBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.user.api.UserApi;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * Description: 系统通知列表
 */
public class SystemMessageActivity extends RefreshActivity {
    /**
     * Read from the Intent once; it is false when the extra is absent, so the request then asks
     * for all notices.
     */
    private boolean mIsHaveNewMessage;

    public static void start(Context context, boolean isHaveNewMessage) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        intent.putExtra("isHaveNewMessage", isHaveNewMessage);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so it is ready for anything the base class runs during
        // creation.
        mIsHaveNewMessage = getIntent().getBooleanExtra("isHaveNewMessage", false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_v1;
    }

    @Override
    protected int getSpacingInPixels() {
        return 1;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("系统通知")
                .builder();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {
        UserApi userApi = new UserApi(this, api -> {
            MessageSystemBean bean = null;
            // A failed response or an empty body leaves bean null.
            if (ApiHelper.filterError(api) && null != api.responseData) {
                bean = JSONUtils.getObject(api.responseData, MessageSystemBean.class);
            }
            if (null != bean && null != bean.list) {
                setListData(bean.list);
            } else {
                // Every response reaches setListData exactly once, here with an empty list because
                // parsing produced nothing.
                setListData(new ArrayList());
            }
        });
        // As in the comment and like lists: "0" only the unread ones, "2" all.
        userApi.getSystemMessageList(kPage, mIsHaveNewMessage ? "0" : "2");
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_system_message));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder1, int viewType, int position, Object data) {
        BaseViewHolder holder = (BaseViewHolder) holder1;
        // Items must be MessageSystemBean.ListBean; any other type makes this cast throw.
        MessageSystemBean.ListBean bean = (MessageSystemBean.ListBean) data;
        ((TextView) holder.findViewById(R.id.tv_title)).setText(bean.title);
        ((TextView) holder.findViewById(R.id.tv_content)).setText(bean.content);
        ((TextView) holder.findViewById(R.id.tv_time)).setText(bean.sendTimeStr);
    }
}
