/*
 * Fills an "other brand" row from a BrandModel with the same views as the hot-brand row, but its
 * tag and summary handling differs. The tag cloud always gets an adapter, even an empty one, and
 * its visibility is never changed. The cover rate is printed as it comes, and the image gets 10dp
 * rounded corners. initView finds the views once, and updateUI runs on every bind.
 */
package com.garvetra.app_user.ui.client.brand.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.shop.model.BrandModel;

import function.adapter.CommonListAdapter;
import function.adapter.viewholder.CommonViewHolder;
import function.adapter.viewholder.ListviewViewHolder;
import function.utils.DimensUtils;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeTextView;
import function.widget.tag.TagCloudLayout;

import java.util.ArrayList;

public class OtherBrandViewHolder extends CommonViewHolder<BrandModel> {

    private ImageView ivBrandImage;
    private TextView tvTitle;
    private TextView tvContent;
    private SuperShapeTextView tvAuthStatus;
    private TagCloudLayout tagCloudLayout;
    private TextView txtBrandInfo;
    private TextView tvPrice;

    public OtherBrandViewHolder(View view) {
        super(view);
    }

    @Override
    protected void initView(View view) {
        ivBrandImage = (ImageView) findViewById(R.id.iv_brand_image);
        tvTitle = (TextView) findViewById(R.id.txt_goods_name);
        tvAuthStatus = (SuperShapeTextView) findViewById(R.id.tv_auth_status);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tagCloudLayout = (TagCloudLayout) findViewById(R.id.tag_brand);
        tvPrice = (TextView) findViewById(com.wb.base.R.id.tv_price);
        txtBrandInfo = (TextView) findViewById(R.id.txt_brand_info);
    }

    @Override
    public void updateUI(Context context, BrandModel brandModel) {
        tvTitle.setText(StringUtil.getString(brandModel.getName()));
        tvContent.setText(StringUtil.getString(brandModel.getDescriptions()));
        if (StringUtil.isEmpty(brandModel.getAuthTags())) {
            // INVISIBLE keeps the badge's space, so the row layout does not shift when a brand has
            // no auth tag.
            tvAuthStatus.setVisibility(View.INVISIBLE);
        } else {
            tvAuthStatus.setVisibility(View.VISIBLE);
            tvAuthStatus.setText(brandModel.getAuthTags());
        }

        String authTags = brandModel.getJoinTags();
        ArrayList<String> stringArrayList = new ArrayList<>();
        // With empty join tags the list stays empty, and the adapter below clears any tags left
        // from an earlier bind.
        if (StringUtil.isNotEmpty(authTags)) {
            // "a,b" gives two tags; trailing empty pieces are dropped by split, but "a,,b" keeps
            // an empty middle tag.
            String[] tagsArray = authTags.split(",");
            for (String s : tagsArray) {
                stringArrayList.add(s);
            }
        }

        CommonListAdapter<String> commonListAdapter = new CommonListAdapter<String>(context, R.layout.tag_brand_layout, stringArrayList) {
            @Override
            public void convert(ListviewViewHolder holder, String s, int position) {
                SuperShapeTextView tv_deviceNo = (SuperShapeTextView) holder.findViewById(R.id.tv_lable);
                tv_deviceNo.setText(s);
            }
        };
        // Setting a fresh adapter each bind replaces the tags of the brand this recycled row
        // showed before.
        tagCloudLayout.setAdapter(commonListAdapter);

        // Built by concatenation: fees 5 and 10 give "5-10".
        tvPrice.setText(brandModel.getJoinMinFee() + "-" + brandModel.getJoinMaxFee());
        // The cover rate is not scaled: 0.45 shows as "0.45覆盖率". With 12 applicants and 3 shops
        // the line starts "12人申请、3家门店、".
        txtBrandInfo.setText(String.format("%s人申请、%s家门店、%s覆盖率", brandModel.getApplyCount(), brandModel.getShopTotal(), brandModel.getCoverRate()));
        // The 10dp corner radius is converted to pixels for the current screen before loading.
        ImageLoader.loadRoundImage(context, ivBrandImage, brandModel.getImgUrl(), DimensUtils.dip2px(context, 10.0f));


    }

}
