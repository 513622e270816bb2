/*
 * Binds searched user rows: name, tag, fan count, avatar and a follow button whose text, color and
 * background come from the user's attention type.
 */
package com.garvetra.app_user.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.shop.model.SearchedUsewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import function.utils.imageloader.ImageLoader;

public class UserAdapter extends BaseQuickAdapter<SearchedUsewModel, BaseViewHolder> {

    public UserAdapter() {
        super(R.layout.item_guanzhu_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchedUsewModel item) {
        helper.setText(R.id.text_title, item.getUserName());

        // Concatenating with "" turns a null tag into the text "null" instead of failing.
        helper.setText(R.id.brand_tv, "" + item.getTagName());
        helper.setText(R.id.txt_fans_count, item.getFansNum() + "粉丝");

        TextView textGuanzhu = (TextView) helper.findView(R.id.ck_attention);
        int attentionType = item.getAttentionType();
        // Only attentionType 0 shows the white 关注 button; any other value shows the gray 取消关注
        // style.
        if (attentionType == 0) {
            textGuanzhu.setText("关注");
            textGuanzhu.setTextColor(0xFFFFFFFF);
            textGuanzhu.setBackgroundResource(R.drawable.shape_fensi_guanzhu);
        } else {
            textGuanzhu.setText("取消关注");
            textGuanzhu.setTextColor(Color.parseColor("#666666"));
            textGuanzhu.setBackgroundResource(R.drawable.shape_quxiaoguanzhu_btn);
        }
        // The cast requires image_head in the item layout to be the hdodenhof CircleImageView
        // imported here.
        CircleImageView imageHead = (CircleImageView) helper.findView(R.id.image_head);
        ImageLoader.loadImage(getContext(), imageHead, item.getAvatar());
    }
}
