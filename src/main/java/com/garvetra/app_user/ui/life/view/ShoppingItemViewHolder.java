/*
 * Binds one store record to a list row: logo, name, a star score shown both as text and on a
 * rating bar, a distance label and coupon tags. Rows come from create, which inflates the row
 * layout without attaching it to the parent. The constructor looks up every child view once, so
 * bind only sets data on each reuse. hideCardView is an optional extra step for callers that want
 * the card's corners squared off.
 */
package com.garvetra.app_user.ui.life.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.model.Store;
import com.garvetra.app_user.util.DistanceUtil;
import com.garvetra.app_user.util.NumberUtil;

import function.data.Bindable;
import function.utils.imageloader.ImageLoader;
import function.widget.recyclerview.SimpleViewHolder;

/**
 * 店铺列表item View
 */
public class ShoppingItemViewHolder extends SimpleViewHolder implements Bindable<Store> {
    /**
     * Taken from the row view, so image loading in bind needs no context passed in from outside.
     */
    private Context context;

    private ImageView shopIcon;
    private TextView shoppingName;
    private TextView score;
    private RatingBar scoreBar;
    private TextView distance;//店铺距离
    private CouponTagView couponTagView;
    /**
     * Looked up like the other children, but hideCardView checks it for null, so it also works
     * with layouts that have no card.
     */
    private CardView cardView;

    public ShoppingItemViewHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();

        shopIcon = itemView.findViewById(R.id.shop_icon);
        shoppingName = itemView.findViewById(R.id.shopping_name);
        score = itemView.findViewById(R.id.score);
        scoreBar = itemView.findViewById(R.id.score_bar);
        distance = itemView.findViewById(R.id.distance);
        couponTagView = itemView.findViewById(R.id.couponTagView);
        cardView = itemView.findViewById(R.id.cardView);
    }

    public void hideCardView() {
        if (cardView != null) {
            cardView.setRadius(0);
        }
    }


    public static ShoppingItemViewHolder create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.life_shoping_list_item, parent, false);
        return new ShoppingItemViewHolder(view);
    }

    @Override
    public void bind(Store data) {
        ImageLoader.loadRoundImage(context, shopIcon, data.storeLogo, 10);
        shoppingName.setText(data.storeName);

        // One parsed float feeds both the text label and the rating bar, so the two always show
        // the same score.
        float star = NumberUtil.parseFloat(data.commentStar, 5);

        score.setText(String.valueOf(star));
        scoreBar.setRating(star);
        shoppingName.setText(data.storeName);

        distance.setText(DistanceUtil.getDistance(data.distance));
        // A distance of exactly 0 hides the label, so a store with distance 0 shows no distance
        // text. Any other value, such as 1200, shows whatever DistanceUtil formats.
        distance.setVisibility((data.distance == 0)? View.GONE:View.VISIBLE);

        couponTagView.setData(data.coupons);
    }
}
