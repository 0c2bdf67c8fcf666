/*
 * Lists every package installed on the device and opens an options dialog on a long press.
 * loadInstalledApps reads each PackageInfo into an AppInfo, then copies its label, version name
 * and icon into a GameItem. The package name becomes the GameItem's softIdentifier. The list is
 * built once, in onCreateView, and onResume does not reload it, so it shows the packages present
 * when the view was created. The other lifecycle overrides only call through to the superclass.
 */
package com.alreren.gamehall.main.mgr;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.lanuch.R;
import com.alreren.gamehall.main.homepage.AppInfo;
import com.alreren.gamehall.main.homepage.GameItem;

import java.util.ArrayList;
import java.util.List;

public final class LocalAppsFragment extends Fragment
{
    ListView localList;

    private LocalAppAdapter adapter;

    public static LocalAppsFragment newInstance()
    {
        return new LocalAppsFragment();
    }

    /**
     * Runs on the thread that calls onCreateView and loads a label and an icon for every package.
     * With no packages installed it returns an empty list.
     */
    private ArrayList loadInstalledApps(){
        //安装列表
        List<PackageInfo> packages = SYYApp.getInstance().getPackageManager().getInstalledPackages(0);
        //将包信息封装到AppInfo中，再转为GameItem    最后得到就是一个应用程序信息的集合
        ArrayList list = new ArrayList();
        for (int i = 0; i < packages.size(); i++){

            PackageInfo info = packages.get(i);
            AppInfo appInfo = new AppInfo();

            // loadLabel falls back to the package name when the application has no label.
            appInfo.label = info.applicationInfo.loadLabel(SYYApp.getInstance().getPackageManager()).toString();
            appInfo.packageName = info.packageName;
            appInfo.versionName = info.versionName;
            appInfo.versionCode = info.versionCode;
            appInfo.icon = info.applicationInfo.loadIcon(SYYApp.getInstance().getPackageManager());

            GameItem item = new GameItem();
            // The package name is the key that LocalAppAdapter compares against DownloadRegistry's
            // installedGames.
            item.softIdentifier = appInfo.packageName;
            item.versionname = appInfo.versionName;
            item.versioncode = appInfo.versionCode;
            item.drawable = appInfo.icon;
            item.gameName = appInfo.label;

            list.add(item);
        }
        return list;

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.game_mgr_fm3, null);

        localList = (ListView) view.findViewById(R.id.app_list_local);
        // The adapter receives the freshly built list, and nothing in this fragment replaces it
        // later.
        adapter = new LocalAppAdapter(getActivity(), loadInstalledApps());
        localList.setAdapter(adapter);

        localList.setOnItemLongClickListener(new LocalAppItemLongClickListener(this));
        return view;
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }
}
