/*
 * Shows a single shop appraisal: the reviewer, photos, text, star score, price per person, the
 * shop's own rating, the comment count and a box where the current user can reply. appraiseId is
 * read from the "commentId" extra in initData, and it must be set before onCreate uses it, after
 * super.onCreate, to request the detail and to set up the comment fragment. The
 * ShoppingAppraiseApi callback sends a parsed appraisal to drawMainView. drawMainView stores the
 * appraisal for the image-click handler and fills both the reviewer section and the shop section.
 */
package com.garvetra.app_user.ui.life.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.model.Images;
import com.garvetra.app_user.ui.fulldisplayimg.FullScreenDisplayActivity;
import com.garvetra.app_user.ui.goods.view.GoodsDetailImageSlider;
import com.garvetra.app_user.ui.life.activity.fragment.ShoppingAppraiseCommentListFragment;
import com.garvetra.app_user.ui.life.api.ShoppingAppraiseApi;
import com.garvetra.app_user.ui.life.model.ShoppingAppraise;
import com.garvetra.app_user.ui.life.view.ShoppingAppraiseDetailSendView;
import com.garvetra.app_user.util.ListUtil;
import com.garvetra.app_user.util.NumberUtil;

import function.base.activity.BaseActivity;
import function.status.DataStatus;
import function.status.DataStatusHelper;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;

import java.util.concurrent.atomic.AtomicIntegerArray;

import model.UserInfoBean;

public class ShoppingAppraiseDetailsActivity extends BaseActivity {
    @BindView(R.id.user_icon)
    public ImageView userIcon;
    @BindView(R.id.user_name)
    public TextView userName;
    @BindView(R.id.date)
    public TextView createTime;
    @BindView(R.id.goodsDetailImageSlider)
    public GoodsDetailImageSlider goodsDetailImageSlider;
    @BindView(R.id.content)
    public TextView content;
    @BindView(R.id.score)
    public TextView score;
    @BindView(R.id.score_bar)
    public RatingBar scoreBar;
    @BindView(R.id.average_price)
    public TextView averagePrice;

    @BindView(R.id.shopping_icon)
    public ImageView shoppingIcon;
    @BindView(R.id.shopping_name)
    public TextView shoppingName;
    @BindView(R.id.shopping_score)
    public TextView shoppingScore;
    @BindView(R.id.shopping_score_bar)
    public RatingBar shoppingScoreBar;

    @BindView(R.id.comment_count)
    public TextView commentCount;

    @BindView(R.id.shoppingAppraiseDetailSendView)
    public ShoppingAppraiseDetailSendView shoppingAppraiseDetailSendView;

    @BindView(R.id.current_user_box)
    public View currentUserBox;
    @BindView(R.id.current_user_icon)
    public ImageView currentUserIcon;

    /**
     * Stays null until the first successful load. The image click handler reads imageList from it.
     */
    private ShoppingAppraise shoppingAppraise;
    private String appraiseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setOnRetryListener(() -> {
            updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
            getShoppingAppraiseDetail(appraiseId);
        });
        super.onCreate(savedInstanceState);

        updateLoadingStatus(DataStatusHelper.getLoadingDataStatus());
        getShoppingAppraiseDetail(appraiseId);

        initCommentList();
    }

    private void initCommentList() {
        ShoppingAppraiseCommentListFragment commentListFragment = (ShoppingAppraiseCommentListFragment) getSupportFragmentManager().findFragmentById(R.id.commentListFragment);
        commentListFragment.setCommentCountCallBack(new ShoppingAppraiseCommentListFragment.CommentCountCallBack() {
            @Override
            public void onCallCommentCount(int number) {
                // The count is placed in the label, so a value of 3 shows as "评论（3）".
                commentCount.setText(String.format("评论（%s）", number));
            }
        });
        // The id is passed after the count callback is registered.
        commentListFragment.setAppraiseId(appraiseId);
    }

    private void getShoppingAppraiseDetail(String appraiseId) {
        ShoppingAppraiseApi shoppingAppraiseApi = new ShoppingAppraiseApi(this, baseRestApi -> {
            // If the screen is already closing, the reply is ignored so nothing is drawn into it.
            if (isFinishing()) {
                return;
            }

            DataStatus dataStatus = ApiHelper.getDataStatus(baseRestApi);
            // A status of 2 with no response data becomes 1, and data that fails to parse becomes
            // 3. Other statuses go to the status layout unchanged.
            if (dataStatus.getStatus() == 2) {
                if (baseRestApi.responseData == null) {
                    dataStatus.setStatus(1);
                } else {
                    ShoppingAppraise shoppingAppraise = JSONUtils.getObject(baseRestApi.responseData, ShoppingAppraise.class);

                    if (shoppingAppraise != null) {
                        drawMainView(shoppingAppraise);
                    } else {
                        dataStatus.setStatus(3);
                    }
                }
            }

            updateLoadingStatus(dataStatus);
        });
        shoppingAppraiseApi.getAppraiseDetail(appraiseId);
    }

    private void drawCurrentUserBox() {
        // The current user's profile is read from the app preferences to show their avatar.
        UserInfoBean userInfoBean = AppContext.getInstance().getAppPref().getUserInfo1();

        ImageLoader.loadCircleImage(this, currentUserIcon, userInfoBean.avatar);

        currentUserBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the box is passed to the send view's own click handling.
                shoppingAppraiseDetailSendView.performClick();
            }
        });
    }

    private void drawMainView(ShoppingAppraise shoppingAppraise) {
        this.shoppingAppraise = shoppingAppraise;

        // The slider is hidden first and shown again only when images exist, so a reload with no
        // images does not leave old photos visible.
        goodsDetailImageSlider.setVisibility(View.GONE);

        drawCurrentUserBox();

        if (shoppingAppraise != null) {
            ImageLoader.loadCircleImage(this, userIcon, shoppingAppraise.avatar);
            userName.setText(shoppingAppraise.nickName);
            createTime.setText(shoppingAppraise.createTime);

            if (ListUtil.isNotEmpty(shoppingAppraise.getImages())) {
                goodsDetailImageSlider.setImages(null, shoppingAppraise.getImages());
                goodsDetailImageSlider.setVisibility(View.VISIBLE);
            }

            content.setText(shoppingAppraise.content);

            // The star count is parsed with 5f as the fallback argument. For example, "4.5" shows
            // as "4.5" and also sets the rating bar to 4.5.
            float starCount = NumberUtil.parseFloat(shoppingAppraise.starCount, 5f);
            score.setText(String.valueOf(starCount));
            scoreBar.setRating(starCount);

            // The price goes into a per-person label, so "30" shows as "¥30 / 人".
            averagePrice.setText(String.format("¥%s / 人", shoppingAppraise.money));

            drawShoppingInfo(shoppingAppraise);

            // The send view gets the shop's bizId and this appraisal's id.
            shoppingAppraiseDetailSendView.setParams(shoppingAppraise.bizId, appraiseId);
        }
    }

    private void drawShoppingInfo(ShoppingAppraise shoppingAppraise) {
        if (shoppingAppraise != null) {
            ImageLoader.loadImage(this, shoppingIcon, shoppingAppraise.shopImage);
            shoppingName.setText(shoppingAppraise.shopName);

            // The shop rating is taken from appraiseSource and parsed the same way as the
            // reviewer's stars, with 5f as the fallback.
            float starCount = NumberUtil.parseFloat(shoppingAppraise.appraiseSource, 5f);
            shoppingScore.setText(String.valueOf(starCount));
            shoppingScoreBar.setRating(starCount);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.life_shopping_appraise_detail;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("评价详情").builder();
    }

    @Override
    protected void initView() {
        goodsDetailImageSlider.setOnItemClickListener(new GoodsDetailImageSlider.OnItemClickListener() {
            @Override
            public void onItemClick(Images images, int index) {
                Intent intent = new Intent(mContext, FullScreenDisplayActivity.class);
                Bundle bundle = new Bundle();
                // The slider is only visible after drawMainView has set shoppingAppraise, so the
                // full-screen viewer gets the whole image list and starts at the image that was
                // tapped.
                bundle.putStringArrayList("image_urls", shoppingAppraise.imageList);
                bundle.putInt("position", index);
                intent.putExtras(bundle);
                // Start location is never filled in, so both coordinates are 0
                AtomicIntegerArray atomicIntegerArray = new AtomicIntegerArray(new int[2]);
                intent.putExtra("locationX", atomicIntegerArray.get(0));
                intent.putExtra("locationY", atomicIntegerArray.get(1));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // The key must match the one that getIntent writes.
        appraiseId = getIntent().getStringExtra("commentId");
    }

    public static Intent getIntent(Context context, String commentId) {
        return new Intent(context, ShoppingAppraiseDetailsActivity.class).putExtra("commentId", commentId);
    }

    @Override
    public boolean isWithStateLayout() {
        return true;
    }
}
