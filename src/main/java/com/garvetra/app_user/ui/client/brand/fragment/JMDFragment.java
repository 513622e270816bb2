/*
 * Fills a refreshable list with six rows inflated from item_zyd, spaced by the dp_10 dimension. No
 * request is made and no row content is set; getInstance keeps the given title in a field.
 */
package com.garvetra.app_user.ui.client.brand.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.user.fans.viewholder.UserViewHolder;

import function.base.fragment.RefreshFragment;

import java.util.ArrayList;

public class JMDFragment extends RefreshFragment {

    private String mTitle;

    public static JMDFragment getInstance(String title) {
        JMDFragment sf = new JMDFragment();
        sf.mTitle = title;
        return sf;
    }

    @Override
    protected int getSpacingInPixels() {
        return  getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    @Override
    public void loadListData() {
        // Six null entries make the list show six rows, and each row gets null as its data when
        // bound.
        ArrayList<Object> arrayList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            arrayList.add(null);

        }
        setListData(arrayList);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new UserViewHolder(inflateContentView(R.layout.item_zyd));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        // Only the cast is done; neither the holder's views nor the data are touched.
        UserViewHolder viewHolder = (UserViewHolder) holder;
    }
}
