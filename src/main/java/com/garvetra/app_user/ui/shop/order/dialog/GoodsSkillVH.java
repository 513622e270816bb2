/*
 * Finds the sale-time text, close icon and list in the dialog window once, in the constructor, and
 * holds them as final fields that GoodSkillDialog reads through mVH.
 */
package com.garvetra.app_user.ui.shop.order.dialog;

import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.sytelio.basic.base.BasicViewHolder;

public class GoodsSkillVH extends BasicViewHolder {
  public final   TextView time_tv;
    public final ImageView iv_close;
    public final RecyclerView recyclerView;
    @Override
    protected int initLayoutId() {
        return R.layout.dialog_live_skill;
    }

    public GoodsSkillVH(Window view) {
        super(view);
        time_tv=view.findViewById(R.id.time_tv);
        iv_close=view.findViewById(R.id.iv_close);
        recyclerView=view.findViewById(R.id.recyclerView);
    }
}
