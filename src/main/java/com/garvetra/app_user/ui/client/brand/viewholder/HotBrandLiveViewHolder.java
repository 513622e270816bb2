/*
 * Fills a brand row from a BrandModel: name, description, an auth badge, a cloud of join tags, fee
 * range, summary line and image. initView finds the views once, and updateUI sets each of them on
 * every bind, so a recycled row shows only the current brand.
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
import function.utils.ArrayUtils;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeTextView;
import function.widget.tag.TagCloudLayout;

//热门品牌
public class HotBrandLiveViewHolder extends CommonViewHolder<BrandModel> {

    private ImageView ivBrandImage;
    private TextView tvTitle;
    private TextView tvContent;
    private SuperShapeTextView tvAuthStatus;
    private TagCloudLayout tagCloudLayout;
    private TextView txtBrandInfo;
    private TextView tvPrice;


    public HotBrandLiveViewHolder(View view) {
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
        tvTitle.setText( StringUtil.getString(brandModel.getName()));
        tvContent.setText(StringUtil.getString(brandModel.getDescriptions()));

        if (StringUtil.isEmpty(brandModel.getAuthTags())) {
            // INVISIBLE keeps the badge's space, so the rest of the row stays aligned whether or
            // not the badge shows.
            tvAuthStatus.setVisibility(View.INVISIBLE);
        } else {
            tvAuthStatus.setVisibility(View.VISIBLE);
            tvAuthStatus.setText(brandModel.getAuthTags());
        }

        String authTags = brandModel.getJoinTags();

        // When join tags are empty, no adapter is set and the tag layout is hidden.
        if (StringUtil.isNotEmpty(authTags)) {
            tagCloudLayout.setVisibility(View.VISIBLE);
            // Tags are split on commas: "a,b" gives two tags, trailing empty pieces are dropped by
            // split, and "a,,b" yields an empty middle tag.
            String[] tagsArray = authTags.split(",");
            // A new adapter is built on every bind, replacing any tags left from the brand this
            // row showed before.
            CommonListAdapter<String> commonListAdapter = new CommonListAdapter<String>(context, R.layout.tag_brand_layout, ArrayUtils.getList(tagsArray)) {
                @Override
                public void convert(ListviewViewHolder holder, String s, int position) {
                    SuperShapeTextView tv_deviceNo = (SuperShapeTextView) holder.findViewById(R.id.tv_lable);
                    tv_deviceNo.setText(s);
                }
            };
            tagCloudLayout.setAdapter(commonListAdapter);
        } else {
            tagCloudLayout.setVisibility(View.GONE);
        }

        // With fees 5 and 10 this reads "5-10".
        tvPrice.setText(String.format("%s-%s", brandModel.getJoinMinFee(), brandModel.getJoinMaxFee()));
        // The cover rate is a fraction scaled to a whole percent and truncated: 0.456 becomes 45.
        // The "%" sign is passed as an argument because a bare % in the pattern would be read as a
        // format code. With 12 applicants and 3 shops the line reads "12人申请、3家门店、45%覆盖率".
        txtBrandInfo.setText(String.format("%s人申请、%s家门店、%s%s覆盖率", brandModel.getApplyCount(), brandModel.getShopTotal(), (int) (brandModel.getCoverRate() * 100), "%"));
        // icon_default_image is handed to the loader together with the brand's image URL.
        ImageLoader.loadImage(context,ivBrandImage,brandModel.getImgUrl(),R.mipmap.icon_default_image);

     }

}
