/*
 * Shows one RSListLifeCoupon in a store activity list. The constructor stores the Context and
 * calls initView at once, so every view is found by id before updateItem can be called. updateItem
 * then copies the title, prices, distance and sales count into the views and loads the image.
 */
package com.garvetra.app_user.ui.client.shop.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.shop.model.RSListLifeCoupon;

import function.adapter.viewholder.BaseViewHolder;
import function.utils.imageloader.ImageLoader;
import function.widget.shapeview.view.SuperShapeImageView;

public class StoreActivityViewHolder extends BaseViewHolder {


	private TextView tv_title;
	private TextView tv_price;
	private TextView tv_location;
	private TextView tv_oldPrice;
	private TextView tv_sales;
	private SuperShapeImageView iv_img;
	/**
	 * Stored only for the image loader in updateItem.
	 */
	private Context context=null;

	public StoreActivityViewHolder(View itemView,Context context) {
		super(itemView);
		this.context=context;
		initView(itemView);
	}

	private void initView(View view){
		tv_title= view.findViewById(R.id.tv_title);
		tv_price= view.findViewById(com.wb.base.R.id.tv_price);
		tv_location= view.findViewById(R.id.tv_location);
		tv_oldPrice= view.findViewById(R.id.tv_oldPrice);
		// Strike-through is set once here because the TextView lives as long as the holder.
		// It is added to the paint's other flags.
		tv_oldPrice.getPaint().setFlags(tv_oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		tv_sales= view.findViewById(R.id.tv_sales);
		iv_img=view.findViewById(R.id.iv_img);
	}

	/**
	 * Puts a full-width "＜" before the distance and a fixed label before the sale count. A
	 * distance of "2km" shows "＜2km".
	 */
	public void updateItem(RSListLifeCoupon model){
		tv_title.setText(model.getName());
		tv_price.setText(model.getPrice());
		tv_location.setText("＜"+model.getDistance());
		tv_oldPrice.setText(model.getOriginalPrice());
		tv_sales.setText(String.format("销量：%s",model.getSaleCount()));
		// Uses the Context passed to the constructor, not one taken from itemView.
		ImageLoader.loadImage(context,iv_img,model.getImagePath());
	}
	
	
}
