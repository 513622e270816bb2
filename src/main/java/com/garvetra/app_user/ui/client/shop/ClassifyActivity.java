/*
 * Shows a two-pane category browser: the left list holds the top-level categories fetched in
 * initData, and the right list shows the children of whichever left entry is selected. The click
 * handlers share models and leftIndex. Each right-side handler reads models.get(leftIndex) to
 * resolve the tapped node's id, then opens AllSearchActivity in "goods" mode with that id. The
 * back icon closes the screen and the search view opens SearchActivity. A touch outside the
 * focused input hides the soft keyboard.
 */
package com.garvetra.app_user.ui.client.shop;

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
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.brand.goods.api.ShopApi;
import com.garvetra.app_user.ui.client.home.search.AllSearchActivity;
import com.garvetra.app_user.ui.client.home.search.SearchActivity;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.BaseActivity;
import function.utils.JSONUtils;
import function.utils.system.KeyBoardUtils;
import function.widget.shapeview.view.SuperShapeTextView;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 商品分类
 */
public class ClassifyActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    SuperShapeTextView etSearch;
    @BindView(R.id.left_recyclerview)
    RecyclerView leftRecyclerview;
    @BindView(R.id.right_recyclerview)
    RecyclerView rightRecyclerview;

    /**
     * Replaced wholesale by the fetched list in initData; every click handler indexes into it, so
     * they rely on it being filled first.
     */
    private ArrayList<ClassifyModel> models = new ArrayList<>();
    /**
     * Position of the selected left entry; it starts at 0 to match the first model, which initData
     * marks as chosen.
     */
    private int leftIndex = 0;
    private ClassifyLeftAdapter leftAdapter;
    private ClassifyRightAdapter rightAdapter;

    /**
     * These hold the ids along the path of the most recently tapped category, from level one to
     * level three, and keep their values between taps.
     */
    private String industryOneId;
    private String industryTwoId;
    private String industryThreeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
        // Handles taps on nested items inside the right list: rightOnePosition picks a
        // second-level child of the selected category and rightTwoPostition picks a third-level
        // child under it. For example, leftIndex 1 with positions 2 and 0 gives industryThreeId =
        // models[1].children[2].children[0].id.
        ClassifyListClickListener classifyListClickListener = (rightOnePosition, rightTwoPostition) -> {
            industryOneId = models.get(leftIndex).getId();
            // Nothing happens when the selected top-level category has no children.
            if (models.get(leftIndex).getChildren().size() > 0) {
                industryTwoId = models.get(leftIndex).getChildren().get(rightOnePosition).getId();
                // industryThreeId is only overwritten when the second-level item has children;
                // otherwise it keeps whatever value it held before.
                if (models.get(leftIndex).getChildren().get(rightOnePosition).getChildren().size() > 0) {
                    industryThreeId = models.get(leftIndex).getChildren().get(rightOnePosition).getChildren().get(rightTwoPostition).getId();
                }
                String name = models.get(leftIndex).getChildren().get(rightOnePosition).getChildren().get(rightTwoPostition).getName();
                //运行查看分类下产品
                AllSearchActivity.start(ClassifyActivity.this, "", "goods", industryThreeId);
            }
        };
        leftRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        rightRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        leftAdapter = new ClassifyLeftAdapter();
        rightAdapter = new ClassifyRightAdapter(classifyListClickListener);
        leftRecyclerview.setAdapter(leftAdapter);
        rightRecyclerview.setAdapter(rightAdapter);
        // Clears the chosen flag on every model and sets it on the tapped one, so exactly one left
        // entry is highlighted. The right list is then swapped to that entry's children.
        leftAdapter.setOnItemClickListener((adapter, view, position) -> {
            leftIndex = position;
            for (int i = 0; i < models.size(); i++) {
                models.get(i).setChoosed(false);
            }
            models.get(position).setChoosed(true);
            leftAdapter.notifyDataSetChanged();

            rightAdapter.setNewData(models.get(position).getChildren());
            rightAdapter.notifyDataSetChanged();
        });
        // Tapping a whole second-level row, rather than a nested item, searches with the
        // second-level id and leaves industryThreeId as it was.
        rightAdapter.setOnItemClickListener((adapter, view, position) -> {
            industryOneId = models.get(leftIndex).getId();
            industryTwoId = models.get(leftIndex).getChildren().get(position).getId();
            String name = models.get(leftIndex).getChildren().get(position).getName();

            //运行查看分类下产品
            AllSearchActivity.start(ClassifyActivity.this, "", "goods", industryTwoId);
        });
    }


    @Override
    protected void initData() {
        // On an accepted response, the "data" array is parsed into ClassifyModel objects and the
        // first one is preselected, with its children shown on the right. An absent or empty array
        // leaves both lists unchanged.
        ShopApi goodsApi = new ShopApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                if (jsonArray != null && jsonArray.length() > 0) {
                    models = JSONUtils.getObjectList(jsonArray, ClassifyModel.class);
                    models.get(0).setChoosed(true);
                    leftAdapter.setNewData(models);
                    rightAdapter.setNewData(models.get(0).getChildren());
                }
            }
        });
        goodsApi.listGroupCate("", BaseEnumManager.GroupCateType.商品.type);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ClassifyActivity.class);
        context.startActivity(starter);
    }

    @OnClick({R.id.iv_back, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_search:
                IntentHelper.startActivity(ClassifyActivity.this, SearchActivity.class);
                break;
        }
    }

    /**
     * On every ACTION_DOWN, before any view receives the event, KeyBoardUtils decides from the
     * focused view and the touch whether to hide the keyboard. The event is then always handed to
     * super, so normal touch handling still runs.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下为EditText（即输入框）
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideSoftKeyBoard(v, ev)) {
                KeyBoardUtils.hideSoftKeyBoard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
