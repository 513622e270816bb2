/*
 * Row holder for a store's live list, built on the plain BaseViewHolder. The constructor keeps the
 * given Context and then calls initView, which finds six text views and two SuperShapeImageView
 * images by id once. updateItem takes a MemberModel.
 */
package com.garvetra.app_user.ui.client.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.MemberModel;

import function.adapter.viewholder.BaseViewHolder;
import function.widget.shapeview.view.SuperShapeImageView;

public class StoreLiveViewholder extends BaseViewHolder {

	private TextView appraise_count_tv;
	private TextView view_count_tv;
	private TextView small_name_tv;
	private TextView small_price_tv;
	private TextView goods_name_tv;
	private TextView des_tv;
	private SuperShapeImageView iv_goods_image;
	private SuperShapeImageView small_img;
	/**
	 * Held for the row's lifetime, so it follows whatever Context the adapter passes in.
	 */
	private Context context=null;

	/**
	 * initView runs right after super, so every view field is set before the holder is returned.
	 */
	public StoreLiveViewholder(View itemView, Context context) {
		super(itemView);
		this.context=context;
		initView(itemView);
	}

	private void initView(View view){
		appraise_count_tv= view.findViewById(R.id.appraise_count_tv);
		view_count_tv= view.findViewById(R.id.view_count_tv);
		goods_name_tv= view.findViewById(R.id.goods_name_tv);
		des_tv= view.findViewById(R.id.des_tv);
		small_name_tv= view.findViewById(R.id.small_name_tv);
		small_price_tv= view.findViewById(R.id.small_price_tv);
		iv_goods_image= view.findViewById(R.id.iv_goods_image);
		small_img=view.findViewById(R.id.small_img);
	}

	public void updateItem(MemberModel goodsModel){
	}
}
