/*
 * A row holder for the business tab. It keeps the Context handed over by the fragment, then calls
 * initView once the context is stored.
 */
package com.garvetra.app_user.ui.user.guanzhu;

import android.content.Context;
import android.view.View;

import com.garvetra.app_user.bean.MemberModel;

import function.adapter.viewholder.BaseViewHolder;

public class GZBusinessViewholder extends BaseViewHolder {

	/**
	 * Set only by the constructor.
	 */
	private Context context = null;

	public GZBusinessViewholder(View itemView, Context context) {
		super(itemView);
		this.context = context;

		initView();
	}

	private void initView() {
	}


	public void updateItem(MemberModel memberModel) {
	}

}
