/*
 * A tab page built on RefreshFragment. loadListData supplies six null entries, and getViewHolder
 * wraps an inflated item_store view in the shared BaseViewHolder, with 10dp spacing between rows.
 */
package com.garvetra.app_user.ui.user.guanzhu;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;

import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

public class GZStoreFragment extends RefreshFragment {

	private String mTitle;					//TAB标题

	/**
	 * The title is stored on the new instance's field, not in a Bundle of arguments.
	 */
	public static GZStoreFragment getInstance(String title) {
		GZStoreFragment sf = new GZStoreFragment();
		sf.mTitle = title;
		return sf;
	}

	@Override
	protected int getSpacingInPixels() {
		return getResources().getDimensionPixelSize(R.dimen.dp_10);
	}

	/** 加载列表 */
	@Override
	public void loadListData() {

		ArrayList<Object> list = new ArrayList<>();

		// Six null entries produce six rows, and each is bound with a null item.
		for (int i = 0; i < 6; i ++) {
			list.add(null);
		}

		setListData(list);
	}

	@Override
	public RecyclerView.ViewHolder getViewHolder(int ViewType) {
		return new BaseViewHolder(inflateContentView(R.layout.item_store));
	}

	@Override
	public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object item) {
		BaseViewHolder baseHolder = (BaseViewHolder) holder;
	}
}
