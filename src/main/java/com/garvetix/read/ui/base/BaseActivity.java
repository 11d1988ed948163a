/*
 * Gives activities a fixed setup order in onCreate: preInit, setting the content view, initData,
 * toolbar binding, broadcast registration, then views, listeners and presenter. Subclasses opt
 * into broadcasts by returning action strings from getActions. The filter is built from those
 * actions and actionReceiver is registered with it. onDestroy unregisters the receiver and
 * disposes every Disposable in lifecycleObservers. It also keeps an event log for each resume:
 * resume and pause are recorded, and on each pause a copy is reported to ReadClickReporter under
 * getPageName and the log is cleared.
 */
package com.garvetix.read.ui.base;

import reader.ui.base.broadcast.receiver.ActionReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.garvetix.read.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.log.StringUtil2;
import app.net.client.Disposable;
import app.net.core.NetApi;
import app.read.report.ReadClickReporter;
import app.read.report.ReadItem;

import widget.nav.core.PageNavigator;

public abstract class BaseActivity extends AppCompatActivity implements NetApi {

    public Toolbar toolbar;
    /**
     * Each entry is disposed in onDestroy, and a failure from one is swallowed so the rest still
     * get disposed.
     */
    public List<Disposable> lifecycleObservers = new ArrayList<>();

    /**
     * Filled by recordEvent and recordEventWithParams, and reported to ReadClickReporter, then
     * cleared, in every onPause.
     */
    public List<ReadItem> eventLog = new ArrayList<>();


    /**
     * 广播相关
     */
    public IntentFilter receiverFilter = new IntentFilter();
    /**
     * The receiver is only registered if getActions returns a non-empty list, and by default it
     * returns null.
     */
    public BroadcastReceiver actionReceiver = new ActionReceiver(this);


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        preInit();
        // This must run before bindToolbar and initViews, because findViewById only sees views
        // once the layout is inflated.
        setContentView(getLayoutId());
        initData(savedInstanceState);
        bindToolbar();

        // The toolbar is hidden only when the layout has one and showsToolbar returns false; it
        // has still been installed as the action bar.
        if (!showsToolbar() && toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }

        registerActionReceiver();

        initViews();
        initListeners();
        initPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleObservers != null) {
            for (Disposable observer : lifecycleObservers) {
                try {
                    observer.dispose();
                } catch (Throwable ignored) {
                }
            }
        }

        unregisterActionReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        String pageName = getPageName();
        // The pause event is recorded before reporting so it is part of this batch.
        recordEvent("action_pause");
        // A copy is passed so that the clear on the next line does not empty the list the reporter
        // received.
        ReadClickReporter.getInstance().reportItems(pageName, new ArrayList<>(eventLog));
        eventLog.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        recordEvent("action_resume");
    }

    @LayoutRes
    public abstract int getLayoutId();


    /**
     * 在 {@code super.onCreate()} 调用后第一时间调用
     */
    public void preInit() {
        // do nothing.
    }


    /**
     * 初始化数据
     *
     * @param savedInstanceState savedInstanceState
     */
    public void initData(Bundle savedInstanceState) {
        // do nothing.
    }

    public boolean showsToolbar() {
        return true;
    }

    /**
     * 初始化视图
     */
    public void initViews() {
        // do nothing.
    }

    /**
     * 初始化监听
     */
    public void initListeners() {
        // do nothing.
    }


    /**
     * 初始化 Presenter
     * 如果需要请重写该方法
     */
    public void initPresenter() {
        // do nothing.
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * 你可以在这里初始化交互事件、响应事件等
     *
     * @param toolbar {@link #toolbar}
     */
    public void initToolbar(Toolbar toolbar) {
        // By default this just fetches the support action bar and discards it; overrides attach
        // behaviour to the toolbar.
        getSupportActionBar();
    }

    public ActionBar setupActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        return getSupportActionBar();
    }


    /**
     * 绑定 {@link #toolbar}
     */
    public final void bindToolbar() {
        // Layouts without an R.id.toolbar view leave toolbar null, and action bar setup is
        // skipped.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setupActionBar(toolbar);
            // initialize your action bar.
            initToolbar(toolbar);
        }
    }

    /**
     * 注册广播
     */
    public final void registerActionReceiver() {
        // getActions is called again inside hasActions, so overrides should return the same list
        // each time.
        List<String> actions = getActions();
        if (!hasActions()) {
            return;
        }
        for (int i = 0; i < actions.size(); i++) {
            receiverFilter.addAction(actions.get(i));
        }
        registerReceiver(actionReceiver, receiverFilter);
    }

    /**
     * 取消注册广播
     */
    public final void unregisterActionReceiver() {
        // This only unregisters when actions exist. Nulling the receiver makes repeated calls
        // no-ops, and an exception from unregisterReceiver is ignored.
        if (hasActions() && actionReceiver != null) {
            try {
                unregisterReceiver(actionReceiver);
                actionReceiver = null;
            } catch (Exception ignored) {
            }
        }
        // The filter is dropped unconditionally, so registerActionReceiver must not run after
        // this.
        receiverFilter = null;
    }


    /**
     * 获取要注册的广播
     *
     * @return 广播集合
     */
    public List<String> getActions() {
        return null;
    }

    public final boolean hasActions() {
        List<String> actions = getActions();
        // This is true only for a non-null list with at least one element.
        return !(actions == null || actions.size() <= 0);
    }

    /**
     * 广播收到过滤后的广播
     *
     * @param context context
     * @param intent  intent
     */
    public void onActionReceived(Context context, Intent intent) {
        // do nothing.
    }

    public void recordEvent(String eventName) {
        if (!isEventEnabled()) {
            return;
        }
        // Because getPageName returns "" by default, nothing is recorded unless a subclass
        // supplies a page name.
        if (StringUtil2.isEmpty(getPageName())) {
            return;
        }
        ReadItem item = new ReadItem();
        item.name = eventName;
        item.time = System.currentTimeMillis();
        eventLog.add(item);
    }

    /**
     * Unlike recordEvent, this skips the enabled and page-name checks and always appends; the
     * params map is stored as given.
     */
    public void recordEventWithParams(String eventName, Map<String, String> params) {
        ReadItem item = new ReadItem();
        item.name = eventName;
        item.time = System.currentTimeMillis();
        item.params = params;
        eventLog.add(item);
    }

    public void setStatusBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void navigateTo(int id) {
        PageNavigator.navigate(this, id, false);
    }

    public boolean isEventEnabled() {
        return true;
    }

    public String getPageName() {
        return "";
    }
}
