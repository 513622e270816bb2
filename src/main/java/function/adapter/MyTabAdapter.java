/*
 * BaseQuickAdapter that binds each TabBean to a tab row, which must contain views with the ids
 * tv_tab_name and img_indicator. Every visual property follows the item's isSelected flag, so one
 * adapter refresh restyles all tabs.
 */
package function.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selmevia.foundation.R;

import function.bean.TabBean;

import java.util.List;

public class MyTabAdapter extends BaseQuickAdapter<TabBean,BaseViewHolder> {

    private Context mContext;

    public MyTabAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<TabBean> data) {
        super(layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabBean item) {
        TextView tvName = helper.getView(R.id.tv_tab_name);
        ImageView imgIndicator = helper.getView(R.id.img_indicator);
        if (!TextUtils.isEmpty(item.tabName)) {
            tvName.setText(item.tabName);
        } else tvName.setText(" ");
        tvName.setSelected(item.isSelected);
        // setTextSize(float) is in sp units, so a selected tab is 18sp and an unselected one 15sp.
        tvName.setTextSize(item.isSelected ? 18 : 15);
        tvName.setTypeface(Typeface.defaultFromStyle(item.isSelected ? Typeface.BOLD : Typeface.NORMAL));

        // Unselected tabs get a transparent image instead of a hidden view, so the indicator keeps
        // its place in the layout.
        imgIndicator.setImageResource(item.isSelected ? R.mipmap.icon_indicator_select : R.drawable.transparent);
    }
}
