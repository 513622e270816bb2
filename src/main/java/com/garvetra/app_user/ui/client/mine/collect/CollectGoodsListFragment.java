/*
 * Lists the user's favourited goods in a refreshable list and lets each row be un-favourited
 * through a swipe menu. loadListData asks UserApi for the collect list with type "2" at the
 * current kPage. Every outcome ends in setListData, with an empty list on an error, an empty
 * response or an empty list. BindViewHolder fills each row from a CollectShopBean.ListBean. The
 * swipe button calls cancelCollect, which on success removes the matching row from getList() by
 * favoriteId and redraws the adapter.
 */
package com.garvetra.app_user.ui.client.mine.collect;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.CollectShopBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.wb.base.custom.RoundAngleImageView;
import com.wb.base.view.easySwipemenuLayout.EasySwipeMenuLayout;

import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;

import org.json.JSONException;

public class CollectGoodsListFragment extends RefreshFragment<CollectShopBean.ListBean> {

    public static CollectGoodsListFragment newInstance() {
        return new CollectGoodsListFragment();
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
        // Every branch of this callback calls setListData, so the base fragment's load always
        // receives a result. For example, a null responseData and a parsed bean whose list has
        // size 0 both produce an empty list.
        UserApi userApi = new UserApi(getActivity(), baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                if (baseRestApi.responseData != null) {
                    CollectShopBean collectShopBean = JSONUtils.getObject(baseRestApi.responseData, CollectShopBean.class);
                    if (collectShopBean != null && collectShopBean.list != null && collectShopBean.list.size() > 0) {
                        setListData(collectShopBean.list);
                    } else {
                        setListData(new ArrayList<>());
                    }
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }

        });
        // The type argument is the literal "2", and the page number comes from the base fragment's
        // kPage.
        userApi.getCollectList("2", kPage);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_collect_goods));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        CollectShopBean.ListBean listBean = (CollectShopBean.ListBean) data;
        RoundAngleImageView img = baseViewHolder.findViewById(R.id.img);
        TextView tv_goods_name = baseViewHolder.findViewById(R.id.tv_goods_name);
        // This view id comes from the com.wb.base module's R, unlike the other views in the row.
        TextView tv_price = baseViewHolder.findViewById(com.wb.base.R.id.tv_price);
        TextView tv_original_price = baseViewHolder.findViewById(R.id.tv_original_price);
        RoundAngleImageView img_bg = baseViewHolder.findViewById(R.id.img_bg);
        TextView tv_off_shelf = baseViewHolder.findViewById(R.id.tv_off_shelf);
        LinearLayout content = baseViewHolder.findViewById(R.id.content);

        if (listBean != null) {
            if (!TextUtils.isEmpty(listBean.goodImage)) {
                // When goodImage is empty, the loader is skipped and the view keeps its current
                // drawable.
                ImageLoader.loadImage(getActivity(), img, listBean.goodImage, R.mipmap.icon_default_image);
            }
            // A status of "2" hides both the overlay image and the off-shelf label; any other
            // value, including null, shows them.
            if (TextUtils.equals("2", listBean.status)) {
                img_bg.setVisibility(View.GONE);
                tv_off_shelf.setVisibility(View.GONE);
            } else {
                img_bg.setVisibility(View.VISIBLE);
                tv_off_shelf.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(listBean.goodName)) {
                tv_goods_name.setText(listBean.goodName);
            } else {
                // Empty text is set explicitly so a reused view does not keep another row's name;
                // both prices below follow the same rule.
                tv_goods_name.setText("");
            }
            if (!TextUtils.isEmpty(listBean.goodNowPrice)) {
                // The price is shown as received with a yen sign in front, so "12.50" becomes
                // "¥12.50".
                tv_price.setText(String.format("¥%s", listBean.goodNowPrice));
            } else {
                tv_price.setText("");
            }

            // setFlags replaces all paint flags with strike-through plus anti-alias, so the
            // original price is drawn crossed out.
            tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            if (!TextUtils.isEmpty(listBean.goodPrice)) {
                tv_original_price.setText(String.format("¥%s", listBean.goodPrice));
            } else {
                tv_original_price.setText("");
            }

            // The cancel request goes out only when favoriteId is non-empty, but the swipe menu is
            // reset either way so the row closes.
            baseViewHolder.findViewById(R.id.right).setOnClickListener(v -> {
                if (!TextUtils.isEmpty(listBean.favoriteId)) {
                    cancelCollect(listBean.favoriteId);
                }
                EasySwipeMenuLayout easySwipeMenuLayout = baseViewHolder.findViewById(R.id.easySwipeMenuLayout);
                easySwipeMenuLayout.resetStatus();
            });
            content.setOnClickListener(v -> {
                if (TextUtils.equals("2", listBean.status)) {

                } else {
                }
            });
        }
    }

    /**
     * The callback runs when the server replies. On success it removes the first row whose
     * favoriteId equals id and shows a toast. On failure it shows the response's "msg" only if
     * that key exists and is non-empty.
     */
    private void cancelCollect(String id) {
        UserApi userApi = new UserApi(getActivity(), baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                if (getList() != null && getList().size() > 0) {
                    ArrayList<CollectShopBean.ListBean> list = getList();
                    for (CollectShopBean.ListBean listBean : list) {
                        if (TextUtils.equals(listBean.favoriteId, id)) {
                            // Breaking right after the remove stops the for-each iterator from
                            // advancing over the modified ArrayList, which would otherwise throw
                            // ConcurrentModificationException.
                            list.remove(listBean);
                            _adapter.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                // This toast is shown on every successful reply, even when no matching row was in
                // the list.
                ToastUtils.showShort("取消收藏");
            } else {
                try {
                    if (baseRestApi != null && baseRestApi.responseData != null) {
                        if (baseRestApi.responseData.has("msg") && !TextUtils.isEmpty(baseRestApi.responseData.getString("msg"))) {
                            ToastUtils.showShort(baseRestApi.responseData.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
        userApi.cancelCollect(id);
    }


}
