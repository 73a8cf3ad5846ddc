package com.quatatec.cleanking.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.ui.main.presenter.GamePresenter;
import com.quatatec.cleanking.ui.main.presenter.GamePresenter_Factory;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import ad.log.core.PresenterModel;

/** The game page: the chosen app with a button that starts it. */
public class GameActivity extends RxAppCompatActivity {

    public static final String EXTRA_PACKAGE = "package";

    public GamePresenter presenter;

    public static void start(Context context, String packageName) {
        context.startActivity(new Intent(context, GameActivity.class).putExtra(EXTRA_PACKAGE, packageName));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        presenter = GamePresenter_Factory.create(() -> this, PresenterModel::new, NoClearSPHelper::new).get();
        presenter.attachView(this);
        findViewById(R.id.game_back).setOnClickListener(v -> finish());
        String packageName = getIntent().getStringExtra(EXTRA_PACKAGE);
        PackageManager pm = getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            ((TextView) findViewById(R.id.game_name)).setText(info.loadLabel(pm));
            ((ImageView) findViewById(R.id.game_icon)).setImageDrawable(info.loadIcon(pm));
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            finish();
            return;
        }
        findViewById(R.id.game_start).setOnClickListener(v -> {
            Intent launch = pm.getLaunchIntentForPackage(packageName);
            if (launch != null) {
                startActivity(launch);
            }
        });
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
