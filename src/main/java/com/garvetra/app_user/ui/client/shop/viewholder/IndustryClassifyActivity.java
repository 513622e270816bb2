/*
 * Shows a two-pane industry category browser: first-level categories on the left and the children
 * of the selected one on the right. initData requests the industry group categories, marks the
 * first as chosen and fills both adapters. A left tap moves the selection, swaps the right list's
 * data and scrolls the tapped entry into view. Right-side taps open BrandClassActivity with a
 * title and id: a tap on a second-level row sends that row's id, and the listener given to the
 * right adapter handles a second- and third-level position pair. A touch down outside the focused
 * input hides the keyboard, and the bar has back and search buttons.
 */
package com.garvetra.app_user.ui.client.shop.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.ClassifyLeftAdapter;
import com.garvetra.app_user.adapter.ClassifyListClickListener;
import com.garvetra.app_user.adapter.ClassifyRightAdapter;
import com.garvetra.app_user.bean.ClassifyModel;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.brand.goods.api.ShopApi;
import com.garvetra.app_user.ui.client.brand.BrandClassActivity;
import com.garvetra.app_user.ui.client.shop.SearchGoodsActivity;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseActivity;
import function.utils.JSONUtils;
import function.utils.system.KeyBoardUtils;
import function.widget.shapeview.view.SuperShapeTextView;
import function.widget.webview.CenterLayoutManager;

import java.util.ArrayList;

import org.json.JSONArray;

public class IndustryClassifyActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    SuperShapeTextView etSearch;
    @BindView(R.id.left_recyclerview)
    RecyclerView leftRecyclerview;
    @BindView(R.id.right_recyclerview)
    RecyclerView rightRecyclerview;
    private ClassifyLeftAdapter leftAdapter;
    private ClassifyRightAdapter rightAdapter;

    /**
     * Ids picked in the last right-side tap; they persist between taps, so a level that is not
     * reassigned keeps its previous value.
     */
    private String industryOneId;
    private String industryTwoId;
    private String industryThreeId;


    /**
     * Replaced as a whole by the parsed response in initData, so it is empty until data arrives.
     */
    private ArrayList<ClassifyModel> models = new ArrayList<>();    //分类数据源
    /**
     * Index into models of the selected first-level category; both right-side listeners read it to
     * find which children were tapped.
     */
    private int leftIndex = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    protected void setTitleBar() {
    }


    @Override
    protected void initView() {
        // Called by the right adapter with a second-level position and a third-level position
        // within the current first-level category.
        ClassifyListClickListener classifyListClickListener = (rightOnePosition, rightTwoPostition) -> {
            industryOneId = models.get(leftIndex).getId();   //一级分类ID
            // With no second-level children nothing is sent.
            if (models.get(leftIndex).getChildren().size() > 0) {
                industryTwoId = models.get(leftIndex).getChildren().get(rightOnePosition).getId();  //二级分类ID
                if (models.get(leftIndex).getChildren().get(rightOnePosition).getChildren().size() > 0) {
                    // Only set when the third-level list has entries; otherwise the id from an
                    // earlier tap, or null, stays.
                    industryThreeId = models.get(leftIndex).getChildren().get(rightOnePosition).getChildren().get(rightTwoPostition).getId();
                }
                // The title and the id sent both come from the third-level item.
                String title = models.get(leftIndex).getChildren().get(rightOnePosition).getChildren().get(rightTwoPostition).getName();
                //传三级分类id去请求
                Intent intent = new Intent(this, BrandClassActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("id", industryThreeId);
                startActivity(intent);
            }


        };

        // Kept in a local so the left-tap listener can call smoothScrollToPosition on it later.
        CenterLayoutManager mTabManager = new CenterLayoutManager(this, RecyclerView.VERTICAL, false);
        leftRecyclerview.setLayoutManager(mTabManager);
        // The left list declares a fixed size, so its own bounds are not recomputed when its data
        // changes.
        leftRecyclerview.setHasFixedSize(true);
        rightRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        leftAdapter = new ClassifyLeftAdapter();
        rightAdapter = new ClassifyRightAdapter(classifyListClickListener);

        /**
         * 设置点击事件
         */

        leftRecyclerview.setAdapter(leftAdapter);
        rightRecyclerview.setAdapter(rightAdapter);
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Must be set before any right-side tap so that tap indexes into the newly chosen
            // category's children.
            leftIndex = position;
            // Clearing every entry and then setting one leaves exactly one category marked as
            // chosen.
            for (int i = 0; i < models.size(); i++) {
                models.get(i).setChoosed(false);
            }
            models.get(position).setChoosed(true);

            // 更新
            leftAdapter.notifyDataSetChanged();
            // The right pane now shows the tapped category's children.
            rightAdapter.setNewData(models.get(position).getChildren());

            rightAdapter.notifyDataSetChanged();
            // A fresh RecyclerView.State is passed only because the layout manager call requires
            // one.
            mTabManager.smoothScrollToPosition(leftRecyclerview, new RecyclerView.State(), position);
        });

        rightAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position indexes the second-level children of the category at leftIndex.
            String id = models.get(leftIndex).getChildren().get(position).getId();
            String title = models.get(leftIndex).getChildren().get(position).getName();
            //传二级分类id去请求
            Intent intent = new Intent(this, BrandClassActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("id", id);
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        ShopApi shopApi = new ShopApi(this, (BaseRestApi baseRestApi) -> {
            if (ApiHelper.filterError(baseRestApi)) {
                // Reads the "data" array from the response, with null when it is missing.
                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                // A missing or empty array leaves models and both lists as they were.
                if (jsonArray != null && jsonArray.length() > 0) {
                    models = JSONUtils.getObjectList(jsonArray, ClassifyModel.class);
                    // Preselects the first category, matching leftIndex's starting value of 0.
                    models.get(0).setChoosed(true);
                    leftAdapter.setNewData(models);
                    rightAdapter.setNewData(models.get(0).getChildren());
                }
            }
        });
        // The response is handled by the callback above, which runs only when
        // ApiHelper.filterError accepts it.
        shopApi.listGroupCate("", BaseEnumManager.GroupCateType.行业.type);
    }


    /**
     * 启动方法
     */
    public static void start(Context context) {
        // Starts the screen with no extras; everything it shows comes from its own request.
        Intent starter = new Intent(context, IndustryClassifyActivity.class);
        context.startActivity(starter);
    }

    /**
     * 点击任何有效事件 隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a touch is checked, so one gesture triggers at most one hide.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // The helper decides from the focused view and the touch whether to hide; the focused
            // view may be null.
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyBoardUtils.hideSoftKeyBoard(this, v.getWindowToken());
            }
        }
        // The event is always passed on, so the touch still reaches its target after the keyboard
        // is hidden.
        return super.dispatchTouchEvent(ev);
    }

    @OnClick({R.id.iv_back, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back closes this screen; search opens the goods search screen.
            case R.id.iv_back:  //返回
                finish();
                break;
            case R.id.et_search:  //搜索
                SearchGoodsActivity.start(this);
                break;
        }
    }
}
