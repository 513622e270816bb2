/*
 * Shows a ticker of users tied to a goods ticket, with a circular avatar and nickname on each row.
 * Setting a ticket sends a ShoppingApi request with the current user id and the ticket's id and
 * type. On success, the "data" array is parsed into UserInfoBean objects and handed to setData,
 * which inflates one row per user and starts flipping. The view starts hidden and becomes visible
 * only when that list is non-empty. Flipping stops when the view leaves the window.
 */
package com.garvetra.app_user.ui.life.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.life.api.ShoppingApi;
import com.garvetra.app_user.ui.life.model.goodsticket.GoodsTicket;
import com.garvetra.app_user.util.ListUtil;

import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;

import model.UserInfoBean;

import org.json.JSONArray;

public class BuyTipsView extends ViewFlipper {

    /**
     * Supplies the id and type sent with the request; while it is null, getCouponUserList sends
     * nothing.
     */
    private GoodsTicket goodsTicket;

    public BuyTipsView(Context context) {
        this(context, null);
    }

    public BuyTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each row slides in from the bottom and out through the top, and a new row appears every
        // 2000 ms.
        setInAnimation(context, R.anim.slide_in_bottom);
        setOutAnimation(context, R.anim.slide_out_top);

        setFlipInterval(2000);
        // Stays hidden until setData receives at least one user, so an empty or failed response
        // never shows a blank strip.
        setVisibility(GONE);
    }

    public void setGoodsTicket(GoodsTicket goodsTicket) {
        this.goodsTicket = goodsTicket;
        // Every call sends a new request.
        getCouponUserList();
    }

    private void getCouponUserList() {
        if (goodsTicket != null) {
            ShoppingApi shoppingApi = new ShoppingApi(getContext(), restApi -> {
                // Only responses that pass ApiHelper.filterError are parsed; any other response
                // leaves the view as it was.
                if (ApiHelper.filterError(restApi)) {
                    JSONArray jsonArray = JSONUtils.getJSONArray(restApi.responseData, "data", null);
                    ArrayList<UserInfoBean> userInfoList = JSONUtils.getObjectList(jsonArray, UserInfoBean.class);
                    setData(userInfoList);
                }
            });
            shoppingApi.getCouponUserList(AppContext.getInstance().getUserId_2(), goodsTicket.getId(), goodsTicket.getType());
        }
    }

    /**
     * Appends one row per user with addView and does not remove existing children, so rows from
     * earlier calls stay in the flipper.
     */
    public void setData(ArrayList<UserInfoBean> arrayList) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < ListUtil.sizeOf(arrayList); i++) {
            UserInfoBean userInfoBean = arrayList.get(i);
            // Passing false for attachToRoot gives the row this view's layout params, and addView
            // below attaches it.
            View view = inflater.inflate(R.layout.goods_buy_tips, this, false);
            ImageLoader.loadCircleImage(getContext(), (ImageView) view.findViewById(R.id.image), userInfoBean.getAvatar());
            TextView textView = view.findViewById(R.id.text);
            textView.setText(userInfoBean.getNickName());
            addView(view);
        }
        // Visibility and flipping are decided after all rows are added, so startFlipping runs only
        // when there is at least one row.
        if (ListUtil.isNotEmpty(arrayList)) {
            setVisibility(VISIBLE);
            startFlipping();
        } else {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the flip timer so it does not keep advancing a view that is off screen.
        stopFlipping();
    }
}
