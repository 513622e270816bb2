/*
 * Holds the views of one appraise row and fills them from a ShoppingAppraise in bind. The
 * constructor looks up every view once, and bind only sets values, so a recycled row is fully
 * overwritten, including the image's visibility.
 */
package com.garvetra.app_user.ui.life.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.life.model.ShoppingAppraise;
import com.garvetra.app_user.util.ListUtil;
import com.garvetra.app_user.util.NumberUtil;

import function.data.Bindable;
import function.utils.imageloader.ImageLoader;
import function.widget.recyclerview.SimpleViewHolder;

/**
 * One appraise row (life_shopping_comment_item), also when it is wrapped with a header or footer:
 * the views are looked up anywhere under the item view.
 */
public class ShoppingAppraiseHolder extends SimpleViewHolder implements Bindable<ShoppingAppraise> {
    /**
     * Kept for the image loader calls in bind.
     */
    private final Context context;
    private final ImageView userIcon;
    private final TextView userName;
    private final TextView date;
    private final RatingBar scoreBar;
    private final TextView averagePrice;
    private final TextView content;
    private final ImageView image;

    public ShoppingAppraiseHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        userIcon = itemView.findViewById(R.id.user_icon);
        userName = itemView.findViewById(R.id.user_name);
        date = itemView.findViewById(R.id.date);
        scoreBar = itemView.findViewById(R.id.score_bar);
        averagePrice = itemView.findViewById(R.id.average_price);
        content = itemView.findViewById(R.id.content);
        image = itemView.findViewById(R.id.image);
    }

    @Override
    public void bind(ShoppingAppraise data) {
        // The avatar is loaded as a circle; data.avatar goes straight to ImageLoader.
        ImageLoader.loadCircleImage(context, userIcon, data.avatar);
        userName.setText(data.nickName);
        date.setText(data.createTime);
        // starCount is parsed with 5f passed as the fallback value.
        scoreBar.setRating(NumberUtil.parseFloat(data.starCount, 5f));
        // For example, a money of 50 shows "¥50 / 人".
        averagePrice.setText(String.format("¥%s / 人", data.money));
        content.setText(data.content);
        // Only the first picture is shown in the row; the detail page shows them all.
        if (ListUtil.isNotEmpty(data.imageList)) {
            ImageLoader.loadRoundImage(context, image, data.imageList.get(0), 5);
            image.setVisibility(View.VISIBLE);
        } else {
            // Hiding the image is needed on rows without pictures, because a recycled row may
            // still show the previous appraise's picture.
            image.setVisibility(View.GONE);
        }
    }
}
