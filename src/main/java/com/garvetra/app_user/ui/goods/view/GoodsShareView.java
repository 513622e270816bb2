/*
 * An image view that, when clicked, opens a share dialog for the current product. share collects
 * the product's name, title, first type "1" image URL and a share link built from the host and
 * product id, then passes them to ShareBottomDialog as an HTML share. setGoods supplies the
 * product, and until it is called a click does nothing.
 */
package com.garvetra.app_user.ui.goods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.garvetra.app_user.dialog.ShareBottomDialog;
import com.garvetra.app_user.model.Images;
import com.garvetra.app_user.ui.goods.model.Goods;
import com.garvetra.app_user.util.ListUtil;
import com.garvetra.app_user.util.StringUtil;
import com.wb.base.constant.SystemApi;

public class GoodsShareView extends AppCompatImageView  {
    private Goods goods;

    public GoodsShareView(Context context) {
        this(context, null);
    }

    public GoodsShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The click listener is installed in the constructor, so every instance shares on click
        // without further setup.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }


    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public void share() {
        // With no product set, share returns silently.
        if (goods != null) {
            String imageUrl = "";
            // Scans the images in order and takes the URL of the first non-null entry of type "1";
            // if none matches, the thumbnail URL stays an empty string.
            for (int i = 0; i < ListUtil.sizeOf(goods.imgs); i++) {
                Images images = goods.imgs.get(i);
                if (images != null) {
                    if (StringUtil.equal(images.type, "1")) {
                        imageUrl = images.url;
                        break;
                    }
                }
            }
            new ShareBottomDialog.Builder(getContext())
                    .setTitle(goods.name)
                    .setContent(goods.title)
                    .setThumbImageUrl(imageUrl)
                    .setUrl(getShareDetailUrl(goods.id))
                    .setType(ShareBottomDialog.shareType.HTML.type)
                    .show();
        }
    }

    private static String getShareDetailUrl(String goodsId) {
        // The id is appended directly after the host, so for host H and id 42 this yields H
        // followed by "goodShare?id=42"; the host is expected to end with its own separator.
        return String.format("%sgoodShare?id=%s", SystemApi.getHost(),goodsId);
    }
}
