/*
 * Shows a brand's header followed by a vertical list of its joinUrl images, each loaded at full
 * width. Nothing is fetched over the network; everything comes from the Brand passed to setBrand,
 * which must be set before initView runs, because drawView dereferences brand directly. initView
 * sets up the list layout, builds an adapter whose rows are plain ImageViews with 15dp side
 * padding, adds the header, attaches the adapter and then fills both from the brand.
 */
package com.garvetra.app_user.ui.brand.activity.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.model.Brand;
import com.garvetra.app_user.ui.brand.view.BrandIndexHeaderView;

import function.base.fragment.CacheViewFragment;
import function.utils.DensityUtil;
import function.utils.imageloader.GlideHandler;
import function.widget.recyclerview.BqRecyclerView;
import function.widget.recyclerview.RecyclerViewBaseAdapter;
import function.widget.recyclerview.RecyclerViewUtil;
import function.widget.recyclerview.SimpleViewHolder;

import java.util.ArrayList;

public class BrandIndexFragment extends CacheViewFragment {
    /**
     * Set by setBrand and only read once, in drawView during initView, so setting it after the
     * view exists does not redraw anything.
     */
    private Brand brand;
    private BrandIndexHeaderView brandIndexHeaderView;
    private RecyclerViewBaseAdapter adapter;

    @BindView(R.id.rqRecyclerView)
    public BqRecyclerView rqRecyclerView;


    @Override
    public int getLayoutId() {
        return R.layout.brand_center_index_layout;
    }

    @Override
    public void initView(View rootView) {
        RecyclerViewUtil.asList(rqRecyclerView, 0);
        // Each row is an ImageView built in code rather than inflated: full width, wrap-content
        // height, with 15dp left and right padding converted to pixels.
        adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(BrandIndexFragment.this.getContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setPadding(DensityUtil.dip2px(BrandIndexFragment.this.getContext(), 15), 0,
                        DensityUtil.dip2px(BrandIndexFragment.this.getContext(), 15), 0);
                return new SimpleViewHolder(imageView);
            }


            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, String itemData, int position) {
                // Passing the ImageView lets the loader size the image to the row width, so each
                // picture keeps its aspect ratio within the padded width.
                GlideHandler.loadIntoUseFitWidth(BrandIndexFragment.this.getContext(), itemData, 0,
                        (ImageView) holder.itemView);

            }
        };

        // The header is inflated against the RecyclerView without attaching it, so its layout
        // params are resolved; the adapter then places it above the image rows.
        brandIndexHeaderView = (BrandIndexHeaderView) getLayoutInflater().inflate(R.layout.brand_center_index_header,
                rqRecyclerView, false);
        adapter.addHeaderView(brandIndexHeaderView);
        rqRecyclerView.setAdapter(adapter);
        // Runs after the adapter is attached, so dataSetAndNotify has a RecyclerView to refresh.
        drawView();
    }

    /**
     * Left empty because all content comes from the brand supplied beforehand.
     */
    @Override
    public void startLoad() {

    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }

    private void drawView() {
        brandIndexHeaderView.setBrand(brand);
        // When joinUrl is null only the header is drawn. Otherwise each URL becomes one image row
        // in order, e.g. three URLs give three rows under the header.
        if (brand.joinUrl != null) {
            ArrayList<String> datas = new ArrayList<>();
            for (int i = 0; i < brand.joinUrl.length; i++) {
                datas.add(brand.joinUrl[i]);
            }
            adapter.dataSetAndNotify(datas);
        }
    }
}
