/*
 * Lets the user pick a city and hands it back to the calling screen as the "cityBean" extra with
 * RESULT_OK. It fills an indexed city list, a hot-city header and a history header from a server
 * request. It also asks for location permissions, locates the device and turns the device's area
 * code into the current city shown at the top. A search box sends each non-blank text change to an
 * area search and shows the matches in an overlay list. mCacheCityData holds up to three recent
 * cities, stored per user with Reservoir; initData loads it, and it is updated and saved again
 * whenever a location is resolved or a city is chosen.
 */
package com.garvetra.app_user.ui.life.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.anupcowkur.reservoir.Reservoir;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.CityIndexAdapter;
import com.garvetra.app_user.adapter.HistoryCityAdapter;
import com.garvetra.app_user.adapter.HotCityAdapter;
import com.garvetra.app_user.adapter.PopClassifySelectAdapter;
import com.garvetra.app_user.bean.CityBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.life.api.LifeApi;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wb.base.util.json.JsonUtil;
import com.wb.base.view.suspension.IndexBar;

import function.base.activity.BaseActivity;
import function.utils.JSONUtils;
import function.utils.MapLocationUtil;
import function.utils.statusbar.StatusBarUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * initData uses the header views and adapters that initRecyclerView creates, so initView has to
 * run before initData.
 */
public class LocationActivity extends BaseActivity {
    @BindView(R.id.img_back)
    public ImageView img_back;

    @BindView(R.id.indexBar)
    public IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    public TextView mTvSideBarHint;// HintTextView

    @BindView(R.id.tv_Positioning)
    public TextView mTvPositioning;

    @BindView(R.id.layout_address)
    public LinearLayout layout_address;
    @BindView(R.id.tv_address)
    public TextView tv_address;
    @BindView(R.id.tv_reset_location)
    public TextView tv_reset_location;

    @BindView(R.id.layout_title)
    public RelativeLayout layout_title;
    private CityIndexAdapter mCityIndexAdapter;
    private View mHistoryHeaderView;
    private RecyclerView mHistoryRecyclerView;
    private HistoryCityAdapter mHistoryCityAdapter;
    private View mHotHeaderView;
    private RecyclerView mHotRecyclerView;
    private HotCityAdapter mHotCityAdapter;
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Recent cities, newest first and capped at three by searchCity and setResultCityData; after
     * each change it is passed to the history adapter with setNewInstance.
     */
    private List<CityBean.AreaPositionBean> mCacheCityData = new ArrayList<>();
    /**
     * Reservoir.get needs this full generic type to rebuild the stored list with AreaPositionBean
     * elements rather than raw maps.
     */
    Type cacheType = new JsonUtil.TypeToken<List<CityBean.AreaPositionBean>>() {
    }.getType();

    @BindView(R.id.editText)
    public EditText editText;
    @BindView(R.id.close_btn)
    public ImageView close_btn;
    @BindView(R.id.tv_cancel)
    public TextView tv_cancel;
    @BindView(R.id.searchRecyclerView)
    public RecyclerView searchRecyclerView;
    private PopClassifySelectAdapter mSearchAdapter;

    /**
     * City resolved from the device location; it stays null until searchCity succeeds, and tapping
     * tv_address does nothing while it is null.
     */
    private CityBean.AreaPositionBean mBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location;
    }

    @Override
    protected void setTitleBar() {
    }

    @Override
    @OnClick({R.id.img_back, R.id.tv_reset_location, R.id.tv_address, R.id.tv_Positioning, R.id.tv_cancel, R.id.close_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            // Clearing focus fires the focus listener, which also restores the normal title bar.
            // Clearing the text fires the watcher, which empties the search results.
            case R.id.tv_cancel:
                editText.clearFocus();
                img_back.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.GONE);
                editText.setText("");
                searchRecyclerView.setVisibility(View.GONE);
                break;
            // Empties the field and the results but leaves focus in place, so the search overlay
            // stays open for a new query.
            case R.id.close_btn:
                editText.setText("");
                close_btn.setVisibility(View.INVISIBLE);
                mSearchAdapter.setNewData(null);
                break;
            case R.id.img_back:
                finish();
                break;
            // Opens this app's system details page so the user can grant the location permission
            // after refusing it. Use this when the in-app request keeps returning false.
            case R.id.tv_Positioning://跳到设置权限页
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(intent);
                break;
            case R.id.tv_address:
                if (mBean != null) {
                    setResultCityData(mBean);
                }
                break;
            // Starts locating again straight away; it does not ask for permissions again.
            case R.id.tv_reset_location:
                getLocationInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {
        StatusBarUtil.setTranslucentStatus(this);
        // The "locating" prompt shows until a located city replaces it or an error replaces its
        // text.
        mTvPositioning.setVisibility(View.VISIBLE);
        mTvPositioning.setText("定位中…");
        initRecyclerView();
        startLocation();
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Input is trimmed first, so a field holding only spaces, e.g. "  ", has length 0. It
            // then goes through areaSearch(""), which clears the results without a request and
            // hides the close button.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().trim().length() > 0) {
                    areaSearch(s.toString().trim());
                    close_btn.setVisibility(View.VISIBLE);
                } else {
                    areaSearch("");
                    close_btn.setVisibility(View.INVISIBLE);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });


        editText.clearFocus();
        // Focus switches between browse mode (back arrow, no overlay) and search mode (cancel
        // text, search overlay visible).
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                img_back.setVisibility(View.GONE);
                tv_cancel.setVisibility(View.VISIBLE);
                searchRecyclerView.setVisibility(View.VISIBLE);
            } else {
                img_back.setVisibility(View.VISIBLE);
                tv_cancel.setVisibility(View.GONE);
                searchRecyclerView.setVisibility(View.GONE);

            }
        });
    }

    private void startLocation() {
        String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions.request emits one Boolean, true only when every listed permission is
        // granted. If any one is refused, the prompt text and a toast appear instead of locating.
        rxPermissions
                .request(permissions)

                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        getLocationInfo();
                    } else {
                        mTvPositioning.setText("定位未开启，请点击去开启");
                        ToastUtils.showShort("定位未开启，请点击去开启");
                    }
                });
    }


    /**
     * 获取定位信息
     */
    private void getLocationInfo() {
        // Both callbacks stop the location client after the first result, so each call of this
        // method gives a single update.
        MapLocationUtil.getInstance(this).startLocation(this, new MapLocationUtil.LocationCallBack() {
                    @Override
                    public void onSuccess(AMapLocation location) {
                        if (location != null) {
                            // A non-empty ad code starts the server lookup that fills tv_address
                            // and the history. The address row is shown only when the city name is
                            // non-empty, even though its text comes from that later lookup.
                            if (!TextUtils.isEmpty(location.getAdCode())) {
                                searchCity(location.getAdCode());
                            }

                            if (!TextUtils.isEmpty(location.getCity())) {
                                layout_address.setVisibility(View.VISIBLE);
                                mTvPositioning.setVisibility(View.GONE);
                            }

                            if (TextUtils.isEmpty(location.getAdCode()) || TextUtils.isEmpty(location.getCityCode())) {
                            }
                        }
                        MapLocationUtil.getInstance(LocationActivity.this).stopLocation();

                    }

                    @Override
                    public void onError(int errCode, String errInfo) {
                        // Any error resets the screen to the tap-to-enable prompt, so
                        // tv_Positioning can lead to the settings page again.
                        mTvPositioning.setText("定位未开启，请点击去开启");
                        mTvPositioning.setVisibility(View.VISIBLE);
                        layout_address.setVisibility(View.GONE);
                        MapLocationUtil.getInstance(LocationActivity.this).stopLocation();

                        // Each listed code gets its own toast and any other code gets a generic
                        // one. Code 10 shows no toast and instead destroys the location client.
                        switch (errCode) {
                            case 4:
                                ToastUtils.showShort("定位失败,请检查网络连接");
                                break;
                            case 10:
                                MapLocationUtil.getInstance(LocationActivity.this).destroyLocation();
                                break;
                            case 12:
                                ToastUtils.showShort("请开启定位权限,打开定位服务开关");
                                break;
                            case 13:
                                ToastUtils.showShort("GPS当前不可用");
                                break;
                            case 14:
                                ToastUtils.showShort("当前 GPS 状态差");
                                break;
                            case 18:
                                ToastUtils.showShort("请关闭手机飞行模式，并打开WIFI开关");
                                break;
                            case 19:
                                ToastUtils.showShort("定位失败，没有网络");
                                break;
                            default:
                                ToastUtils.showShort("定位失败");
                                break;
                        }
                    }
                }
        );

    }


    private void initRecyclerView() {
        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Fixed size lets the RecyclerView skip re-measuring itself when adapter contents change.
        mRecyclerView.setHasFixedSize(true);
        mCityIndexAdapter = new CityIndexAdapter(this, new CityIndexAdapter.CityListClickListener() {
            @Override
            public void rightInClick(CityBean.AreaPositionBean pBean) {
                setResultCityData(pBean);
            }
        });
        // Headers are inflated without a parent and added history first, then hot, so history sits
        // above hot cities at the top of the list.
        mHistoryHeaderView = getLayoutInflater().inflate(R.layout.header_location_history_city, null);
        mHotHeaderView = getLayoutInflater().inflate(R.layout.header_location_hot_city, null);
        mCityIndexAdapter.addHeaderView(mHistoryHeaderView);
        mCityIndexAdapter.addHeaderView(mHotHeaderView);
        mRecyclerView.setAdapter(mCityIndexAdapter);
        initHeaderHistory(mHistoryHeaderView);
        initHeaderHot(mHotHeaderView);


        // The index bar scrolls the city list through this layout manager and shows the pressed
        // letter in mTvSideBarHint.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mLinearLayoutManager);//设置RecyclerView的LayoutManager

        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The search adapter starts with no data; areaSearch fills it.
        mSearchAdapter = new PopClassifySelectAdapter(this, null);
        searchRecyclerView.setAdapter(mSearchAdapter);
        // Picking a search match takes the same path as picking a listed city: it records the
        // match in history and returns it.
        mSearchAdapter.setOnItemClickListener(item -> {
            if (item != null) {
                setResultCityData(item);
            }
        });
    }

    private void initHeaderHistory(View historyHeaderView) {
        // Both header layouts use the id hotRecyclerView, and each lookup is limited to its own
        // header view, so they do not clash.
        mHistoryRecyclerView = historyHeaderView.findViewById(R.id.hotRecyclerView);
        // Turning off vertical scroll keeps the wrapped chip rows inside the header, so the outer
        // city list does all the scrolling.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mHistoryRecyclerView.setLayoutManager(manager);
        mHistoryCityAdapter = new HistoryCityAdapter();
        mHistoryRecyclerView.setAdapter(mHistoryCityAdapter);
        mHistoryCityAdapter.setOnClickListener(new HistoryCityAdapter.OnClickListener() {
            @Override
            public void onClick(CityBean.AreaPositionBean pBean) {
                if (pBean != null) {
                    setResultCityData(pBean);
                }
            }
        });
    }

    private void initHeaderHot(View hotHeaderView) {
        mHotRecyclerView = hotHeaderView.findViewById(R.id.hotRecyclerView);
        // Same non-scrolling wrapped layout as the history header, used for the hot cities.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mHotRecyclerView.setLayoutManager(manager);
        mHotCityAdapter = new HotCityAdapter();
        mHotRecyclerView.setAdapter(mHotCityAdapter);
        mHotCityAdapter.setOnClickListener(new HotCityAdapter.OnClickListener() {
            @Override
            public void onClick(CityBean.AreaPositionBean pBean) {
                if (pBean != null) {
                    setResultCityData(pBean);
                }
            }
        });
    }

    @Override
    protected void initData() {
        try {
            // The key contains the user id, so each user keeps a separate history; for example
            // user id 42 reads "cache_city_key_42". Any failure here is only printed and leaves
            // the history empty.
            String cacheKey = "cache_city_key_" + AppContext.getInstance().getAppPref().getUserInfo1().userId;
            if (Reservoir.contains(cacheKey)) {
                List<CityBean.AreaPositionBean> beans = Reservoir.get(cacheKey, cacheType);
                if (beans != null && beans.size() > 0) {
                    mCacheCityData.clear();
                    mCacheCityData.addAll(beans);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // The history header is hidden when the cache is empty, so no empty section title appears.
        if (mCacheCityData != null && mCacheCityData.size() > 0) {
            mHistoryHeaderView.setVisibility(View.VISIBLE);
        } else {
            mHistoryHeaderView.setVisibility(View.GONE);
        }
        mHistoryCityAdapter.setNewInstance(mCacheCityData);
        getCityListData();
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    /**
     * 获取城市列表数据
     */
    private void getCityListData() {
        // The index list changes only when areaList has entries; an empty or missing list leaves
        // whatever it showed before. The hot header is hidden when hotAreaList is empty.
        LifeApi lifeOrderApi = new LifeApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                if (baseRestApi.responseData != null) {
                    CityBean bean = JSONUtils.getObject(baseRestApi.responseData, CityBean.class);
                    if (bean != null) {
                        if (bean.areaList != null && bean.areaList.size() > 0) {
                            mCityIndexAdapter.setNewData(bean.areaList);
                            // The index bar gets the same areaList so its letters match the rows.
                            // Its header count tells it how many header rows come before the first
                            // city.
                            mIndexBar.setmSourceDatas(bean.areaList)//设置数据
                                    .setHeaderViewCount(1)//设置HeaderView数量
                                    .invalidate();
                        }
                        if (bean.hotAreaList != null && bean.hotAreaList.size() > 0) {
                            mHotHeaderView.setVisibility(View.VISIBLE);
                            mHotCityAdapter.setNewData(bean.hotAreaList);
                        } else {
                            mHotHeaderView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        lifeOrderApi.getCityList1();
    }

    /**
     * 搜索
     */
    private void areaSearch(String keyword) {
        // An empty keyword clears the results locally and sends no request.
        if (TextUtils.isEmpty(keyword)) {
            mSearchAdapter.setNewData(null);
            return;
        }
        LifeApi lifeOrderApi = new LifeApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                // Only the "data" array of the response is read; if it is missing or the request
                // fails, the results are cleared rather than left stale.
                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<CityBean.AreaPositionBean> bean = JSONUtils.getObjectList(jsonArray, CityBean.AreaPositionBean.class);
                    mSearchAdapter.setNewData(bean);
                } else {
                    mSearchAdapter.setNewData(null);
                }
            } else {
                mSearchAdapter.setNewData(null);
            }
        });
        lifeOrderApi.areaSearch(keyword);
    }

    /**
     * 根据区域编码查询当前城市
     */
    private void searchCity(String adCode) {
        // Turns the device's area code into a city bean, sets it as mBean and the tv_address text,
        // and moves it to the front of the history.
        LifeApi lifeOrderApi = new LifeApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                if (baseRestApi.responseData != null) {
                    CityBean.AreaPositionBean bean = JSONUtils.getObject(baseRestApi.responseData, CityBean.AreaPositionBean.class);
                    if (bean != null) {
                        mBean = bean;
                        if (!TextUtils.isEmpty(bean.areaName)) {
                            tv_address.setText(bean.areaName);
                        }
                        // Entries are matched by areaName only, so a city already in history moves
                        // to the front instead of showing twice. Example: [A,B,C] located as B
                        // becomes [A,C], then [B,A,C].
                        if (mCacheCityData != null && mCacheCityData.size() > 0) {
                            //如果缓存里面有相同的，先移除
                            for (CityBean.AreaPositionBean areaPositionBean : mCacheCityData) {
                                if (TextUtils.equals(areaPositionBean.areaName, bean.areaName)) {
                                    mCacheCityData.remove(areaPositionBean);
                                    // The loop ends right after the removal, so iteration never
                                    // goes on over the changed list.
                                    break;
                                }
                            }
                        }
                        if (mCacheCityData != null) {
                            mCacheCityData.add(0, bean);
                        }
                        if (mCacheCityData != null && mCacheCityData.size() > 0) {
                            // After the insert the list holds at most four entries, so removing
                            // index 3 keeps three. Example: [A,B,C] plus D gives [D,A,B,C], which
                            // is trimmed to [D,A,B].
                            if (mCacheCityData.size() > 3) {//最多只能显示三条
                                mCacheCityData.remove(3);
                            }
                            mHistoryHeaderView.setVisibility(View.VISIBLE);
                        } else {
                            mHistoryHeaderView.setVisibility(View.GONE);
                        }

                        mHistoryCityAdapter.setNewInstance(mCacheCityData);
                        // The history is saved after every resolved location. A failed write is
                        // only printed; the in-memory list and the adapter keep the update.
                        try {
                            String cacheKey = "cache_city_key_" + AppContext.getInstance().getAppPref().getUserInfo1().userId;
                            Reservoir.put(cacheKey, mCacheCityData);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        lifeOrderApi.searchCity(adCode);
    }

    /**
     * Expects a non-null bean, since its areaName is read during the duplicate check. It updates
     * the history as searchCity does, saves it, then returns the bean and closes the screen.
     */
    private void setResultCityData(CityBean.AreaPositionBean bean) {
        if (mCacheCityData != null && mCacheCityData.size() > 0) {
            for (CityBean.AreaPositionBean areaPositionBean : mCacheCityData) {
                if (TextUtils.equals(areaPositionBean.areaName, bean.areaName)) {
                    mCacheCityData.remove(areaPositionBean);
                    break;
                }
            }
        }
        if (mCacheCityData != null) {
            mCacheCityData.add(0, bean);
        }

        // Adding at the front can push the list to four entries; dropping index 3 removes the
        // oldest and keeps the three-entry limit.
        if (mCacheCityData != null && mCacheCityData.size() > 3) {
            mCacheCityData.remove(3);
        }
        // The adapter is refreshed even though the activity finishes right after, so the history
        // stays consistent in memory while the screen closes.
        mHistoryCityAdapter.setNewInstance(mCacheCityData);

        try {
            String cacheKey = "cache_city_key_" + AppContext.getInstance().getAppPref().getUserInfo1().userId;
            Reservoir.put(cacheKey, mCacheCityData);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Callers read the chosen city from the "cityBean" extra once they receive RESULT_OK.
        Intent mIntent = new Intent();
        mIntent.putExtra("cityBean", bean);
        setResult(RESULT_OK, mIntent);
        finish();
    }
}
