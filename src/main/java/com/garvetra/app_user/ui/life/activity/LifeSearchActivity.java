/*
 * Lets the user type or pick a keyword for a life search and opens the results screen with it and
 * a city id. start puts the keyword, the city id and an animation switch in the intent, and
 * initData reads them back and prefills the search box. Both the search button and a tap on a
 * history keyword lead to toSearchResult, which records the keyword, opens the results and closes
 * this screen. When the animation switch is off, opening and closing this screen both skip the
 * transition.
 */
package com.garvetra.app_user.ui.life.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.util.StringUtil;
import com.garvetra.app_user.view.HistoryKeyWordView;
import com.garvetra.app_user.view.search.SearchView;

import function.base.activity.BaseActivity;
import function.utils.ContextUtil;
import function.utils.system.KeyBoardUtils;

public class LifeSearchActivity extends BaseActivity {
    @BindView(R.id.searchView)
    public SearchView searchView;
    @BindView(R.id.historyKeyWordView)
    public HistoryKeyWordView historyKeyWordView;
    private String mCityId = "";
    private boolean isAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchView.setHint("请输入关键词");
        EditText editText = searchView.getEditText();
        // The caret moves to the end of whatever text the box holds, and the soft keyboard is
        // requested 200 ms later through the edit text's own message queue.
        String keyWord = editText.getText().toString();
        editText.setSelection(keyWord.length());
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.showInput(editText, LifeSearchActivity.this);
            }
        }, 200);
        intiHistoryKeyWordView();
    }

    private void intiHistoryKeyWordView() {
        // History entries are kept under the "life_search_history" type.
        historyKeyWordView.setHistoryType("life_search_history");
        historyKeyWordView.setKeyWordListener(new HistoryKeyWordView.KeyWordListener() {
            @Override
            public void onKeyWord(String keyWord) {
                toSearchResult(keyWord);
            }
        });
    }

    @Override
    public boolean isWithStateLayout() {
        return super.isWithStateLayout();
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        String keyWord = getIntent().getStringExtra("keyWord");
        mCityId = getIntent().getStringExtra("cityId");
        // When the extra is missing, animations stay on.
        isAnimation = getIntent().getBooleanExtra("isAnimation", true);
        searchView.setKeyWord(keyWord);
    }

    @OnClick(R.id.back)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.search)
    public void search() {
        String keyWord = searchView.getKeyword();
        toSearchResult(keyWord);
    }

    private void toSearchResult(String keyWord) {
        // An empty keyword does nothing: nothing is saved and the screen stays open.
        if (StringUtil.isNotEmpty(keyWord)) {
            historyKeyWordView.addKeyWord(keyWord);
            Intent intent = LifeSearchResultActivity.getIntent(this, keyWord, mCityId);
            // With clear-top, any activities sitting above an existing results screen in the task
            // are closed before the new results open.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition must follow super.finish to replace the closing animation;
        // with isAnimation false it removes it.
        if (!isAnimation) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.life_search_layout;
    }

    public static void start(Context context, String keyWord, String mCityId) {
        // Uses the animated transition by default.
        start(context, keyWord, true, mCityId);
    }

    public static void start(Context context, String keyWord, boolean isAnimation, String mCityId) {
        Activity activity = ContextUtil.getActivity(context);
        activity.startActivity(new Intent(context, LifeSearchActivity.class)
                .putExtra("keyWord", keyWord)
                .putExtra("cityId", mCityId)
                .putExtra("isAnimation", isAnimation));
        // Turns off the opening transition; finish turns off the closing one, reading the same
        // extra.
        if (!isAnimation) {
            activity.overridePendingTransition(0, 0);
        }
    }
}
