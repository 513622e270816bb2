/*
 * Shows a paged feed of DynamicModel posts below a horizontal strip of recommended users, and only
 * a logged-in user gets data from the server. loadListData requests page kPage through DynamicApi
 * and passes the parsed list to setListData. It then reloads the strip through getRecommend, which
 * builds a new expertAdapter whenever data arrives. Follow and like taps go through ItemClick, and
 * their callbacks change the bound model in place and notify the adapters. A follow in the strip
 * reloads the feed, and a follow in the feed reloads the strip. An Otto subscription calls refresh
 * when the 图文发布成功 event arrives.
 */
package com.garvetra.app_user.ui.client.home.dynamic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.helper.ItemClick;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.client.home.recommend.HomeApi;
import com.garvetra.app_user.ui.client.home.recommend.MoreRecommendActivity;
import com.garvetra.app_user.ui.dynamic.DynamicDetailActivity;
import com.garvetra.app_user.ui.dynamic.api.DynamicApi;
import com.garvetra.app_user.ui.dynamic.model.DynamicModel;
import com.garvetra.app_user.ui.dynamic.model.RecommendFollowModel;
import com.garvetra.app_user.ui.dynamic.viewholder.DynamicViewHolder;
import com.garvetra.app_user.ui.dynamic.viewholder.ExpertViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.squareup.otto.Subscribe;
import com.wb.base.enums.RefreshEvent;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.EmptyMessage;
import function.base.fragment.RefreshFragment;
import function.callback.ICallback1;
import function.utils.JSONUtils;
import function.utils.ToastUtils;
import function.widget.decortion.HorizontalItemDecoration;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 动态
 */
public class DynamicFragment extends RefreshFragment<DynamicModel> {
    private ImageView mIvPublish;
    private RecyclerView recyclerviewList;
    private RelativeLayout layoutTitle;
    /**
     * Replaced by a new adapter on every initExpert call; the follow callbacks read this field, so
     * they always notify whichever adapter is currently installed.
     */
    BaseRecyclerViewAdapter expertAdapter;
    private TextView mTxtMore;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_dynamic_layout;
    }

    @Override
    public void initView() {
        super.initView();
        // These lookups go through getView(), so initView must run after the fragment's view
        // exists.
        mIvPublish = (ImageView) getView().findViewById(R.id.iv_publish);
        layoutTitle = (RelativeLayout) getView().findViewById(R.id.layout_title);
        recyclerviewList = (RecyclerView) getView().findViewById(R.id.recyclerview_list);
        mTxtMore = getView().findViewById(R.id.txt_more);
        mIvPublish.setOnClickListener(v -> {
            showPublish();
        });
        layoutTitle.setOnClickListener(v -> {
        });
        mTxtMore.setOnClickListener(v -> {
            IntentHelper.startActivity(getActivity(), MoreRecommendActivity.class);
        });

        recyclerviewList.addItemDecoration(new HorizontalItemDecoration(getActivity(), 10));
        // Horizontal orientation makes the recommendation strip scroll sideways instead of
        // stacking vertically.
        recyclerviewList.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false));
        SmartRefreshLayout smartRefreshLayout = getView().findViewById(R.id.refreshLayout);
        // A drag rate of 1 makes the pull-to-refresh content follow the finger one-to-one.
        smartRefreshLayout.setDragRate(1);
    }

    private void showPublish() {
    }

    @Override
    public void loadListData() {
        // When logged out, the feed is set to an empty list and neither request is sent, so the
        // strip keeps whatever adapter it already had.
        if (AppContext.getInstance().isLogin()) {
            DynamicApi dynamicApi = new DynamicApi(getActivity(), baseRestApi -> {
                // Every path through this callback calls setListData exactly once, with an empty
                // list on an API error or a missing "data" array.
                if (ApiHelper.filterError(baseRestApi)) {
                    JSONArray jsonArray = JsonUtils.getJSONArray(baseRestApi.responseData, "data", null);
                    if (jsonArray != null) {
                        ArrayList<DynamicModel> dynamicModels = JSONUtils.getObjectList(jsonArray, DynamicModel.class);
                        setListData(dynamicModels);
                    } else {
                        setListData(new ArrayList<>());
                    }
                } else {
                    setListData(new ArrayList<>());
                }
            });
            // Runs for every page load, including later pages, so each load-more also reloads the
            // recommendation strip.
            dynamicApi.getDynamicList(kPage);
            getRecommend(false);
        } else {
            setListData(new ArrayList<>());
        }

    }

    /**
     * isMore goes straight to getRecommendUser; every call in this class passes false.
     */
    private void getRecommend(boolean isMore) {
        if (!AppContext.getInstance().isLogin()) {
            initExpert(new ArrayList<>());
            return;
        }
        HomeApi homeApi = new HomeApi(getContext(), api -> {
            // On an error or a missing "data" array the strip is left as it was, unlike the feed,
            // which is cleared in the same case.
            if (ApiHelper.filterError(api)) {
                JSONArray jsonArray = JsonUtils.getJSONArray(api.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<RecommendFollowModel> recommendFollowModelArrayList = JSONUtils.getObjectList(jsonArray, RecommendFollowModel.class);
                    initExpert(recommendFollowModelArrayList);
                }
            }
        });
        homeApi.getRecommendUser(isMore);

    }

    private void initExpert(ArrayList<RecommendFollowModel> recommendFollowModelArrayList) {
        // Each call creates a new adapter over the given list and installs it, rather than
        // updating the old adapter's data.
        expertAdapter = new BaseRecyclerViewAdapter(getActivity(), recommendFollowModelArrayList) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
                ExpertViewHolder expertViewHolder = (ExpertViewHolder) holder;
                RecommendFollowModel expertModel = (RecommendFollowModel) data;
                expertViewHolder.updateUI(getContext(), expertModel);
                expertViewHolder.ivFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ItemClick.getItemClick().attentionUser(getActivity(), expertModel.getUserId() + "", new ICallback1<String>() {
                            @Override
                            public void callback(String o) {
                                // The toggle reads the state from before the call and ignores the
                                // callback string: 0 becomes 1 with the follow toast, while any
                                // other value, such as 1 or 2, becomes 0 with the unfollow toast.
                                int attentionType = expertModel.getAttentionType();
                                if (attentionType == 0) {
                                    ToastUtils.show("关注成功");
                                    expertModel.setAttentionType(1);
                                } else {
                                    ToastUtils.show("取消成功");
                                    expertModel.setAttentionType(0);
                                }
                                expertAdapter.notifyDataSetChanged();
                                // Reloading the feed lets its posts pick up the new follow state;
                                // it also calls getRecommend again, so this strip is rebuilt with
                                // a fresh adapter.
                                loadListData();
                            }
                        });
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExpertViewHolder(inflateContentView(R.layout.item_expert));
            }
        };
        recyclerviewList.setAdapter(expertAdapter);
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new DynamicViewHolder(inflateContentView(R.layout.item_dynamic_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object data) {
        // Listeners are attached again on every bind, so each one captures the model currently
        // shown at this position.
        final DynamicModel dynamicModel = (DynamicModel) data;
        DynamicViewHolder dynamicViewHolder = (DynamicViewHolder) viewHolder;
        dynamicViewHolder.updateUI(getActivity(), dynamicModel);
        dynamicViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StringUtils.isEmpty is true for null or "", so posts without a DynamicBizId
                // don't open a detail screen.
                if (!StringUtils.isEmpty(dynamicModel.getDynamicBizId()))
                    DynamicDetailActivity.showDynamicDetailActivity(getContext(), dynamicModel.getDynamicBizId());

            }
        });
        dynamicViewHolder.ckPrize.setOnClickListener(v -> {
            ItemClick.getItemClick().dynamicPraise(getActivity(), dynamicModel, () -> {
                // The like state flips locally after the callback. For example, a praised post
                // with 5 likes becomes unpraised with 4, and an unpraised post with 5 becomes
                // praised with 6.
                int praiseCount = dynamicModel.getPraiseCount();
                if (dynamicModel.isPraised()) {
                    dynamicModel.setPraised(false);
                    praiseCount--;
                } else {
                    praiseCount++;
                    dynamicModel.setPraised(true);
                }
                dynamicModel.setPraiseCount(praiseCount);
                _adapter.notifyDataSetChanged();
            });
        });
        dynamicViewHolder.txtMsg.setOnClickListener(v -> {
            if (!StringUtils.isEmpty(dynamicModel.getDynamicBizId()))
                DynamicDetailActivity.showDynamicDetailActivity(getContext(), dynamicModel.getDynamicBizId());
        });
        dynamicViewHolder.ckAttention.setOnClickListener(v -> {
            ItemClick.getItemClick().attentionUser(getActivity(), dynamicModel.getUserId() + "", s -> {
                int attentionType;
                // The server reply maps to a state: "NOT" is 0 with the unfollow toast,
                // "ATTENTION" is 1, and any other string is 2. Both of the last two show the
                // follow toast.
                if (s.equals("NOT")) {
                    attentionType = 0;
                    dynamicModel.setAttentionType(0);
                    ToastUtils.show("取消成功");
                } else if (s.equals("ATTENTION")) {
                    dynamicModel.setAttentionType(1);
                    attentionType = 1;
                    ToastUtils.show("关注成功");
                } else {
                    dynamicModel.setAttentionType(2);
                    attentionType = 2;
                    ToastUtils.show("关注成功");
                }
                // One author can appear in several posts, so every post by this userId gets the
                // new state; the strip is then reloaded to match.
                updateItemDynamic(dynamicModel.getUserId(), attentionType);
                getRecommend(false);
            });
        });
    }

    private void updateItemDynamic(int userId, int attentionType) {
        // Each matching index is notified on its own instead of redrawing the whole list.
        for (int i = 0; i < _dataSource.size(); i++) {
            DynamicModel dynamicModel = _dataSource.get(i);
            if (dynamicModel.getUserId() == userId) {
                dynamicModel.setAttentionType(attentionType);
                _adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    protected boolean needRegisterEvent() {
        // Returning true opts in to event-bus registration, which the @Subscribe method below
        // depends on.
        return true;
    }

    @Override
    protected EmptyMessage getEmptyMessage() {
        EmptyMessage emptyMessage = new EmptyMessage();
        emptyMessage.setImage(R.mipmap.icon_home_no_data);
        // This text tells the user they have no follow records yet and invites them to follow
        // someone.
        emptyMessage.setMessage("你还没有关注记录，快去关注吧！");
        return emptyMessage;
    }

    @Subscribe
    public void refresh(RefreshEvent refreshEvent) {
        // Any other RefreshEvent value is ignored.
        if (refreshEvent == RefreshEvent.图文发布成功) {
            refresh();
        }
    }
}
