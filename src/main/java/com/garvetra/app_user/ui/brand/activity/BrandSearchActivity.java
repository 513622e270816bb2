/*
 * Shows a brand search screen. start() opens it with a keyword and an animation flag in the
 * Intent, and initData puts that keyword into the SearchView. onCreate then moves the cursor to
 * the end of the field and asks for the keyboard a little later. The right-hand action sends a
 * non-empty keyword on to SearchBrandListActivity and closes this screen. The animation flag is
 * read once in initData and used again in finish(), so a screen opened without a transition also
 * closes without one.
 */
package com.garvetra.app_user.ui.brand.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.util.StringUtil;
import com.garvetra.app_user.view.search.SearchView;

import function.base.activity.BaseActivity;
import function.utils.ContextUtil;
import function.utils.system.KeyBoardUtils;

/**
 * 描述：品牌搜索
 */
public class BrandSearchActivity extends BaseActivity {
    @BindView(R.id.searchView)
    public SearchView searchView;

    /**
     * Copied from the "isAnimation" extra in initData; it is true when the Intent carries no such
     * extra.
     */
    private boolean isAnimation;

    @Override
    protected int getLayoutId() {
        return R.layout.brand_search_layout;
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Null when the caller put no "keyWord" extra; it goes to setKeyWord unchanged.
        String keyWord = getIntent().getStringExtra("keyWord");
        isAnimation = getIntent().getBooleanExtra("isAnimation",true);
        searchView.setKeyWord(keyWord);
    }




    /**
     * Overload that always animates the opening transition.
     */
    public static void start(Context context, String keyWord) {
        start(context, keyWord, true);
    }

    public static void start(Context context, String keyWord, boolean isAnimation) {
        // overridePendingTransition below needs an Activity, not a plain Context, so the Activity
        // behind the context is resolved first.
        final Activity activity = ContextUtil.getActivity(context);

        activity.startActivity(new Intent(context, BrandSearchActivity.class)
                .putExtra("keyWord", keyWord).putExtra("isAnimation", isAnimation));

        // overridePendingTransition only replaces the opening animation when it is called right
        // after startActivity; passing 0, 0 turns it off.
        if (!isAnimation) {
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public boolean isWithStateLayout() {
        return super.isWithStateLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText editText = searchView.getEditText();
        String keyWord = editText.getText().toString();
        // Puts the cursor after whatever text the field holds at this point; a 5-character keyword
        // gives selection 5.
        editText.setSelection(keyWord.length());

        // Posted 200 ms later on the EditText's queue, so the keyboard request runs after onCreate
        // has returned.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtils.showInput(editText, BrandSearchActivity.this);//查找框获取焦点显示键盘
            }
        }, 200);
    }

    @OnClick({R.id.img_back})
    public void onBack() {
        onBackPressed();
    }

    @OnClick({R.id.tv_right})
    public void search() {
        String keyword = searchView.getKeyword();
        // With an empty keyword nothing happens and the search screen stays open.
        if (StringUtil.isNotEmpty(keyword)) {
            Intent intent = SearchBrandListActivity.getIntent(this,keyword);
            // With CLEAR_TOP, an existing SearchBrandListActivity in the task is brought forward
            // and the activities above it are cleared, instead of a second list being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Matches start(): a screen opened with no animation also closes with none. The override
        // must come right after super.finish() to take effect.
        if (!isAnimation) {
            overridePendingTransition(0, 0);
        }
    }

}
