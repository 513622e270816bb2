/*
 * Keeps a list of recent search keywords in SharedPreferences and shows them as clickable tags in
 * a FlowLayout. The preferences file is named by historyType, so setHistoryType must be called
 * before keywords can be shown or added; until then addKeyWord does nothing and initData only
 * empties the layout. Keywords are stored as one JSON array under the key "data", written by
 * addKeyWord and read back by getKeyWordList. Tapping a tag passes its text to the registered
 * KeyWordListener.
 */
package com.garvetra.app_user.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garvetra.app_user.R;
import com.garvetra.app_user.util.ListUtil;
import com.garvetra.app_user.util.StringUtil;

import function.widget.FlowLayout;

import java.util.ArrayList;

public class HistoryKeyWordView extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.flowLayout)
    public FlowLayout flowLayout;
    @BindView(R.id.clear_btn)
    public TextView clearBtn;

    private KeyWordListener keyWordListener;
    public static final String LIFE_SEARCH_HISTORY = "life_search_history";
    public String historyType;

    public interface KeyWordListener {
        void onKeyWord(String key);
    }

    public HistoryKeyWordView(Context context) {
        this(context, null);
    }

    public HistoryKeyWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * ButterKnife binds flowLayout and clearBtn here, once the XML children exist; before
     * inflation finishes both fields are still null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);

    }

    /**
     * 设置历史记录类型
     */
    public void setHistoryType(String type) {
        this.historyType = type;
        initData();
    }

    /**
     * Rebuilds the tag list from scratch: each stored keyword becomes an inflated TextView whose
     * tag holds the keyword, which onClick reads back.
     */
    private void initData() {
        flowLayout.removeAllViews();
        if (StringUtil.isNotEmpty(historyType)) {
            ArrayList<String> strings = getKeyWordList();
            LayoutInflater mInflater = LayoutInflater.from(getContext());
            if (ListUtil.isNotEmpty(strings)) {
                for (String key : strings) {
                    TextView keyTextView = (TextView) mInflater.inflate(R.layout.search_key_word_item, flowLayout, false);
                    keyTextView.setText(key);
                    keyTextView.setOnClickListener(this);
                    keyTextView.setTag(key);
                    flowLayout.addView(keyTextView);
                }
            }
        }
    }

    /**
     * 输入关键字
     */
    public void addKeyWord(String keyWord) {
        if (StringUtil.isNotEmpty(historyType)) {
            if (StringUtil.isNotBlank(keyWord)) {
                ArrayList<String> strings = getKeyWordList();
                // A keyword already in the list is neither duplicated nor moved; a new one goes to
                // the front, so new entries are stored newest first.
                if (!strings.contains(keyWord)) {
                    strings.add(0, keyWord);
                }
                try {
                    ArrayList<String> newKeyWord = new ArrayList<>();
                    // Example: with 10 stored and a new one added, the list has 11 entries and
                    // only indexes 0 to 9 are saved, dropping the oldest.
                    if (ListUtil.sizeOf(strings) > 10) {//只需记录最近的10条
                        for (int i = 0; i < 10; i++) {
                            newKeyWord.add(strings.get(i));
                        }
                    } else {
                        newKeyWord = strings;
                    }
                    SharedPreferences preferences = getPreferences(getContext());
                    SharedPreferences.Editor mEditor = preferences.edit();
                    mEditor.putString("data", new Gson().toJson(newKeyWord));
                    mEditor.commit();
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * Removes every entry in this history type's preferences file, then redraws, which leaves the
     * layout empty.
     */
    @OnClick(R.id.clear_btn)
    public void clear() {
        SharedPreferences preferences = getPreferences(getContext());
        SharedPreferences.Editor mEditor = preferences.edit();
        mEditor.clear();
        mEditor.commit();
        initData();
    }

    /**
     * A missing "data" entry makes Gson return null, and null, empty or unparsable data all yield
     * a new empty list, so callers can add to the result.
     */
    public ArrayList<String> getKeyWordList() {
        try {
            SharedPreferences preferences = getPreferences(getContext());
            String dataInfo = preferences.getString("data", null);
            ArrayList<String> strings = new Gson().fromJson(dataInfo, new TypeToken<ArrayList<String>>() {
            }.getType());
            return ListUtil.isNotEmpty(strings) ? strings : new ArrayList<String>();
        } catch (Exception e) {
            return new ArrayList<String>();
        }
    }

    public void setKeyWordListener(KeyWordListener keyWordListener) {
        this.keyWordListener = keyWordListener;
    }


    public SharedPreferences getPreferences(Context mContext) {
        return mContext.getApplicationContext().getSharedPreferences(historyType, Context.MODE_PRIVATE);
    }

    @Override
    public void onClick(View v) {
        if (keyWordListener != null) {
            Object o = v.getTag();
            keyWordListener.onKeyWord(o != null ? o.toString() : "'");
        }
    }
}
