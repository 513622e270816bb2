/*
 * Product panel for the live room that binds its child views once they are inflated, strikes
 * through the original price and shows a row of ten selectable tags. initData builds the tags and
 * their color sets from mCurColorPosition, and a tag click stores the new position and rebuilds
 * them, so the highlight follows the last clicked tag.
 */
package com.garvetra.app_user.ui.live.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.garvetra.app_user.R;

import java.util.ArrayList;
import java.util.List;

public class LiveVerticalGoodsLayout extends LinearLayout {

    private RelativeLayout mImgRl;
    private ImageView mGoodsImg;
    private TextView mGoodsTitleTv, mGoodsSizeTv, mDiscountPriceTv, mPriceTv, mStockTv, mCountTv;
    private TagContainerLayout mTagContainerLayout;
    private ImageButton mJianBtn,mJiaBtn;
    private Button mSubmitBtn;

    public LiveVerticalGoodsLayout(Context context) {
        super(context);
    }

    public LiveVerticalGoodsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveVerticalGoodsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LiveVerticalGoodsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mImgRl = findViewById(R.id.img_rl);
        mGoodsImg = findViewById(R.id.goods_img);
        mGoodsTitleTv = findViewById(R.id.goods_title_tv);
        mGoodsSizeTv = findViewById(R.id.goods_size_tv);
        mDiscountPriceTv = findViewById(R.id.discount_price_tv);
        mPriceTv = findViewById(R.id.price_tv);
        mStockTv = findViewById(R.id.stock_tv);
        mTagContainerLayout = findViewById(R.id.tagContainerLayout);
        mJianBtn = findViewById(R.id.jian_btn);
        mCountTv = findViewById(R.id.count_tv);
        mJiaBtn = findViewById(R.id.jia_btn);
        mSubmitBtn = findViewById(R.id.submit_btn);

        // setFlags adds strike-through to the existing paint flags, crossing out the original
        // price.
        mPriceTv.getPaint().setFlags(mPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // initData has to run after the lookups because it uses mTagContainerLayout.
        initData();
        configActions();
    }

    /**
     * Index of the highlighted tag; it starts at 0, so the first tag is highlighted at first.
     */
    private int mCurColorPosition = 0;

    private void initData() {
        List<String> tags = new ArrayList<>();
        List<int[]> colors = new ArrayList<>();
        // Ten tags are built, labelled with the fixed text followed by 0 through 9, each with its
        // own four-color array at the same index.
        for (int i=0;i<10;i++) {
            tags.add("中国" + i);
            // The chosen tag gets the pink values in the two middle slots and every other tag gets
            // grey and dark, for example with position 3 only the tag ending in 3 is pink.
            if (i == mCurColorPosition) {
                int[] color = new int[] {Color.WHITE, Color.parseColor("#FF6582"), Color.parseColor("#FF6582"), Color.WHITE};
                colors.add(color);
            } else {
                int[] color = new int[] {Color.WHITE, Color.parseColor("#CCCCCC"), Color.parseColor("#222222"), Color.WHITE};
                colors.add(color);
            }
        }
        // The tag and color lists are passed together and matched by index, which is why both are
        // filled in the same loop.
        mTagContainerLayout.setTags(tags, colors);
    }

    private void configActions() {
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mJiaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mJianBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mTagContainerLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                // Storing the clicked index and rebuilding every tag moves the highlight, for
                // example clicking position 4 turns tag 4 pink and tag 0 grey.
                mCurColorPosition = position;
                initData();
            }

            @Override
            public void onTagLongClick(int position, String text) {

            }

            @Override
            public void onSelectedTagDrag(int position, String text) {

            }

            @Override
            public void onTagCrossClick(int position) {

            }
        });
    }

}
