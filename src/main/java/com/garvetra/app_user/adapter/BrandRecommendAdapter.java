/*
 * Binds BrandModel entries to item_canyin_brand rows with name, description, a fee range, an image
 * loaded through ImageLoader and a TagCloudLayout of tags. Each bind builds a fresh list of three
 * fixed labels and a new CommonListAdapter for it, so every brand shows the same tags regardless
 * of its model.
 */
package com.garvetra.app_user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.shop.model.BrandModel;

import function.adapter.CommonListAdapter;
import function.adapter.viewholder.ListviewViewHolder;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;
import function.widget.shapeview.view.SuperShapeTextView;
import function.widget.tag.TagCloudLayout;

import java.util.ArrayList;
import java.util.List;

public class BrandRecommendAdapter extends BaseQuickAdapter<BrandModel, BaseViewHolder> {

    public BrandRecommendAdapter() {
        super(R.layout.item_canyin_brand);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandModel item) {
        helper.setText(R.id.txt_goods_name, item.getName());
        helper.setText(R.id.tv_content, item.getDescriptions());

        // The fee text is the two fee values joined by a hyphen, e.g. a minimum of 5 and a maximum
        // of 20 give "5-20"; the view id comes from the com.wb.base R class, not this module's R.
        helper.setText(com.wb.base.R.id.tv_price, item.getJoinMinFee() + "-" + item.getJoinMaxFee());

        SuperShapeImageView sivHead = (SuperShapeImageView) helper.findView(R.id.iv_goods_image);
        ImageLoader.loadImage(getContext(), sivHead, item.getImgUrl());

        TagCloudLayout tcl = (TagCloudLayout) helper.getView(R.id.tag_brand);
        List<String> mTags = new ArrayList<>();
        mTags.add("加盟预约");
        mTags.add("品牌认证");
        mTags.add("总部培训");
        // The anonymous adapter's convert writes each label into the tv_lable view of one
        // tag_brand_layout cell.
        CommonListAdapter<String> mTagsAdapter = new CommonListAdapter<String>(getContext(), R.layout.tag_brand_layout, mTags) {
            @Override
            public void convert(ListviewViewHolder holder, String info, int position) {
                SuperShapeTextView tv_deviceNo = holder.findViewById(R.id.tv_lable);
                tv_deviceNo.setText(info);
            }
        };
        tcl.setAdapter(mTagsAdapter);
    }

}
