/*
 * View holder for the publish video detail screen: the constructor finds the back button and the
 * vertical pager in the given root view, and initLayoutId names the layout resource they come
 * from. changeBtnTop replaces the icon above a text view's text and returns the drawable it set.
 */
package com.garvetra.app_user.ui.video.vh;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class PublishVideoDetailVH extends BasicViewHolder {
    public ImageView img_back;
    public VerticalViewPager vertical_view_pager;

    public PublishVideoDetailVH(ViewGroup rootView) {
        super(rootView);
        img_back = rootView.findViewById(R.id.img_back);
        vertical_view_pager = rootView.findViewById(R.id.vertical_view_pager);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_publish_videodetail;
    }

    /**
     * button更改
     */
    public Drawable changeBtnTop(TextView view, int iconId){
        // Loads the icon through mContext from the base holder; the same drawable object is
        // attached to the view and returned.
        Drawable drawable = mContext.getResources().getDrawable(iconId);
        //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawable.setBounds(0, 0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        // Passing null for the left, right and bottom slots clears any icons there, so only the
        // new top icon remains.
        view.setCompoundDrawables(null,drawable,null,null);
        return drawable;
    }

}
