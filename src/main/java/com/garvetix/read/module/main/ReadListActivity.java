package com.garvetix.read.module.main;

import android.Manifest;
import android.os.Build;
import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetix.read.R;
import com.garvetix.read.bean.ReadBean;
import com.garvetix.read.bean.ReadBeanShort;
import com.garvetix.read.bean.ReadListBeanConf;
import com.garvetix.read.bean.ReadListDataBean;
import com.garvetix.read.ui.base.BaseMVPActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import read.api.AppConfig2;
import app.client.core.base.mvp.ViewAttachable;
import app.read.list.ReadListCloseListener;
import app.read.list.ReadListPresenter;
import app.read.list.ReadListPresenterImpl;
import app.read.list.ReadListView;
import app.read.list.ReadListAdapter;
import app.read.list.ReadListItemClickListener;
import app.log.DebugLog;
import app.log.DeviceInfo;
import app.log.LoadingDialog;

public class ReadListActivity extends BaseMVPActivity<ReadListPresenter> implements ReadListView {
    public TextView titleText;
    public TextView cancelButton;
    public RecyclerView recyclerView;
    public String[] permissions = {Manifest.permission.READ_PHONE_STATE};
    public boolean permissionGranted;
    public boolean permissionRefused;
    public ReadListAdapter adapter;
    public List<ReadBean> readBeans;
    public boolean initialized = true;
    public List<ReadBean> displayList = new ArrayList<>();


    public static List getDisplayList(ReadListActivity activity) {
        return activity.displayList;
    }

    public static ViewAttachable presenterOf(ReadListActivity activity) {
        return activity.presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_read_list;
    }

    @Override
    public void initPresenter() {
        super.initPresenter();
        setStatusBarColor(ContextCompat.getColor(this, R.color.color_status_black));
        titleText = (TextView) findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) findViewById(R.id.rv_read);
        cancelButton = (TextView) findViewById(R.id.tv_cancel_button);
        cancelButton.setOnClickListener(new ReadListCloseListener(this));
        initRecyclerView();
        titleText.setText(AppConfig2.getTitle());
        permissionGranted = checkPermissions();
        readBeans = app.log.AppConfig2.readBeans;
        if (readBeans == null) return;
        ReadBean readBean = readBeans.isEmpty() ? null : readBeans.get(0);
        if (readBean != null && !app.log.AppConfig2.enabled) {
            DebugLog.info("read", "initUI    downloadJS:" + System.currentTimeMillis());
            presenter.loadConfFor(readBean.js_url);
        }
    }

    @Override
    public ReadListPresenter createPresenter() {
        return new ReadListPresenterImpl();
    }

    @Override
    public void showConf(ReadListBeanConf conf) {
        LoadingDialog.getInstance().dismiss();
        readBeans = conf.list;
        if (readBeans == null) return;
        ReadBean readBean = readBeans.isEmpty() ? null : readBeans.get(0);
        if (readBean != null && !app.log.AppConfig2.enabled) {
            DebugLog.info("read", "initUI    downloadJS:" + System.currentTimeMillis());
            presenter.loadConfFor(readBean.js_url);
        }
        presenter.loadReadData();
    }

    @Override
    public void showLoading(boolean success) {
        DebugLog.info("read", "downJS    finish:" + System.currentTimeMillis());
        if (!success) {
            Log.e("YQRead", "YQSdk js文件下载出错");
        } else {
            app.log.AppConfig2.enabled = true;
            Log.e("YQRead", "YQSdk js文件下载成功");
        }
    }

    public final void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new ReadListAdapter(displayList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ReadListItemClickListener(this));
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionGranted = allGranted(grantResults);
        if (permissionGranted) {
            DeviceInfo.getInstance().init(getApplicationContext());
        } else if (shouldShowRequestPermissionRationale(this.permissions[0])) {
            this.requestPermissions(permissions, 102);
        } else {
            // "Don't ask again": the system would refuse each new request at once.
            permissionRefused = true;
        }
    }

    public boolean checkPermissions() {
        boolean grant = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int[] grantResults = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                grantResults[i] = checkSelfPermission(permissions[i]);
            }
            grant = allGranted(grantResults);
        } else {
            grant = true;
        }
        return grant;
    }

    public boolean allGranted(int[] grantResults) {
        boolean allGranted = true;
        for (int grantResult : grantResults) {
            if (grantResult == -1) {
                allGranted = false;
            }
        }
        return allGranted;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        super.onResume();
        if (permissionGranted) {
            presenter.loadReadData();
        } else if (!permissionRefused || checkPermissions()) {
            // Once refused for good, it is asked again only after the user grants it in Settings.
            this.requestPermissions(permissions, 102);
        }
    }

    @Override
    public void showData(ReadListDataBean readListDataBean) {
        List<ReadBeanShort> listShort = readListDataBean.list;
        if (listShort == null) return;
        if (readBeans == null || readBeans.size() != listShort.size()) {
            presenter.loadConf();
        } else {//更新信息
            List<ReadBean> beans = new ArrayList<>(readBeans);
            int size = listShort.size();
            for (int i = 0; i <size; i++) {
                beans.get(i).ad_click = listShort.get(i).ad_click;
                beans.get(i).read_count = listShort.get(i).read_count;
                beans.get(i).status = listShort.get(i).status;
                beans.get(i).stay_time = listShort.get(i).stay_time;
                beans.get(i).user_count = listShort.get(i).user_count;
            }
            List<ReadBean> list1 = new ArrayList<>();
            List<ReadBean> list2 = new ArrayList<>();
            Iterator<ReadBean> it = beans.iterator();
            while (it.hasNext()) {
                ReadBean bean = it.next();
                if (bean.user_count >= bean.read_count)
                    bean.user_count = bean.read_count;
                if (bean.status == 1) {
                    it.remove();
                    list1.add(bean);
                } else if (bean.status == 2) {
                    it.remove();
                    list2.add(bean);
                } else if (bean.status == 0) {
                    if (bean.user_count >= bean.read_count)
                        bean.user_count = bean.read_count - 1;
                }
            }

            beans.addAll(0, list1);
            beans.addAll(list2);
            displayList.clear();
            displayList.addAll(beans);
            adapter.notifyDataSetChanged();

        }

    }

    @Override
    public String getPageName() {
        return "page_read_list";
    }

    @Override
    public void navigateTo(int color) {

    }

}
