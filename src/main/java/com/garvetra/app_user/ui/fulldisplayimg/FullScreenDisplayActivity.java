package com.garvetra.app_user.ui.fulldisplayimg;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import function.widget.ninegridview.NineGridItem;
import function.widget.ninegridview.NineGridPreviewActivity;

/**
 * 全屏看图: pages through the urls of the "image_urls" extra, starting at "position"; a tap closes
 * it. The pager is NineGridPreviewActivity's, fed with one item per url.
 */
public class FullScreenDisplayActivity extends NineGridPreviewActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ArrayList<String> urls = getIntent().getStringArrayListExtra("image_urls");
        ArrayList<NineGridItem> items = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                NineGridItem item = new NineGridItem();
                item.setBigImageUrl(url);
                item.setThumbnailUrl(url);
                items.add(item);
            }
        }
        getIntent().putExtra(IMAGE_INFO, items);
        getIntent().putExtra(CURRENT_ITEM, getIntent().getIntExtra("position", 0));
        super.onCreate(savedInstanceState);
    }
}
