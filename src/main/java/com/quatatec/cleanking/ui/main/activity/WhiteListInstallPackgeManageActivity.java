package com.quatatec.cleanking.ui.main.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.SimpleActivity;
import com.quatatec.cleanking.ui.main.bean.AppInfoBean;
import com.quatatec.cleanking.ui.main.presenter.WhiteListIntallPackagePresenter;
import com.quatatec.cleanking.ui.main.presenter.WhiteListIntallPackagePresenter_Factory;

import java.util.ArrayList;
import java.util.List;

/** The white list of apps the cleaner leaves alone: lists the stored packages and removes the checked ones. */
public class WhiteListInstallPackgeManageActivity extends SimpleActivity {

    private WhiteListIntallPackagePresenter mPresenter;
    private final List<AppInfoBean> mApps = new ArrayList<>();
    private final List<AppInfoBean> mChecked = new ArrayList<>();
    private final AppAdapter mAdapter = new AppAdapter();
    private TextView mRemove;
    private View mEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_white_list_manage;
    }

    @Override
    public void initView() {
        findViewById(R.id.tv_white_back).setOnClickListener(v -> finish());
        mEmpty = findViewById(R.id.tv_white_empty);
        mRemove = findViewById(R.id.btn_white_remove);
        mRemove.setOnClickListener(v -> {
            mPresenter.updateCache(new ArrayList<>(mChecked));
            mPresenter.getData();
        });
        RecyclerView list = findViewById(R.id.rv_white_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(mAdapter);

        mPresenter = WhiteListIntallPackagePresenter_Factory.create(() -> this, () -> null).get();
        mPresenter.attachView(this);
        mPresenter.getData();
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    public void setViewData(List<AppInfoBean> apps) {
        mApps.clear();
        mApps.addAll(apps);
        mChecked.clear();
        mAdapter.notifyDataSetChanged();
        mEmpty.setVisibility(mApps.isEmpty() ? View.VISIBLE : View.GONE);
        updateRemove();
    }

    private void updateRemove() {
        mRemove.setEnabled(!mChecked.isEmpty());
    }

    private CharSequence label(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return pm.getApplicationLabel(info);
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    private class AppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_white_list_app, parent, false);
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AppInfoBean app = mApps.get(position);
            View item = holder.itemView;
            ((TextView) item.findViewById(R.id.tv_app_name)).setText(label(app.name));
            ((TextView) item.findViewById(R.id.tv_app_package)).setText(app.name);
            ImageView check = item.findViewById(R.id.iv_app_check);
            check.setImageResource(mChecked.contains(app) ? R.drawable.icon_select : R.drawable.icon_unselect);
            item.setOnClickListener(v -> {
                if (!mChecked.remove(app)) {
                    mChecked.add(app);
                }
                notifyItemChanged(holder.getAdapterPosition());
                updateRemove();
            });
        }

        @Override
        public int getItemCount() {
            return mApps.size();
        }
    }
}
