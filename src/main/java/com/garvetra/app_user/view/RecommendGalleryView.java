/*
 * Base for a titled horizontal row of items with a "more" link: subclasses create and bind each
 * item's holder and handle the more click, while this class owns the RecyclerView and its adapter.
 * Only the two-argument constructor inflates brand_recommend_layout and binds views, so an
 * instance built with just a context has null view fields. setData builds the adapter on first
 * use, delegating holder creation and binding to the abstract methods, and later calls only
 * replace the data.
 */
package com.garvetra.app_user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetra.app_user.R;

import function.utils.DensityUtil;
import function.widget.recyclerview.RecyclerViewBaseAdapter;
import function.widget.recyclerview.RecyclerViewUtil;
import function.widget.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

public abstract class RecommendGalleryView<T> extends LinearLayout {

    @BindView(R.id.title)
    public TextView titleTextView;
    @BindView(R.id.more)
    public TextView more;
    @BindView(R.id.recycleView)
    public RecyclerView recycleView;
    @BindView(R.id.top_line)
    public View top_line;
    private RecyclerViewBaseAdapter adapter;

    public RecommendGalleryView(Context context) {
        super(context);
    }

    public RecommendGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.brand_recommend_layout, this);
        ButterKnife.bind(this);
        // Sets the RecyclerView up as a horizontal list through RecyclerViewUtil, passing 15dp
        // converted to pixels for the current screen density.
        RecyclerViewUtil.asHorizontalList(recycleView, -1, DensityUtil.dip2px(getContext(), 15));
    }


    public void hideTopLine(){
        // top_line is null when the view was built with the context-only constructor, since no
        // binding ran.
        if (top_line != null) {
            top_line.setVisibility(GONE);
        }
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setData(ArrayList<T> data) {
        if (adapter == null) {
            adapter = new RecyclerViewBaseAdapter<T, SimpleViewHolder>() {
                @Override
                protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                    return RecommendGalleryView.this.onCreateDataViewHolder(parent);
                }

                @Override
                protected void onBindDataViewHolder(SimpleViewHolder holder, T item, int position) {
                    RecommendGalleryView.this.onBindDataViewHolder(holder, item, position);
                }
            };
            recycleView.setAdapter(adapter);
        }
        adapter.dataSetAndNotify(data);
    }

    public RecyclerViewBaseAdapter getAdapter() {
        return adapter;
    }

    /**
     * ButterKnife binds the more view's click to this method, so the subclass implementation runs
     * on each click.
     */
    @OnClick(R.id.more)
    public abstract void clickMore();

    public abstract SimpleViewHolder onCreateDataViewHolder(ViewGroup parent);

    public abstract void onBindDataViewHolder(SimpleViewHolder holder, T item, int position);

}
