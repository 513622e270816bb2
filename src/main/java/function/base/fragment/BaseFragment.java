/*
 * Base fragment that builds its view in one of two ways: it either inflates the subclass layout or
 * takes the root of a state layout manager that switches among content, empty, error, loading and
 * no-network views. It then binds views with ButterKnife. In onActivityCreated it creates the
 * loading dialog handler, optionally registers on the event bus, and calls initView and then
 * initData. Teardown runs the other way: onDestroyView hides the dialog and unbinds, and onDetach
 * unregisters from the bus. Subclasses also get helpers for starting activities, swapping child
 * fragments, dp conversion and mapping a DataStatus onto the state layout, and onResume and
 * onPause report visibility to the analytics agent.
 */
package function.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selmevia.foundation.R;
import com.umeng.analytics.MobclickAgent;

import function.base.event.BusProvider;
import function.status.DataStatus;
import function.status.OnNetworkListener;
import function.status.OnRetryListener;
import function.status.StateLayoutManager;
import function.widget.LoadingHandler;

/**
 * description:fragment基类 <br>
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbind;
    private boolean isRegisterEvent;
    protected Activity mContext;
    protected View mStatusBarView;
    private boolean detached = false;
    /**
     * Set to true from both onDestroyView and onDetach and never reset here, so once true it stays
     * true for this instance.
     */
    protected boolean isDestory = false;
    private LoadingHandler loadingHandler;
    /**
     * Holds the container passed to the last onCreateView, which may be null; inflateContentView
     * uses it as the layout-params parent.
     */
    private ViewGroup viewGroup;

    public ViewGroup getContentView() {
        return viewGroup;
    }

    /**
     * 获取布局id
     **/
    public abstract int getLayoutId();

    /**
     * 获取布局文件
     **/
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = null;
        // With a state layout, the root is the manager's wrapper, built with getLayoutId as its
        // content view; either way ButterKnife binds against the returned root.
        if (isWithStateLayout()) {
            // The manager is built here, so setOnRetryListener must be called before onCreateView
            // for the retry listener to reach it.
            stateLayoutManage = getStateLayoutManager();
            view = stateLayoutManage.getRootLayout();
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            view = inflater.inflate(getLayoutId(), container, false);
        }
        viewGroup = container;
        mUnbind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        mContext = (Activity) context;
    }

    /**
     * 初始化界面
     **/
    protected abstract void initView();

    /**
     * 初始化数据
     **/
    protected abstract void initData();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler is created before initView and initData so they can already call
        // showLoading; until this point showLoading and hideLoading do nothing.
        loadingHandler = new LoadingHandler(getActivity());
        // Registering before initialisation lets events posted during initView or initData reach
        // this fragment.
        registerEvent();
        //调用initview
        initView();
        //调用initData
        initData();
    }

    /**
     * 要显示Dialog
     */
    public void showLoading() {
        if (loadingHandler != null) {
            loadingHandler.showLoading();
        }
    }

    /**
     * 隐藏Dialog
     */
    public void hideLoading() {
        if (loadingHandler != null) {
            loadingHandler.hideLoading();
        }
    }


    /**
     * 是否需要注册任务事件 大部分都不需要 默认不需要
     *
     * @return
     */
    protected boolean needRegisterEvent() {
        return false;
    }

    public boolean isWithStateLayout() {
        return  false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isDestory = true;
        // Hides any dialog still showing so it does not outlive the view.
        hideLoading();
        if (mUnbind != null) {
            mUnbind.unbind();
            // Cleared so that a later onDestroyView does not unbind a second time.
            mUnbind = null;
        }
    }

    /**
     * 注册监听事件
     */
    private void registerEvent() {

        // The flag stops a fragment from registering twice when onActivityCreated runs again after
        // its view is recreated.
        if (needRegisterEvent() && !isRegisterEvent) {
            BusProvider.getInstance().register(this);
            isRegisterEvent = true;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unRegisterEvent();
        isDestory = true;
    }

    /**
     * 注销监听事件
     */
    private void unRegisterEvent() {
        // Only undoes what registerEvent did, so fragments that never opted in make no bus call.
        if (isRegisterEvent) {
            BusProvider.getInstance().unregister(this);
            isRegisterEvent = false;
        }
    }

    /**
     * 以viewGroup为父布局加载布局（不添加到viewGroup中）
     * @param resId
     * @return
     */
    public View inflateContentView(int resId) {
        // The container is used only for layout params, and the view comes back unattached; a null
        // container gives a view without parent params.
        return getLayoutInflater().inflate(resId,getContentView(), false);
    }
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    public void startActivity(Class<? extends Activity> targetActivity) {
        startActivity(targetActivity, null);
    }

    /**
     * extra is optional; with null the intent carries no extras.
     */
    public void startActivity(Class<? extends Activity> targetActivity, Bundle extra) {
        Intent intent = new Intent(getActivity(), targetActivity);

        if (extra != null) {
            intent.putExtras(extra);
        }

        startActivity(intent);
    }


    // 替换Fragment
    protected void replaceFragment(int frameLayoutId, Fragment fragment) {
        // Skips the transaction when the fragment or its activity is gone, since there is no host
        // to commit to.
        if (isFragmentDetached()) {
            return;
        }
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // Uses the child manager, so frameLayoutId must be a container inside this fragment's
        // view; commitAllowingStateLoss lets the swap go through even after state is saved, though
        // it will not be restored.
        if (fragment != null) {
            FragmentManager pcm = getChildFragmentManager();
            FragmentTransaction mFt = pcm.beginTransaction();
            mFt.replace(frameLayoutId, fragment);
            mFt.commitAllowingStateLoss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause so the analytics agent records each time the host activity is shown.
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    public boolean isFragmentDetached() {
        return detached;
    }


    /**
     * Adds 0.5 before truncating to round to the nearest pixel: at density 1.5, 3dp gives 4.5 +
     * 0.5 = 5.0, so 5px; at density 2.0, 10.25dp gives 20.5 + 0.5 = 21.0, so 21px.
     */
    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }



    // ***************StateLayout相关*************

    private StateLayoutManager stateLayoutManage;
    private OnRetryListener onRetryListener;

    public StateLayoutManager getStateLayoutManager() {
        // Builds a new manager on each call from the subclass content layout, the overridable
        // empty layout, and shared error, loading and no-network layouts; the network callback
        // only shows the loading dialog. onRetryListener is read now, so a later
        // setOnRetryListener does not reach this manager.
        StateLayoutManager statusLayoutManager = StateLayoutManager.newBuilder(getActivity())
                .contentView(getLayoutId())
                .emptyDataView(getEmptyLayoutResId())
                .errorView(R.layout.error_view)
                .loadingView(R.layout.status_loading_view)
                .netWorkErrorView(R.layout.no_network_view)
                .emptyDataIconImageId(R.id.iv_empty)
                .emptyDataTextTipId(R.id.tv_message)
                .errorIconImageId(R.id.image)
                .errorTextTipId(R.id.tv_content)
                .onRetryListener(onRetryListener)
                .onNetworkListener(new OnNetworkListener() {
                    @Override
                    public void onNetwork() {
                        showLoading();
                    }
                })
                .build();
        return statusLayoutManager;
    }


    /**
     * Override to give the empty state its own layout.
     */
    public int getEmptyLayoutResId() {
        return R.layout.new_empty_layout;
    }

    /**
     * 更新UI
     * 状态：1 空数据，2 内容，3 错误，4 加载中
     */

    public void updateLoadingStatus(DataStatus dataStatus) {
        // Does nothing without a state layout, which is the case whenever isWithStateLayout
        // returns false.
        if (dataStatus==null||stateLayoutManage==null){
            return;
        }
        // Status values other than 1 to 4 leave the current view unchanged.
        int status = dataStatus.getStatus();
        if (status == 3) {
            stateLayoutManage.showError();
        } else if (status == 4) {
            stateLayoutManage.showLoading();
        } else if (status == 2) {
            stateLayoutManage.showContent();
        } else if (status == 1) {
            // With isUpdateEmptyData set, the empty view shows dataStatus.msg; otherwise the
            // layout's default text stays.
            if (dataStatus.isUpdateEmptyData()) {
                stateLayoutManage.showEmptyData(0,dataStatus.msg);
            }else {
                stateLayoutManage.showEmptyData();
            }
        }

    }

    public View getEmptyDataView() {
        if (stateLayoutManage != null) {
           return stateLayoutManage.getEmptyDataView();
        }
        // Also returns null whenever no state layout is in use.
        return null;
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }
}
