/*
 * Header for a brand showing its investment range, store count, coverage, application count,
 * labels, a collapsible list of brand facts and a join button. setBrand fills the text views,
 * rebuilds brandInfoList from the non-empty brand fields and draws its first three rows; the
 * expand button appears only when there are more than three. The button toggles between showing
 * all rows and three, keeping its state in the button's tag.
 */
package com.garvetra.app_user.ui.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.model.Brand;
import com.garvetra.app_user.util.ListUtil;
import com.garvetra.app_user.util.StringUtil;

import function.data.KeyAndValue;

import java.util.ArrayList;

public class BrandIndexHeaderView extends LinearLayout {

    @BindView(R.id.league_fee)
    public TextView leagueFee;
    @BindView(R.id.chain_store_count)
    public TextView chainStoreCount;
    @BindView(R.id.coverage_rate)
    public TextView coverageRate;
    @BindView(R.id.apply_count)
    public TextView applyCount;
    @BindView(R.id.brand_info_content)
    public LinearLayout brandInfoContent;
    @BindView(R.id.expansion_brand_info)
    public ImageView expansionBrandInfoBtn;
    @BindView(R.id.join_apply_btn)
    public BrandJoinView brandJoinView;
    @BindView(R.id.BrandTagView)
    public BrandTagView brandTagView;
    @BindView(R.id.project_label)
    public View projectLabel;
    private Brand brand;
    /**
     * Rows of label and value, rebuilt on each setBrand call; only non-empty values are kept, in
     * the fixed order they are added.
     */
    public ArrayList<KeyAndValue> brandInfoList = new ArrayList<>();

    public BrandIndexHeaderView(Context context) {
        super(context);
    }

    public BrandIndexHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.bind(this);
    }

    public void setBrand(Brand brand) {
        this.brand = brand;

        if (brand != null) {
            // Shown as a range, for example 5 and 10 give "5-10".
            leagueFee.setText(String.format("%s-%s", brand.minInvestmentExpenses, brand.maxInvestmentExpenses));
            chainStoreCount.setText(String.valueOf(brand.storeNum));
            // A fraction of 0 is shown as "--" rather than "0".
            coverageRate.setText(brand.fraction == 0 ? "--" : String.valueOf(brand.fraction));
            applyCount.setText(String.valueOf(brand.applyNum));

            brandTagView.setData(brand.labels);

            brandInfoList.clear();
            addBrandInfoList("品牌名", brand.brandName);
            addBrandInfoList("公司名", brand.companyName);
            addBrandInfoList("主营项目", brand.mainProject);
            addBrandInfoList("总部地址", brand.address);
            addBrandInfoList("品牌注册时间", brand.createTime);

            drawBrandInfo(3);
            // For example, with an empty company name four rows remain, three are drawn and the
            // button is shown; with three or fewer rows it is hidden.
            expansionBrandInfoBtn.setVisibility(ListUtil.sizeOf(brandInfoList) > 3 ? VISIBLE : GONE);

            // joinUrl is an array here; the label is hidden when it is null or has no elements.
            projectLabel.setVisibility(brand.joinUrl == null || brand.joinUrl.length <= 0 ? GONE : VISIBLE);
            brandJoinView.setBrand(brand);
        }
    }

    private void addBrandInfoList(String key, String value) {
        if (StringUtil.isNotEmpty(value)) {
            brandInfoList.add(new KeyAndValue(key, value));
        }
    }

    private void drawBrandInfo(int count) {
        brandInfoContent.removeAllViews();

        int size = ListUtil.sizeOf(brandInfoList);
        // count caps the rows drawn; Integer.MAX_VALUE draws every row, and an empty list leaves
        // the container empty.
        int finaSize = Math.min(size, count);

        for (int i = 0; i < finaSize; i++) {
            KeyAndValue<String, String> keyAndValue = brandInfoList.get(i);
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.brand_center_index_info_item, brandInfoContent, false);
            TextView keyTextView = itemView.findViewById(R.id.key);
            TextView valueTextView = itemView.findViewById(R.id.value);
            keyTextView.setText(keyAndValue.key);
            valueTextView.setText(keyAndValue.value);

            brandInfoContent.addView(itemView);
        }
    }

    @OnClick(R.id.expansion_brand_info)
    public void expansionBrandInfo() {
        // The tag holds the expanded state; a missing tag counts as collapsed, so the first tap
        // expands.
        boolean isExpend = expansionBrandInfoBtn.getTag() != null ? (boolean) expansionBrandInfoBtn.getTag() : false;
        isExpend = !isExpend;
        drawBrandInfo(isExpend ? Integer.MAX_VALUE : 3);

        expansionBrandInfoBtn.setTag(isExpend);
        expansionBrandInfoBtn.setImageResource(isExpend ? R.mipmap.icon_up_arrows_1 : R.mipmap.icon_down_arrows_1);
    }
}
