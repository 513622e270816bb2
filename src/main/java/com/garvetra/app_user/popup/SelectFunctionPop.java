/*
 * Shows a bottom sheet list of FunctionModel rows, each with an icon and a name, and hands the
 * tapped model to the callback before closing. Icons come either from a drawable resource id or,
 * when that id is not positive, from an image path loaded through ImageLoader. The cancel button
 * closes without calling back.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.brand.model.FunctionModel;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.callback.ICallback1;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.DividerItemDecoration;

import java.util.ArrayList;

public class SelectFunctionPop extends BottomPopupView {

    private RecyclerView function_list;
    private TextView txtCancel;

    private ArrayList<FunctionModel> functionModels;
    /**
     * Constructor context, used for the layout manager, the divider and image loading.
     */
    private Context context;

    private ICallback1<FunctionModel> callback1;

    @Override
    protected void onCreate() {
        super.onCreate();

        initView();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_item;

    }

    public SelectFunctionPop(Context context, ArrayList<FunctionModel> functionModels, ICallback1<FunctionModel> callback1) {
        super(context);
        this.functionModels = functionModels;
        this.context = context;
        this.callback1 = callback1;
    }

    private void initView() {
        function_list = (RecyclerView) findViewById(R.id.list);
        txtCancel = (TextView) findViewById(com.selmevia.foundation.R.id.txt_cancel);

        function_list.setLayoutManager(new LinearLayoutManager(context));
        function_list.addItemDecoration(new DividerItemDecoration(context, 1));
        function_list.setAdapter(new BaseRecyclerViewAdapter(context, functionModels) {
            @Override
            public void setUpData(RecyclerView.ViewHolder viewHolder, int position, int viewType, Object data) {
                BaseViewHolder holder = (BaseViewHolder) viewHolder;
                ImageView ivFunction = (ImageView) holder.findViewById(R.id.iv_function);
                TextView functionName = (TextView) holder.findViewById(R.id.function_name);

                FunctionModel functionModel = (FunctionModel) data;

                // A zero or negative image id means no bundled drawable, so the path is loaded
                // instead; for example an image of 0 uses getImagePath, while any positive id is
                // set directly as a resource.
                if (functionModel.getImage() <= 0) {
                    ImageLoader.loadImage(SelectFunctionPop.this.context, ivFunction, functionModel.getImagePath());
                } else {
                    ivFunction.setImageResource(functionModel.getImage());
                }

                functionName.setText(functionModel.getName());

                // The row click reports the bound model; with no callback set the tap does nothing
                // and the sheet stays open.
                holder.itemView.setOnClickListener(v -> {
                    if (callback1 != null) {
                        callback1.callback(functionModel);
                        dismiss();
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                // All rows share one layout and a plain BaseViewHolder, so setUpData looks up the
                // icon and name views by id on each bind.
                return new BaseViewHolder(inflateItemView(R.layout.item_list_function, viewGroup));
            }
        });

        txtCancel.setOnClickListener(v -> {
            dismiss();
        });
    }
}
