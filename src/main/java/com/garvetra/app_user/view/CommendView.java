/*
 * Shows one comment entry (the sender's name, the comment text and an avatar image) by inflating
 * item_commoned into itself and filling those views from a PinglunResp. Every constructor stores
 * the context and calls init, so the child views exist before setShowData runs.
 */
package com.garvetra.app_user.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.resp.PinglunResp;

public class CommendView extends LinearLayout {
    private Context mContext;
    private View root_view;
private ImageView image_head2;
private TextView tv_tit,text_des2;

    public CommendView(Context context) {
        super(context);
        mContext=context;
        init();

    }

    public CommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        init();

    }

    public CommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext=context;
        init();
    }

    /**
     * Inflating with this view as the parent attaches the layout directly to it, so root_view is
     * this view and the lookups below search its new children.
     */
    private void init() {
        //初始化加载根视图
        root_view = LayoutInflater.from(mContext).inflate(R.layout.item_commoned, this);
        image_head2=root_view.findViewById(R.id.image_head2);
        tv_tit=root_view.findViewById(R.id.tv_tit);
        text_des2=root_view.findViewById(R.id.text_des2);
    }

    public void setShowData(PinglunResp pinglunResp){
        tv_tit.setText(pinglunResp.getFromUserName());
        text_des2.setText(pinglunResp.getContent());
        // A null or empty avatar leaves image_head2 unchanged, so it keeps whatever image it
        // already shows; otherwise Glide shows image_head while loading and again if the load
        // fails.
        if(!TextUtils.isEmpty(pinglunResp.getAvatar()))
            Glide.with(getContext()).load(pinglunResp.getAvatar()).placeholder(R.mipmap.image_head).error(R.mipmap.image_head).into(image_head2);

    }

}
