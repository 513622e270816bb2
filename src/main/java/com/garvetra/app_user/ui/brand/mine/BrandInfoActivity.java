/*
 * Brand details form: bound text inputs, three tappable text views, and a tag cloud filled by a
 * list adapter. initView builds nine fixed labels and binds each one into a tag_brand_layout item.
 * Clicks on four ids reach one handler, in which only the next button has an effect: it closes the
 * screen. Nothing here reads the typed values or sends them anywhere.
 */
package com.garvetra.app_user.ui.brand.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;

import function.adapter.CommonListAdapter;
import function.adapter.viewholder.ListviewViewHolder;
import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;
import function.widget.shapeview.view.SuperShapeTextView;
import function.widget.tag.TagCloudLayout;

import java.util.ArrayList;

public class BrandInfoActivity extends BaseActivity {


    @BindView(R.id.et_brandName)
    EditText etBrandName;
    @BindView(R.id.et_frdb)
    EditText etFrdb;
    @BindView(R.id.et_frdb_sfzh)
    EditText etFrdbSfzh;
    @BindView(R.id.tv_hylx)
    TextView tvHylx;
    @BindView(R.id.et_zyxm)
    EditText etZyxm;
    @BindView(R.id.tv_ppzcsj)
    TextView tvPpzcsj;
    @BindView(R.id.et_ppdh)
    EditText etPpdh;
    @BindView(R.id.tv_gsszd)
    TextView tvGsszd;
    @BindView(R.id.et_xxdz)
    EditText etXxdz;
    @BindView(R.id.et_jmfy_start)
    EditText etJmfyStart;
    @BindView(R.id.et_jmfy_end)
    EditText etJmfyEnd;
    @BindView(R.id.tag_brand)
    TagCloudLayout tagBrand;
    @BindView(R.id.et_ppjs)
    EditText etPpjs;

    /**
     * Stays null until initView creates it, and stays null if the label list is empty.
     */
    private CommonListAdapter commonListAdapter = null;


    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brandinfo;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("品牌商资料")
                .builder();
    }

    @Override
    protected void initView() {
        // Fixed labels: the same three titles added three times, nine entries in all.
        ArrayList<String> data = new ArrayList<>();
        data.add("加盟预约");
        data.add("品牌认证");
        data.add("总部培训");
        data.add("加盟预约");
        data.add("品牌认证");
        data.add("总部培训");
        data.add("加盟预约");
        data.add("品牌认证");
        data.add("总部培训");


        // With an empty list no adapter is built and tagBrand gets none.
        if (data.size() == 0) {
            return;
        }
        // For each label, convert finds the tv_lable view in the inflated tag_brand_layout item
        // and writes the label text into it.
        commonListAdapter = new CommonListAdapter<String>(mContext, R.layout.tag_brand_layout, data) {
            @Override
            public void convert(ListviewViewHolder helper, String item, int position) {
                SuperShapeTextView tv_deviceNo = (SuperShapeTextView) helper.findViewById(R.id.tv_lable);
                tv_deviceNo.setText(item);
            }
        };
        tagBrand.setAdapter(commonListAdapter);
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.tv_hylx, R.id.tv_ppzcsj, R.id.tv_gsszd, R.id.tv_next})
    public void onViewClicked(View view) {
        // Only tv_next has an action, which finishes the activity. Clicks on tv_hylx, tv_ppzcsj
        // and tv_gsszd fall through and do nothing.
        if (view.getId() == R.id.tv_next) {
            finish();
            return;
        }
    }
}
