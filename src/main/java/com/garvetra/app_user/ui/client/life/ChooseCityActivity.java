/*
 * Three-column province, city and area picker fed by CityDataHelper. The full tree is kept in
 * mAlllist, and doLoadData fills the province column, then selects the first city and first area
 * under it. Each column's list is the one its CommonAdapter was built with, so the lists are
 * changed in place and then the adapter is notified. Selection is held twice and both copies must
 * agree: in the province, city and area fields, and in each item's choose flag, which sets the
 * highlight color. A search filters provinces by matching city names and reloads the columns
 * through doLoadData.
 */
package com.garvetra.app_user.ui.client.life;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.life.bean.vo.AreaVO;
import com.garvetra.app_user.ui.client.life.helper.CityDataHelper;
import com.garvetra.app_user.ui.client.life.vh.ChooseCityVH;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseActivity;
import com.sytelio.basic.delegate.BaseActivityDelegate;
import com.sytelio.basic.manager.RxManager;
import com.sytelio.basic.util.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

// 选择地址
public class ChooseCityActivity extends BaseActivity<ChooseCityVH> {

    /**
     * The adapters are built with these same list instances, which is why the code clears and
     * refills them, then notifies, instead of assigning new lists.
     */
    private ArrayList<AreaVO> models = new ArrayList<>();
    private ArrayList<AreaVO> cityModels = new ArrayList<>();
    private ArrayList<AreaVO> areaModels = new ArrayList<>();
    /**
     * Map province ids and city ids to their nodes. They are filled lazily on the first search,
     * and an id that repeats overwrites the earlier node.
     */
    private HashMap<String, AreaVO> provinceMap = new HashMap<>();
    private HashMap<String, AreaVO> cityMap = new HashMap<>();

    protected CommonAdapter<AreaVO> modelsAdapter;
    protected CommonAdapter<AreaVO> cityModelsAdapter;
    protected CommonAdapter<AreaVO> areaModelsAdapter;

    /**
     * The chosen node in each column, null until data loads. Changing a selection clears the old
     * node's choose flag before the field is reassigned.
     */
    private AreaVO province;
    private AreaVO city;
    private AreaVO area;

    /**
     * Full tree from the last successful load. doLoadData may receive a filtered list, so this
     * copy is what an empty search restores.
     */
    private ArrayList<AreaVO> mAlllist = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, ChooseCityActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected BaseActivityDelegate initDelegate() {
        return new BaseActivityDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_choosecity;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.province_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        modelsAdapter = new CommonAdapter<AreaVO>(R.layout.item_choosecity, models) {
            @Override
            protected void convert(BaseViewHolder helper, AreaVO info) {
                helper.setText(R.id.title, Utils.noNull(info.getAreaName()));
                // Items with the choose flag get the first color and all others the second.
                helper.setTextColor(R.id.title, info.isChoose() ? Color.parseColor("#FF6582") : Color.parseColor("#222222"));
            }
        };
        mVH.province_recyclerview.setAdapter(modelsAdapter);

        mVH.city_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        cityModelsAdapter = new CommonAdapter<AreaVO>(R.layout.item_choosecity, cityModels) {
            @Override
            protected void convert(BaseViewHolder helper, AreaVO info) {
                helper.setText(R.id.title, Utils.noNull(info.getAreaName()));
                helper.setTextColor(R.id.title, info.isChoose() ? Color.parseColor("#FF6582") : Color.parseColor("#222222"));
            }
        };
        mVH.city_recyclerview.setAdapter(cityModelsAdapter);

        mVH.area_recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        areaModelsAdapter = new CommonAdapter<AreaVO>(R.layout.item_choosecity, areaModels) {
            @Override
            protected void convert(BaseViewHolder helper, AreaVO info) {
                helper.setText(R.id.title, Utils.noNull(info.getAreaName()));
                helper.setTextColor(R.id.title, info.isChoose() ? Color.parseColor("#FF6582") : Color.parseColor("#222222"));
            }
        };
        mVH.area_recyclerview.setAdapter(areaModelsAdapter);

        // Load-more is turned off on all three adapters because each column is filled with its
        // whole list at once.
        modelsAdapter.getLoadMoreModule().setAutoLoadMore(false);
        modelsAdapter.getLoadMoreModule().setEnableLoadMore(false);

        cityModelsAdapter.getLoadMoreModule().setAutoLoadMore(false);
        cityModelsAdapter.getLoadMoreModule().setEnableLoadMore(false);

        areaModelsAdapter.getLoadMoreModule().setAutoLoadMore(false);
        areaModelsAdapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    @Override
    protected void initDatas() {
        // Loading shows until the helper calls back. A null or empty result shows the empty state
        // and leaves the columns untouched.
        mStateLayoutManager.showLoading();
        new CityDataHelper().getCityData(mContext, new CityDataHelper.CityDataHelperListener() {
            @Override
            public void onBack(List<AreaVO> list) {
                if (null != list && list.size() > 0) {
                    mAlllist.clear();
                    mAlllist.addAll(list);
                    doLoadData(list);
                    mStateLayoutManager.showContent();
                } else {
                    mStateLayoutManager.showEmpty();
                }
            }
        }, false);
    }

    @Override
    protected void initEvents() {
        modelsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clicking the province already chosen does nothing, compared by id; an empty id
                // skips this check and redoes the selection.
                if (null != province && !Utils.isEmpty(province.getId()) && province.getId().equals(models.get(position).getId())) {
                    return;
                }
                if (null != province) province.setChoose(false);
                province = models.get(position);
                province.setChoose(true);
                modelsAdapter.notifyDataSetChanged();

                // Switching province rebuilds both lower columns. The city column gets the new
                // province's children and selects the first, and the area column gets that city's
                // children and selects its first. Example: picking a province whose first city has
                // three areas highlights city index 0 and area index 0.
                cityModels.clear();
                cityModels.addAll(province.getChildrenList());
                areaModels.clear();

                // The old city and area are unflagged before new ones are picked. If the new
                // province has no cities, these fields still hold the old nodes with their flags
                // cleared.
                if (null != city) city.setChoose(false);
                if (null != area) area.setChoose(false);

                if (cityModels.size() > 0) {
                    city = cityModels.get(0);
                    city.setChoose(true);
                    areaModels.addAll(city.getChildrenList());
                    if (areaModels.size() > 0) {
                        area = areaModels.get(0);
                        area.setChoose(true);
                    }
                }
                cityModelsAdapter.notifyDataSetChanged();
                areaModelsAdapter.notifyDataSetChanged();
            }
        });

        cityModelsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (null != city && !Utils.isEmpty(city.getId()) && city.getId().equals(cityModels.get(position).getId())) {
                    return;
                }
                if (null != city) city.setChoose(false);
                city = cityModels.get(position);
                city.setChoose(true);
                cityModelsAdapter.notifyDataSetChanged();

                // The same cascade one level down: the area column is refilled from the clicked
                // city and its first area is selected.
                areaModels.clear();
                if (null != area) area.setChoose(false);
                areaModels.addAll(city.getChildrenList());
                if (areaModels.size() > 0) {
                    area = areaModels.get(0);
                    area.setChoose(true);
                }
                areaModelsAdapter.notifyDataSetChanged();
            }
        });

        areaModelsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Area is the last column, so a click here only moves the highlight.
                if (null != area && !Utils.isEmpty(area.getId()) && area.getId().equals(areaModels.get(position).getId())) {
                    return;
                }
                if (null != area) area.setChoose(false);
                area = areaModels.get(position);
                area.setChoose(true);
                areaModelsAdapter.notifyDataSetChanged();
            }
        });

        mVH.et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the event unconsumed, so the IME's default handling still
                // runs after the search starts.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(mVH.et_search.getText().toString());
                }
                return false;
            }
        });

        mVH.iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Resets all three columns from a province list. Old selections are unflagged first so no
     * stale highlight survives. Then the first province, its first city and that city's first area
     * are selected where each exists. A null or empty child list stops the cascade at that level
     * and leaves the lower columns empty.
     */
    private void doLoadData(List<AreaVO> list) {
        if (null != province) province.setChoose(false);
        if (null != city) city.setChoose(false);
        if (null != area) area.setChoose(false);
        models.clear();
        cityModels.clear();
        areaModels.clear();

        models.addAll(list);

        if (models.size() > 0) {
            province = models.get(0);
            province.setChoose(true);
            if (null != province.getChildrenList() && province.getChildrenList().size() > 0) {
                cityModels.addAll(province.getChildrenList());

                city = cityModels.get(0);
                city.setChoose(true);

                if (null != city.getChildrenList() && city.getChildrenList().size() > 0) {
                    areaModels.addAll(city.getChildrenList());
                    area = areaModels.get(0);
                    area.setChoose(true);
                }
            }
        }
        // All three adapters are notified because all three lists were cleared.
        modelsAdapter.notifyDataSetChanged();
        cityModelsAdapter.notifyDataSetChanged();
        areaModelsAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the result inside an Observable and passes it to RxManager. The observer acts only in
     * onNext, where it passes the list to doLoadData, so the columns change only when a result is
     * emitted.
     */
    private void doSearch(final String key) {
        ObservableOnSubscribe<List<AreaVO>> subscribe = new ObservableOnSubscribe<List<AreaVO>>() {
            @Override
            public void subscribe(ObservableEmitter<List<AreaVO>> emitter) throws Exception {
                List<AreaVO> list = new ArrayList<>();
                // build the id lookup maps once from the full list
                if (provinceMap.size() <= 0 || cityMap.size() <= 0) {
                    // Runs when either map is empty. A tree with no cities therefore refills
                    // provinceMap on every search, and with mAlllist empty both maps stay empty
                    // and a non-empty key finds nothing.
                    if (null != mAlllist && mAlllist.size() > 0) {
                        for (AreaVO vo : mAlllist) {
                            provinceMap.put(vo.getId(), vo);
                            if (null != vo.getChildrenList() && vo.getChildrenList().size() > 0) {
                                for (AreaVO cityVo : vo.getChildrenList()) {
                                    cityMap.put(cityVo.getId(), cityVo);
                                }
                            }
                        }
                    }
                }
                // An empty key brings back the whole tree from mAlllist.
                if (Utils.isEmpty(key)) {
                    list.addAll(mAlllist);
                } else {
                    // Each city whose name contains the key adds its parent province, found
                    // through getParentId, once. Cities whose parent id is not in provinceMap add
                    // nothing. A matched province keeps all its children, so the city column then
                    // shows every city of that province, not only the matches. The order follows
                    // HashMap key iteration, not the original list. Example: a key matching one
                    // city under P2 and two under P1 yields P1 and P2, each once.
                    if (cityMap.size() > 0) {
                        Set<String> keys = cityMap.keySet();
                        for (String cityId:keys) {
                            if (null != cityMap.get(cityId) && !Utils.isEmpty(cityMap.get(cityId).getAreaName()) && cityMap.get(cityId).getAreaName().contains(key)) {
                                if (null != provinceMap.get(cityMap.get(cityId).getParentId()) && !list.contains(provinceMap.get(cityMap.get(cityId).getParentId())))
                                    list.add(provinceMap.get(cityMap.get(cityId).getParentId()));
                            }
                        }
                    }
                }
                // One list is emitted, then the stream completes.
                emitter.onNext(list);
                emitter.onComplete();
            }
        };
        RxManager.add(Observable.create(subscribe), new Observer<List<AreaVO>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<AreaVO> o) {
                doLoadData(o);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
