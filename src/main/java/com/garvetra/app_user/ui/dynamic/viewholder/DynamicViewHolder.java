/*
 * Renders one post in a feed: author avatar, name and tag, a live badge, a nine-cell picture grid,
 * a follow box, text, time, and praise and comment counts. initView caches the views once, and
 * updateUI builds a new grid adapter and sets every view again on each bind, so recycled rows
 * carry nothing over. HomeDynamicViewHolder attaches click handlers to the public follow and
 * praise boxes, while a tap on the avatar here opens the author's home page.
 */
package com.garvetra.app_user.ui.dynamic.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.allen.library.CircleImageView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.dynamic.adapter.GridViewClickAdapter;
import com.garvetra.app_user.ui.dynamic.model.DynamicModel;
import com.garvetra.app_user.ui.user.userinfo.UserHomeActivity;

import function.adapter.viewholder.CommonViewHolder;
import function.utils.imageloader.ImageLoader;
import function.widget.ninegridview.NineGridItem;
import function.widget.ninegridview.NineGridView;
import function.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

/**
 * 动态Holder
 */

public class DynamicViewHolder extends CommonViewHolder<DynamicModel> {

    private CircleImageView ivUserHead;
    private TextView txtUserName;
    private TextView txtImageCount;
    private SuperShapeTextView txtTag;
    private SuperShapeTextView txtStatus;
    public CheckedTextView ckAttention;
    private TextView txtDetail;
    private NineGridView gridImage;
    private TextView txtTime;
    public CheckedTextView ckPrize;
    public TextView txtMsg;

    private GridViewClickAdapter nineGridViewClickAdapter;

    public DynamicViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View rootView) {
        ivUserHead = (CircleImageView) findViewById(R.id.iv_user_head);
        txtUserName = (TextView) findViewById(R.id.txt_user_name);
        txtImageCount = (TextView) findViewById(R.id.txt_image_count);
        txtTag = (SuperShapeTextView) findViewById(R.id.txt_tag);
        txtStatus = (SuperShapeTextView) findViewById(R.id.txt_status);
        ckAttention = (CheckedTextView) findViewById(R.id.ck_attention);
        txtDetail = (TextView) findViewById(R.id.txt_detail);
        gridImage = (NineGridView) findViewById(R.id.grid_image);
        txtTime = (TextView) findViewById(R.id.txt_time);
        ckPrize = (CheckedTextView) findViewById(R.id.ck_prize);
        txtMsg = (TextView) findViewById(R.id.txt_msg);
    }

    @Override
    public void updateUI(Context context, DynamicModel dynamicModel) {

        ImageLoader.loadImage(context, ivUserHead, dynamicModel.getAvatar());
        txtUserName.setText(dynamicModel.getUserName());
        txtTag.setText(dynamicModel.getUserTag());

        boolean isLive = dynamicModel.isLive();
        //直播
        txtStatus.setVisibility(isLive ? View.VISIBLE : View.GONE);
        ArrayList<NineGridItem> list = new ArrayList<>();

        // Hidden up front, so only the picture branch below can show the count.
        txtImageCount.setVisibility(View.GONE);
        // A live post gets a single grid cell that uses the getConcovertent value as both the big
        // image and the thumbnail, with no picture count. Otherwise each image URL becomes one
        // cell.
        if (isLive) {
            NineGridItem infoBean = new NineGridItem();
            infoBean.setBigImageUrl(dynamicModel.getConcovertent());
            infoBean.setThumbnailUrl(dynamicModel.getConcovertent());
            list.add(infoBean);
        } else {
            ArrayList<String> images = dynamicModel.getImages();
            if (images != null && images.size() > 0) {
                for (int i = 0; i < images.size(); i++) {
                    NineGridItem infoBean = new NineGridItem();
                    infoBean.setBigImageUrl(images.get(i));
                    infoBean.setThumbnailUrl(images.get(i));
                    list.add(infoBean);
                }
                txtImageCount.setVisibility(View.VISIBLE);
                // E.g. 4 images give 4 grid cells and the label "4张图" (4 pictures).
                txtImageCount.setText(String.format("%s张图", images.size()));
            } else {
                txtImageCount.setVisibility(View.GONE);
            }
        }
        nineGridViewClickAdapter = new GridViewClickAdapter(context, list);
        gridImage.setMaxSize(3);
        gridImage.setAdapter(nineGridViewClickAdapter);

        int attentionType = dynamicModel.getAttentionType();
        // The box is checked only for type 0, labelled "关注" (Follow). Type 1 reads "取消关注"
        // (Unfollow), and any other value reads "互相关注" (Mutual follow).
        ckAttention.setChecked(attentionType == 0);
        if (attentionType == 0) {
            ckAttention.setText("关注");
        } else if (attentionType == 1) {
            ckAttention.setText("取消关注");
        } else {
            ckAttention.setText("互相关注");
        }


        txtDetail.setText(dynamicModel.getContent());
        txtTime.setText(dynamicModel.getPublishTime());

        boolean praised = dynamicModel.isPraised();
        ckPrize.setChecked(praised);

        // A count of zero or less shows empty text rather than "0"; the comment count below
        // follows the same rule.
        int praiseCount = dynamicModel.getPraiseCount();
        if (praiseCount > 0)
            ckPrize.setText(String.format("%s", praiseCount));
        else
            ckPrize.setText("");

        if (dynamicModel.getCommentCount() > 0)
            txtMsg.setText(String.format("%s", dynamicModel.getCommentCount()));
        else
            txtMsg.setText("");

        // The user type falls back to "1" when the model's userType is null or empty. The user id
        // is turned into a String by concatenation before showUserInfoActivity opens the profile.
        ivUserHead.setOnClickListener(v -> {
            String usertype = "1";
            if (!TextUtils.isEmpty(dynamicModel.userType)){
                usertype = dynamicModel.userType;
            }
            UserHomeActivity.showUserInfoActivity(context, dynamicModel.getUserId() + "", usertype);
        });
    }


}
