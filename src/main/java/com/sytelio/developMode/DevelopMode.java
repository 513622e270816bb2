package com.sytelio.developMode;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Developer mode: in debug builds it records the requests the network layer reports and, from the
 * view it is set up on, opens a window that switches the server environment and shows the
 * recorded requests. In other builds that view is hidden and nothing is recorded.
 */
public class DevelopMode {

    private static volatile DevelopMode instance;

    private DevelopConfig mConfig;
    private final List<LogModel> mLogs = new ArrayList<>();
    private SystemApiModel mCurrentApi;

    public static DevelopMode getInstance() {
        if (instance == null) {
            synchronized (DevelopMode.class) {
                if (instance == null) {
                    instance = new DevelopMode();
                }
            }
        }
        return instance;
    }

    public void InitializationConfig(DevelopConfig config) {
        mConfig = config;
    }

    public boolean isDebug() {
        return mConfig != null && mConfig.isDebug();
    }

    public void addLog(LogModel log) {
        if (!isDebug()) {
            return;
        }
        synchronized (mLogs) {
            mLogs.add(log);
        }
    }

    public List<LogModel> getLogs() {
        synchronized (mLogs) {
            return new ArrayList<>(mLogs);
        }
    }

    /**
     * The environment last chosen in the window, or null.
     */
    public SystemApiModel getCurrentApi() {
        return mCurrentApi;
    }

    /**
     * Makes view the developer-mode switch: shown in debug builds, where a tap opens the window;
     * hidden otherwise. Choosing an environment there reports it to listener.
     */
    public void setUpDevelopMode(View view, final OnSystemApiSwitchListener listener) {
        if (view == null) {
            return;
        }
        if (!isDebug()) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWindow(v.getContext(), listener);
            }
        });
    }

    private void showWindow(final Context context, final OnSystemApiSwitchListener listener) {
        final List<SystemApiModel> apis = mConfig.getSystemApi();
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("开发者模式");
        if (apis.isEmpty()) {
            builder.setMessage("没有可切换的环境");
        } else {
            String[] names = new String[apis.size()];
            int checked = -1;
            for (int i = 0; i < apis.size(); i++) {
                names[i] = apis.get(i).getName();
                if (apis.get(i) == mCurrentApi) {
                    checked = i;
                }
            }
            builder.setSingleChoiceItems(names, checked, (dialog, which) -> {
                mCurrentApi = apis.get(which);
                if (listener != null) {
                    listener.onSwitch(mCurrentApi);
                }
                dialog.dismiss();
            });
        }
        builder.setNeutralButton("请求日志(" + getLogs().size() + ")", (dialog, which) -> showLogs(context))
                .setNegativeButton("关闭", null)
                .show();
    }

    private void showLogs(Context context) {
        List<LogModel> logs = getLogs();
        String[] items = new String[logs.size()];
        for (int i = 0; i < logs.size(); i++) {
            // Newest first.
            items[i] = logs.get(logs.size() - 1 - i).toString();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("请求日志");
        if (items.length == 0) {
            builder.setMessage("没有记录的请求");
        } else {
            builder.setItems(items, null);
        }
        builder.setNegativeButton("关闭", null).show();
    }
}
