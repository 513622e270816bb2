/*
 * Binds the widgets of the review-detail layout to public fields: two RecyclerViews, a rating bar
 * and two text views, each looked up once from the root passed to the constructor.
 */
package com.garvetra.app_user.ui.client.mine.vh;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class AppraiseDetailVH extends BasicViewHolder {

    public RecyclerView swipe_target;
    public AppCompatRatingBar rating_bar;
    public TextView appraise_result_tv;
    public TextView appraise_content_tv;
    public RecyclerView album_recyleView;

    /**
     * swipe_target and album_recyleView are separate RecyclerViews. Both must exist in rootView,
     * or the matching field stays null.
     */
    public AppraiseDetailVH(ViewGroup rootView) {
        super(rootView);
        swipe_target = rootView.findViewById(R.id.swipe_target);
        rating_bar = rootView.findViewById(R.id.rating_bar);
        appraise_result_tv = rootView.findViewById(R.id.appraise_result_tv);
        appraise_content_tv = rootView.findViewById(R.id.appraise_content_tv);
        album_recyleView = rootView.findViewById(R.id.album_recyleView);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_appraise_detail;
    }
}
