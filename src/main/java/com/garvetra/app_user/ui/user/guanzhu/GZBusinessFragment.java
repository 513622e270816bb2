/*
 * A tab page built on RefreshFragment. loadListData supplies six null entries, and getViewHolder
 * inflates item_business into a GZBusinessViewholder for each row, with 10dp spacing between rows.
 */
package com.garvetra.app_user.ui.user.guanzhu;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

public class GZBusinessFragment extends RefreshFragment {

	private String mTitle;					//TAB标题

	/**
	 * The title is stored on the new instance's field, not in a Bundle of arguments.
	 */
	public static GZBusinessFragment getInstance(String title) {
		GZBusinessFragment sf = new GZBusinessFragment();
		sf.mTitle = title;
		return sf;
	}

	@Override
	protected int getSpacingInPixels() {
		// Row spacing in pixels, read from the dp_10 dimension.
		return getResources().getDimensionPixelSize(R.dimen.dp_10);
	}

	/** 加载列表 */
	@Override
	public void loadListData() {

		// Six null entries produce six rows, and each row is bound with a null item.
		ArrayList<Object> list = new ArrayList<>();

		for (int i = 0; i < 6; i ++) {
			list.add(null);
		}

		setListData(list);
	}

	@Override
	public RecyclerView.ViewHolder getViewHolder(int ViewType) {
		GZBusinessViewholder viewholder = new GZBusinessViewholder(inflateContentView(R.layout.item_business), mContext);

		return viewholder;
	}

	@Override
	public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object item) {
		GZBusinessViewholder viewholder = (GZBusinessViewholder)holder;
	}
}
