/*
 * Shows one customer-service entry. The entry arrives serialized in the launching bundle under
 * RESULT_DATA, is read in initIntentExtras and is then shown by initDatas as the screen title and
 * the content text.
 */
package com.garvetra.app_user.ui.service;

import android.os.Bundle;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.service.vh.ServiceDetailViewHolder;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.util.Utils;

public class ServiceDetailActivity extends BaseActivity<ServiceDetailViewHolder> {
    /**
     * Bundle key shared with ServiceListActivity, which stores the tapped ServiceModel under it
     * before starting this screen.
     */
    public static final String RESULT_DATA = "data";
    private ServiceModel query_vo;

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // The cast expects a ServiceModel under the key. A missing key leaves query_vo null, and
        // initDatas checks for that.
        query_vo = (ServiceModel) bundle.getSerializable(RESULT_DATA);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_call_center_detail;
    }

    @Override
    protected void initDatas() {
        // When nothing was passed, the title and content are left untouched.
        if (query_vo != null) {
            setTitle(Utils.noNull(query_vo.getTitle()));
            mVH.tv_content.setText(query_vo.getContent());
        }
    }

 
    @Override
    protected void initEvents() {
    }

 
}
