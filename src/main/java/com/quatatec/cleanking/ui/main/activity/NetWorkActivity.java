package com.quatatec.cleanking.ui.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.ui.main.presenter.NetWorkPresenter;
import com.quatatec.cleanking.ui.main.presenter.NetWorkPresenter_Factory;
import com.quatatec.cleanking.utils.NetWorkSpeedUtils;
import com.quatatec.cleanking.utils.update.PreferenceUtil;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import ad.log.core.PresenterModel;

/** Network speed: the download speed of the last second, measured from the traffic counters once a second. */
public class NetWorkActivity extends RxAppCompatActivity {

    public NetWorkPresenter presenter;
    private TextView speedText;
    private NetWorkSpeedUtils speedUtils;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 100) {
                String speed = String.valueOf(msg.obj);
                speedText.setText(speed);
                PreferenceUtil.saveSpeedNetworkValue(speed);
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_work);
        presenter = NetWorkPresenter_Factory.create(() -> this, PresenterModel::new, NoClearSPHelper::new).get();
        presenter.attachView(this);
        findViewById(R.id.network_back).setOnClickListener(v -> finish());
        speedText = findViewById(R.id.network_speed);
        speedText.setText(R.string.network_speed_waiting);
        speedUtils = new NetWorkSpeedUtils(this, handler);
        speedUtils.startShowNetSpeed();
    }

    @Override
    protected void onDestroy() {
        speedUtils.cancelTask();
        handler.removeCallbacksAndMessages(null);
        presenter.detachView();
        super.onDestroy();
    }
}
