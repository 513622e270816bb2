/*
 * Shows a bottom-sheet dialog where a viewer picks a gift from a paged grid, sees their gift-coin
 * balance and sends the gift to a live room. showdiaol builds the dialog, then starts two
 * requests: the gift list, whose result goes to initValues to build pages of eight gifts plus page
 * dots, and the coin balance via get_coin. Every piece of state is a static field, so each call
 * replaces the previous dialog's views, list and selection. Sending reads the selected index
 * newposition and the cached balance; a successful send updates the balance, plays the gift effect
 * and broadcasts the gift as a room custom message.
 */
package com.garvetra.app_user.ui.live.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.JsonUtils;
import com.google.gson.Gson;
import com.ruffian.library.RTextView;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.model.VideoModel;
import com.garvetra.app_user.roomutil.MLVBLiveRoom;
import com.garvetra.app_user.ui.dynamic.api.DynamicApi;
import com.garvetra.app_user.ui.live.adapter.GridViewAdapter;
import com.garvetra.app_user.ui.live.adapter.ViewPagerAdapter;
import com.garvetra.app_user.ui.live.audience.TCAudienceActivity;
import com.garvetra.app_user.ui.live.common.msg.GiftListEntity;
import com.garvetra.app_user.ui.live.common.msg.LiveCoinEntity;
import com.garvetra.app_user.ui.live.common.utils.LiveGift;
import com.garvetra.app_user.ui.wallet.ui.activity.GiftCurrencyActivity;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.wb.base.view.LineGridView;

import function.callback.ICallback1;
import function.utils.JSONUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class LiveGiftDialog {

        private static ViewPager     viewPager;
        private static TextView    dangeprice;
        private static TextView      v_coin;
        private static LinearLayout  idotLayout;
        private static LiveCoinEntity liveCoinEntity; //获取剩余金币
        private static ImageView     xiaogift;
        private static Dialog        bgSetDialog;
        /**
         * Index into giftListEntities of the selected gift, or -1 when none is selected; showdiaol
         * seeds it from its pos argument.
         */
        private  static   int         newposition = -1;
        /**
         * Gifts per grid page; for example 10 gifts give ceil(10 / 8) = 2 pages.
         */
        private static int           pageSize    = 8;
        private static int           curIndex    = 0;
        private static int           pageCount;
        private static ArrayList<GiftListEntity> giftListEntities;
        private static LayoutInflater mInflater;
        private static List<View>     mPagerList;
        private        static   OnDialogDismissListener dialogDismissListener;
        /**
         * One adapter per page; reallocated to the page count whenever the pages are built.
         */
        private static GridViewAdapter[]     pageAdapters=new GridViewAdapter[3];
        private void setOnDialogDismissListener(OnDialogDismissListener dialogDismissListener) {
            this.dialogDismissListener = dialogDismissListener;
        }

        /**
         * pos becomes the initial selection, so a caller passing -1 opens the dialog with nothing
         * selected.
         */
        public static void showdiaol(Activity activity, int pos, LiveGift liveGift , VideoModel liveInfo , MLVBLiveRoom mLiveRoom) {
            newposition = pos;
            bgSetDialog = new Dialog(activity, R.style.BottomDialogStyle);
            View view = LayoutInflater.from(activity).inflate(R.layout.view_gift_dialog, null);
            viewPager = (ViewPager) view.findViewById(R.id.viewpager);
            v_coin = (TextView) view.findViewById(R.id.v_coin);
            RTextView rtv_chongzhi = view.findViewById(R.id.rtv_chongzhi);
            idotLayout = (LinearLayout) view.findViewById(R.id.ll_dot);
            RTextView rt_zengsong= view.findViewById(R.id.rt_zengsong);
            bgSetDialog.setCancelable(true);
            bgSetDialog.setCanceledOnTouchOutside(true);
            bgSetDialog.setContentView(view);
            Window dialogWindow = bgSetDialog.getWindow();
            // The window is pinned to the bottom and stretched to the full display width, with no
            // vertical offset.
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager        m                  = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams p             = dialogWindow.getAttributes();
            int widmax=m.getDefaultDisplay().getWidth();
            int heightmax=m.getDefaultDisplay().getHeight();
            p.width = widmax;
            p.y = 0;
            dialogWindow.setAttributes(p);
            bgSetDialog.show();
            bgSetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (dialogDismissListener != null) {
                        dialogDismissListener.OnDialogDismiss();
                    }
                }
            });


            // Opening the recharge screen also dismisses the dialog, which runs the dismiss
            // callback registered above.
            rtv_chongzhi.setOnClickListener(v -> {
                IntentHelper.startActivity(activity,GiftCurrencyActivity.class);
                bgSetDialog.dismiss();
            });


            // The grid pages are built only after the gift list arrives; until then the pager has
            // no adapter and giftListEntities keeps whatever an earlier call left.
            DynamicApi dynamicApi = new DynamicApi(activity, (baseRestApi) -> {
                if (ApiHelper.filterError(baseRestApi)) {
                    JSONArray jsonArray = JsonUtils.getJSONArray(baseRestApi.responseData, "data", null);
                    giftListEntities = JSONUtils.getObjectList(jsonArray, GiftListEntity.class);
                    initValues(activity, giftListEntities);
                }
            });
            dynamicApi.get_gift_list();

            //赠送礼物
            rt_zengsong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Two checks stop a send: no gift selected, or no balance loaded yet or a
                    // balance below one coin.
                    if(newposition== -1){
                        ToastUtil.toastShortMessage("请先选择一个礼物吧");
                        return;
                    }

                    if(liveCoinEntity == null || liveCoinEntity.getCoinAmount()<1){
                        ToastUtil.toastShortMessage("礼物币不足,请先充值");
                        return;
                    }

                    final GiftListEntity gift = giftListEntities.get(newposition);
                    // On success the response is read as the new coin balance, the gift effect
                    // plays with the sender's nickname and avatar and the user name from the live
                    // info, an audience screen recounts popularity, and the gift goes to the room
                    // as JSON with command type "7".
                    ICallback1 callback = (ICallback1<BaseRestApi>) (baseRestApi) -> {
                        if (ApiHelper.filterError(baseRestApi)) {
                            liveCoinEntity = JSONUtils.getObject(baseRestApi.responseData, LiveCoinEntity.class);
                            v_coin.setText(""+liveCoinEntity.getCoinAmount());
                            liveGift.showGift(gift.getGiftName(), gift.getImage(), AppContext.getInstance().getAppPref().getUserInfo().getNickName(),
                                    AppContext.getInstance().getAppPref().getUserInfo().getAvatar(), liveInfo.getDynamicDetailVO().getUserName());

                            if (activity instanceof TCAudienceActivity) {
                                ((TCAudienceActivity)activity).calculatePopularity();
                            }

                            mLiveRoom.sendRoomCustomMsg(String.valueOf(7), new Gson().toJson(gift), null);
                        }
                    };
                    DynamicApi dynamicApi = new DynamicApi(activity, callback);

                    // The request carries the live id, the coin id from the cached balance and the
                    // gift's coin price, each as a string.
                    dynamicApi.Send_gifts(liveInfo.getLiveId(),liveCoinEntity.getGiftCoinId()+"",gift.getCoinAmount()+"");
                     }
            });


            // Fetches the balance alongside the gift list; until it returns, liveCoinEntity holds
            // the previous value or null.
            get_coin(activity);
        }
        private static  void initValues(Activity activity, final List<GiftListEntity> gifts) {
            mInflater = LayoutInflater.from(activity);
            // The double division makes the ceiling work: 9 gifts give ceil(1.125) = 2 pages, and
            // an empty list gives 0 pages, no grids and no dots.
            pageCount = (int) Math.ceil(gifts.size() * 1.0 / pageSize);//获取页数
            mPagerList = new ArrayList<View>();
            pageAdapters = new GridViewAdapter[pageCount];
            for (int j = 0; j < pageCount; j++) {
                LineGridView gridview = (LineGridView) mInflater.inflate(R.layout.bottom_vp_gridview,viewPager, false);
                // Each page's adapter gets the whole gift list plus its page index j.
                final GridViewAdapter gridAdapter   = new GridViewAdapter(activity, gifts, j);
                gridview.setAdapter(gridAdapter);
                pageAdapters[j]=gridAdapter;
                gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // Selection is single-choice across all pages: the gift whose index equals
                        // the clicked item id toggles and every other gift is cleared, so this
                        // relies on the grid's item id being the gift's index in the whole list.
                        // Only this page's adapter is refreshed here; other pages catch up on the
                        // next page change.
                        for (int i = 0; i < gifts.size(); i++) {
                            GiftListEntity gift = gifts.get(i);
                            if (i == id) {
                                if (gift.isSelect()) {
                                    gift.setSelect(false);
                                    newposition=-1;
                                } else {
                                    gift.setSelect(true);
                                    newposition=i;
                                }
                            } else {
                                gift.setSelect(false);
                            }
                        }
                        gridAdapter.notifyDataSetChanged();
                    }
                });
                mPagerList.add(gridview);
            }

            viewPager.setAdapter(new ViewPagerAdapter(mPagerList, activity));
            setOvalLayout();// 点

        }
        /**
         * 设置底部小点
         * */
        public static void setOvalLayout() {
            // The first dot is highlighted only when at least one page exists.
            for (int i = 0; i < pageCount; i++) {
                // One dot per page is appended to the layout, which is not emptied first.
                idotLayout.addView(mInflater.inflate(R.layout.dot, null));
            }
            if (pageCount > 0) {
                idotLayout.getChildAt(0).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
            }
            // curIndex tracks the highlighted dot so onPageSelected can reset it before
            // highlighting the new one.
            curIndex = 0;


            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // 刷新每一页的adapter
                    for (GridViewAdapter adapter : pageAdapters) {
                        if (adapter != null) adapter.notifyDataSetChanged();
                    }

                    // For example, swiping from page 0 to page 1 sets dot 0 back to normal and dot
                    // 1 to selected.
                    idotLayout.getChildAt(curIndex).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_normal);
                    idotLayout.getChildAt(position).findViewById(R.id.v_dot).setBackgroundResource(R.drawable.dot_selected);
                    curIndex = position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        private static void get_coin(Context context) {
            DynamicApi dynamicApi = new DynamicApi(context, (baseRestApi) -> {
                if (ApiHelper.filterError(baseRestApi)) {

                    // The balance is cached for the send check and shown as a plain number.
                    liveCoinEntity = JSONUtils.getObject(baseRestApi.responseData, LiveCoinEntity.class);
                    v_coin.setText(""+liveCoinEntity.getCoinAmount());

                }
            });
            dynamicApi.Get_user_gift_coins();
        }


        private interface OnDialogDismissListener {
            void OnDialogDismiss();
        }

    }
