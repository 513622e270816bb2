/*
 * Shows an introduction page in a web view, with a bottom button whose label reflects the user's
 * application status. The status first comes from the launching intent in initView. Each onResume
 * then asks CommonApiHelper for the current status and relabels the button, so returning from the
 * apply screen picks up any change. Clicking the button opens ApplyStarActivity with whatever
 * status is held at that moment.
 */
package com.garvetra.app_user.ui.client.mine.star;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;
import function.widget.webview.SimpleWebView;

public class StarIntroducerActivity extends BaseActivity {

    @BindView(R.id.bt_submit)
    TextView btSubmit;
    @BindView(R.id.webview)
    SimpleWebView webview;

    /**
     * Set from the intent extra and replaced by each server status callback; it keeps its previous
     * value when the server returns a type that matches no known status.
     */
    private BaseEnumManager.StarApplyStatus starApplyStatus;


    /**
     * starApplyStatus 星推官当前审核状态
     */

    public static void showStarIntroducerActivity(Context mContext, BaseEnumManager.StarApplyStatus starApplyStatus) {
        // The status is stored as a serializable extra under the key that initView reads back.
        Intent intent = new Intent(mContext, StarIntroducerActivity.class);
        intent.putExtra("starApplyStatus", starApplyStatus);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_introducer_layout;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("品牌星推官").builder();
    }

    @Override
    protected void initView() {
        // A launch without this extra gives null here, and setBottomView then leaves the button
        // text unchanged.
        starApplyStatus = (BaseEnumManager.StarApplyStatus) getIntent().getSerializableExtra("starApplyStatus");
        setBottomView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getUserBrandMarketApplyStatus();
    }


    private void setBottomView(){
        // Returns early when the button view is not bound.
        if(btSubmit == null){
            return;
        }
        // A null status has no branch here, so the button keeps its previous text.
        if (starApplyStatus == BaseEnumManager.StarApplyStatus.没有申请过) {
            btSubmit.setText("立即申请");
        } else if(starApplyStatus == BaseEnumManager.StarApplyStatus.待审核){
            btSubmit.setText("资料审核中");
        } else if(starApplyStatus == BaseEnumManager.StarApplyStatus.审核驳回){
            btSubmit.setText("资料已驳回,点击查看");
        } else if(starApplyStatus == BaseEnumManager.StarApplyStatus.审核通过){
            btSubmit.setText("审核已通过");
        }

    }

    private void getUserBrandMarketApplyStatus() {
        CommonApiHelper.getInstance().getUserBrandMarketApplyStatus(this, false, new CommonApiHelper.IBack() {
            @Override
            public void callback(Integer type) {
                // Each known status is matched by its type value; a type that matches none falls
                // through, and only the relabel runs.
                if (type == BaseEnumManager.StarApplyStatus.没有申请过.type) {
                    starApplyStatus = BaseEnumManager.StarApplyStatus.没有申请过;
                } else if(type == BaseEnumManager.StarApplyStatus.待审核.type){
                    starApplyStatus = BaseEnumManager.StarApplyStatus.待审核;
                }else if(type == BaseEnumManager.StarApplyStatus.审核通过.type){
                    starApplyStatus = BaseEnumManager.StarApplyStatus.审核通过;
                }else if(type == BaseEnumManager.StarApplyStatus.审核驳回.type){
                    starApplyStatus = BaseEnumManager.StarApplyStatus.审核驳回;
                }

                // Relabels after every callback, even when no branch matched.
                setBottomView();
            }
        });
    }

    @Override
    protected void initData() {
        // The web view content is fixed and does not depend on the status.
        webview.loadUrl("https://www.baidu.com/");
    }

    @OnClick(R.id.bt_submit)
    public void onClick() {
            // Passes the current status, which is still the intent value if the server callback
            // has not yet arrived.
            ApplyStarActivity.showApplyStarActivity(this, starApplyStatus);
    }
}
