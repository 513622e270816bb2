/*
 * Shows the user's favourited shops as a paged, pull-to-refresh list built on RefreshFragment.
 * loadListData asks UserApi for the page held in the base class's kPage counter and hands the
 * parsed rows to setListData. BindViewHolder fills each row. Tapping the row opens the shop detail
 * screen, and the swipe menu's right action calls cancelCollect. When the server accepts a cancel,
 * cancelCollect edits the base class's list (getList) in place and redraws it through the shared
 * _adapter, so no reload is needed.
 */
package com.garvetra.app_user.ui.client.mine.collect;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.CollectShopBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.life.activity.ShoppingDetailActivity;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.wb.base.custom.RoundAngleImageView;
import com.wb.base.view.RatingBarView;
import com.wb.base.view.easySwipemenuLayout.EasySwipeMenuLayout;

import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;

import org.json.JSONException;

public class CollectShopListFragment extends RefreshFragment<CollectShopBean.ListBean> {

    public static CollectShopListFragment newInstance() {

        return new CollectShopListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collect;
    }

    @Override
    protected int getSpacingInPixels() {
        return 0;
    }

    @Override
    public void loadListData() {
        // A failed call, a null body, an unparsable body or an empty list all fall through to
        // setListData with an empty list, so the base class gets an answer for every page it
        // requests.
        UserApi userApi = new UserApi(getActivity(), baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                if (baseRestApi.responseData != null) {
                    CollectShopBean ob = JSONUtils.getObject(baseRestApi.responseData,
                            CollectShopBean.class);
                    if (ob != null && ob.list != null && ob.list.size() > 0) {
                        setListData(ob.list);
                        return;
                    }
                }
            }
            setListData(new ArrayList());
        });
        // The request is asynchronous, and the callback above runs when it returns; kPage is the
        // page number kept by RefreshFragment.
        userApi.getCollectList("1", kPage);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every viewType uses the same row layout.
        return new BaseViewHolder(inflateContentView(R.layout.item_collect_shop));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int type, int pos, Object item) {
        BaseViewHolder viewHolder = (BaseViewHolder) holder;

        CollectShopBean.ListBean bean = (CollectShopBean.ListBean) item;

        RoundAngleImageView img = (RoundAngleImageView) viewHolder.findViewById(R.id.img);
        TextView tvShopName = (TextView) viewHolder.findViewById(R.id.tv_shop_name);
        TextView tvFraction = (TextView) viewHolder.findViewById(R.id.tv_fraction);
        RatingBarView imgStar = (RatingBarView) viewHolder.findViewById(R.id.img_star);
        TextView tvPrice = (TextView) viewHolder.findViewById(com.wb.base.R.id.tv_price);
        TextView tvAddress = (TextView) viewHolder.findViewById(R.id.tv_address);
        TextView tvDistance = (TextView) viewHolder.findViewById(R.id.tv_distance);
        LinearLayout content = (LinearLayout) viewHolder.findViewById(R.id.content);
        EasySwipeMenuLayout easySwipeMenuLayout =
                (EasySwipeMenuLayout) viewHolder.findViewById(R.id.easySwipeMenuLayout);

        if (bean != null) {
            if (!TextUtils.isEmpty(bean.logoImage)) {
                ImageLoader.loadImage(getActivity(), img, bean.logoImage,
                        R.mipmap.icon_default_image);
            } else {
                img.setImageResource(R.mipmap.icon_default_image);
            }

            // Each text is reset to "" when its field is empty because rows are recycled; without
            // the else branch a reused row would still show the previous shop's text.
            if (!TextUtils.isEmpty(bean.storeName)) {
                tvShopName.setText(bean.storeName);
            } else {
                tvShopName.setText("");
            }

            // The same appraiseSource value is shown as text through %s, whatever its numeric
            // type, and also drives the star count.
            tvFraction.setText(String.format("%s", bean.appraiseSource));

            imgStar.setStar(bean.appraiseSource);


            if (!TextUtils.isEmpty(bean.money)) {
                // For example, money "35" is shown as "¥35/人"; an empty value clears the price.
                tvPrice.setText(String.format("¥%s/人", bean.money));
            } else {
                tvPrice.setText("");
            }

            if (!TextUtils.isEmpty(bean.address)) {
                tvAddress.setText(bean.address);
            } else {
                tvAddress.setText("");
            }

            if (!TextUtils.isEmpty(bean.distance)) {
                tvDistance.setText(bean.distance);
            } else {
                tvDistance.setText("");
            }


            // The listener is set again on each bind so it captures this row's bean; resetStatus
            // closes the swipe menu even when there is no favoriteId to cancel.
            viewHolder.findViewById(R.id.right).setOnClickListener(v -> {

                if (!TextUtils.isEmpty(bean.favoriteId)) {
                    cancelCollect(bean.favoriteId);
                }
                easySwipeMenuLayout.resetStatus();

            });


            // Only the content area opens the shop, so taps on the swipe menu's action never
            // navigate.
            content.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(bean.storeId)) {
                    //店铺详情
                    startActivity(ShoppingDetailActivity.getIntent(getActivity(), bean.storeId));
                }
            });

        }

    }


    /**
     * Sends a cancel request for one favourite id. On success it removes the first list entry
     * whose favoriteId matches, refreshes the whole list and shows a toast; on failure it shows
     * the server's "msg" text if there is one.
     */
    private void cancelCollect(String id) {
        UserApi userApi = new UserApi(getActivity(), baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {

                // getList returns the list the adapter is drawing from, so removing from it
                // changes what is shown once notifyDataSetChanged runs.
                if (getList() != null && getList().size() > 0) {

                    ArrayList<CollectShopBean.ListBean> list = getList();
                    // The break right after remove is required: going on with the for-each loop
                    // after changing the ArrayList would throw ConcurrentModificationException.
                    for (CollectShopBean.ListBean bean : list) {
                        if (TextUtils.equals(bean.favoriteId, id)) {
                            list.remove(bean);
                            _adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }

                ToastUtils.showShort("取消收藏");
            } else {
                // getString can throw JSONException; it is only printed, and no toast is shown in
                // that case.
                try {
                    if (baseRestApi != null && baseRestApi.responseData != null
                            && baseRestApi.responseData.has("msg") && !TextUtils.isEmpty(baseRestApi.responseData.getString("msg"))) {
                        ToastUtils.showShort((baseRestApi.responseData.getString("msg")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        userApi.cancelCollect(id);
    }
}
