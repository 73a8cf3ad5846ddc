package com.quatatec.cleanking.ui.main.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.ui.main.bean.AnimationItem;
import com.quatatec.cleanking.ui.main.presenter.GameListPresenter;
import com.quatatec.cleanking.ui.main.presenter.GameListPresenter_Factory;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import ad.log.core.PresenterModel;

/** Game speed up: the launchable apps, shown with a falling layout animation; one is opened in the game page. */
public class GameListActivity extends RxAppCompatActivity {

    public GameListPresenter presenter;
    public RecyclerView recyclerView;
    private final List<ResolveInfo> apps = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);
        findViewById(R.id.game_list_back).setOnClickListener(v -> finish());
        presenter = GameListPresenter_Factory.create(() -> this, PresenterModel::new, NoClearSPHelper::new).get();
        presenter.attachView(this);

        PackageManager pm = getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
            if (!info.activityInfo.packageName.equals(getPackageName())) {
                apps.add(info);
            }
        }
        recyclerView = findViewById(R.id.game_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AppAdapter(pm));
        presenter.runLayoutAnimation(recyclerView, new AnimationItem(R.anim.layout_animation_fall_down));
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    private class AppAdapter extends RecyclerView.Adapter<AppAdapter.Holder> {
        private final PackageManager pm;

        AppAdapter(PackageManager pm) {
            this.pm = pm;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_app, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ResolveInfo info = apps.get(position);
            holder.name.setText(info.loadLabel(pm));
            holder.icon.setImageDrawable(info.loadIcon(pm));
            holder.itemView.setOnClickListener(v -> GameActivity.start(GameListActivity.this, info.activityInfo.packageName));
        }

        @Override
        public int getItemCount() {
            return apps.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView icon;
            final TextView name;

            Holder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.game_app_icon);
                name = itemView.findViewById(R.id.game_app_name);
            }
        }
    }
}
