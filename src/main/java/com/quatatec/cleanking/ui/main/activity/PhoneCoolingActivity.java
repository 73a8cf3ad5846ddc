package com.quatatec.cleanking.ui.main.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.SimpleActivity;
import com.quatatec.cleanking.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Phone cooling: counts the apps running besides this one; the detail page lists and stops them. */
public class PhoneCoolingActivity extends SimpleActivity {

    /** The running apps found by the last cooling page, one per package. */
    public static List<FirstJunkInfo> mRunningProcess;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_cooling;
    }

    @Override
    public void initView() {
        mRunningProcess = loadRunningProcesses(this);
        TextView count = findViewById(R.id.tv_process_count);
        count.setText(getString(R.string.cooling_running_apps, mRunningProcess.size()));
        findViewById(R.id.tv_process_detail).setOnClickListener(v ->
                startActivity(new Intent(this, ProcessInfoActivity.class)));
    }

    /** The running processes of other installed apps, with their icon, name and pid. */
    public static List<FirstJunkInfo> loadRunningProcesses(Context context) {
        List<FirstJunkInfo> list = new ArrayList<>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) {
            return list;
        }
        PackageManager pm = context.getPackageManager();
        Set<String> seen = new HashSet<>();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            String pkg = process.pkgList != null && process.pkgList.length > 0
                    ? process.pkgList[0] : process.processName.split(":")[0];
            if (pkg.equals(context.getPackageName()) || !seen.add(pkg)) {
                continue;
            }
            try {
                ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                FirstJunkInfo junkInfo = new FirstJunkInfo();
                junkInfo.setAppPackageName(pkg);
                junkInfo.setAppName(String.valueOf(info.loadLabel(pm)));
                junkInfo.setGarbageIcon(info.loadIcon(pm));
                junkInfo.setPid(process.pid);
                list.add(junkInfo);
            } catch (PackageManager.NameNotFoundException ignored) {
                // a process of no installed package (system daemons)
            }
        }
        return list;
    }
}
