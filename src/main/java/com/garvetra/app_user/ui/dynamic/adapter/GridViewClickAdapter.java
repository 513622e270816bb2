/*
 * Shows a dynamic's images in a nine-grid. A tap opens DynamicImagePreviewActivity with the whole
 * list and the tapped index, under NineGridPreviewActivity's extra keys.
 */
package com.garvetra.app_user.ui.dynamic.adapter;

import android.content.Context;
import android.content.Intent;

import com.garvetra.app_user.ui.dynamic.DynamicImagePreviewActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import function.widget.ninegridview.NineGridItem;
import function.widget.ninegridview.NineGridPreviewActivity;
import function.widget.ninegridview.NineGridView;
import function.widget.ninegridview.NineGridViewAdapter;

/**
 * The images of a dynamic in a nine-grid; a tap opens them in the preview at the tapped image.
 */
public class GridViewClickAdapter extends NineGridViewAdapter {

    public GridViewClickAdapter(Context context, ArrayList<NineGridItem> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<NineGridItem> imageInfo) {
        Intent intent = new Intent(context, DynamicImagePreviewActivity.class);
        // Copied into a new ArrayList because the parameter is only a List, which need not be
        // Serializable.
        intent.putExtra(NineGridPreviewActivity.IMAGE_INFO, (Serializable) new ArrayList<>(imageInfo));
        // The index is zero-based: tapping the third image passes 2, so the preview opens on that
        // image.
        intent.putExtra(NineGridPreviewActivity.CURRENT_ITEM, index);
        context.startActivity(intent);
    }
}
