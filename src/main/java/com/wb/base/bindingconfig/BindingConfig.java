/*
 * Static binding adapters that layouts use through custom attributes, for images, height and top
 * margin.
 */
package com.wb.base.bindingconfig;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 数据绑定布局里用到的属性设置
 */
public class BindingConfig {

    /**
     * 加载网络图片；placeholder 为 0 时不设占位图，circle 为 true 时裁成圆形
     */
    @BindingAdapter(value = {"imageUrl", "placeholder", "circle"}, requireAll = false)
    public static void loadImage(ImageView imageView, String url, int placeholder, boolean circle) {
        // With requireAll=false, data binding passes 0 and false for attributes the layout leaves
        // out. An empty options object then loads the plain image.
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        if (circle) {
            options = options.circleCrop();
        }
        // Glide is tied to the view's Context, so the load follows that Context's lifecycle.
        Glide.with(imageView.getContext()).load(url).apply(options).into(imageView);
    }

    @BindingAdapter("layout_height")
    public static void setHeight(View view, int height) {
        // A view that is not yet attached to a parent has null params and is left unchanged.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    @BindingAdapter("layout_marginTop")
    public static void setTopMargin(View view, int topMargin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only parents whose params support margins are changed. Other params are silently
        // ignored.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = topMargin;
            view.setLayoutParams(params);
        }
    }
}
