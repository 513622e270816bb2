/*
 * Adapter that shows a strip of Bitmap frames to choose a cover from, sizing each image so that
 * seven fit across the screen after a 30dp margin.
 */
package com.garvetra.app_user.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;

import function.utils.UiUtil;

import java.util.List;

public class SelectCoverAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {
    /**
     * Stored from the constructor.
     */
    private Context mContext;

    public SelectCoverAdapter(Context mContext, List<Bitmap> list) {
        super(R.layout.item_select_cover, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, Bitmap item) {
        ImageView img = holder.getView(R.id.img);

        //伸缩布局动态设置宽度,使能平均显示在屏幕上
        RelativeLayout.LayoutParams mImgParams;
        // Integer division drops the remainder. For example, a 1080px screen with 30dp equal to
        // 90px gives (1080 - 90) / 7 = 141px per image, leaving a few pixels spare.
        int imgWidth = (UiUtil.getScreenWidth() - UiUtil.dip2px(30)) / 7;
        // The height is MATCH_PARENT, so each image fills the row height. The new params replace
        // the layout's own params on every bind.
        mImgParams = new RelativeLayout.LayoutParams(imgWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        img.setLayoutParams(mImgParams);

        // A null bitmap leaves the image view showing whatever it held before.
        if (item != null) {
            img.setImageBitmap(item);
        }
    }
}
