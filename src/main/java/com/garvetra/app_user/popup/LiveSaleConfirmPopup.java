/*
 * Shows a centred confirmation dialog for a live flash sale. It displays the sale time and a list
 * of goods specifications. An optional bottom bar holds ignore and submit buttons. All three
 * buttons route through onClick: the two bar buttons report a code to the listener, and every
 * click then dismisses the dialog.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.shop.model.GoodsNormsModel;
import com.sytelio.basic.adapter.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveSaleConfirmPopup extends CenterPopupView implements View.OnClickListener {

    /**
     * onSelect receives 1 for the ignore button and 2 for the submit button.
     */
    public interface BtnClickListener {
        public void onSelect(int ionSelect);
    }

    private BtnClickListener btnClickListener;

    /**
     * When false, the bottom bar with the ignore and submit buttons is removed from layout, so
     * only the close button can end the dialog.
     */
    private boolean showBottom;
    private String tTime;
    private List<GoodsNormsModel> tGoodsNormsModels;


    private TextView mTimeTV;
    private RecyclerView mRecyclevView;

    private ImageButton  mCloseBtn;

    private Button mIgnoreBtn;
    private Button mSubmitBtn;

    private LinearLayout mBottomBtnLL;

    public LiveSaleConfirmPopup(Context context) {
        // Defaults to showing the bottom bar, an empty time and an empty list.
        this(context,true,"",new ArrayList<>());
    }

    public LiveSaleConfirmPopup(Context context, boolean showBottom) {
        this(context,showBottom,"",new ArrayList<>());
    }

    public LiveSaleConfirmPopup(Context context, boolean showBottom, String time, List<GoodsNormsModel> goodsNormsModels) {
        super(context);
        this.showBottom = showBottom;
        tTime = time;
        tGoodsNormsModels = goodsNormsModels;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_sale_confirm_coupon;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTimeTV = findViewById(R.id.time_tv);
        mCloseBtn = findViewById(R.id.close_btn);
        mRecyclevView = findViewById(R.id.recycleView);
        mIgnoreBtn = findViewById(R.id.ignore_btn);
        mSubmitBtn = findViewById(R.id.submit_btn);
        mBottomBtnLL = findViewById(R.id.bottom_btn_ll);
        if(showBottom) {
            mBottomBtnLL.setVisibility(VISIBLE);
        } else {
            mBottomBtnLL.setVisibility(GONE);
        }
        mCloseBtn.setOnClickListener(this);
        mIgnoreBtn.setOnClickListener(this);
        mSubmitBtn.setOnClickListener(this);
        // The time is appended as given, so the default empty string leaves only the label.
        mTimeTV.setText("直播秒杀时间:"+ tTime);
        mRecyclevView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each row sets only its background. Even layout positions are white and odd ones use the
        // parsed color, so rows 0, 1 and 2 alternate white, tinted, white.
        CommonAdapter<GoodsNormsModel> mAdapter = new CommonAdapter<GoodsNormsModel>(R.layout.item_local_sale_confirm, tGoodsNormsModels) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, GoodsNormsModel goodsNormsModel) {
                LinearLayout content_ll = baseViewHolder.getView(R.id.content_ll);
                TextView color_tv = baseViewHolder.getView(R.id.color_tv);
                TextView price_tv = baseViewHolder.getView(R.id.price_tv);
                TextView discount_price_tv = baseViewHolder.getView(R.id.discount_price_tv);
                //todo 虚假赋值不能使用
                if(baseViewHolder.getLayoutPosition()%2==0) {
                    //偶数
                    content_ll.setBackgroundColor(0xffffffff);
                } else {
                    //奇数
                    content_ll.setBackgroundColor(Color.parseColor("#FFF8F9"));
                }
            }
        };
        // Both load-more switches are off, so the list shows only the models passed in and never
        // asks for more.
        mAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mRecyclevView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        // The close button has no case here, and every click reaches dismiss after any listener
        // call.
        switch (view.getId()) {
            case R.id.ignore_btn:
                if(btnClickListener != null) {
                    btnClickListener.onSelect(1);
                }
                break;
            case R.id.submit_btn:
                if(btnClickListener != null) {
                    btnClickListener.onSelect(2);
                }
                break;
        }
        dismiss();
    }

    /**
     * The listener is read at click time, so setting it after the dialog is shown still takes
     * effect.
     */
    public void setBtnClickListener(BtnClickListener listener) {
        this.btnClickListener = listener;
    }
}
