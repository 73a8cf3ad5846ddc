package com.quatatec.cleanking.ui.main.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.ui.finish.NewCleanFinishPlusActivity;
import com.quatatec.cleanking.ui.main.bean.CountEntity;
import com.quatatec.cleanking.ui.main.bean.FirstJunkInfo;
import com.quatatec.cleanking.ui.tool.notify.activity.NotityCleanAnimView;
import com.quatatec.cleanking.utils.CleanUtil;
import com.quatatec.cleanking.utils.LottieFallback;
import com.quatatec.cleanking.utils.update.PreferenceUtil;

import java.util.List;

import ad.log.core.AnimationStateListener;

/** Super power saving: hibernates the running apps while the animation counts them down, then shows the result. */
public class PhoneSuperPowerActivity extends AppCompatActivity {

    public NotityCleanAnimView animView;
    private CountEntity countEntity;
    private boolean finishShown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_super_power);
        animView = findViewById(R.id.power_anim_view);
        LottieFallback.apply(animView.lottieView);
        animView.setTitle(getString(R.string.tool_super_power_saving));
        animView.setListener(this::finish);

        List<FirstJunkInfo> running = PhoneCoolingActivity.loadRunningProcesses(this);
        for (FirstJunkInfo info : running) {
            CleanUtil.killAppProcesses(info.getAppPackageName(), info.getPid());
        }
        countEntity = new CountEntity(String.valueOf(running.size()), getString(R.string.super_power_unit));
        animView.updateCount(countEntity, 0);
        animView.setAnimTitle(getString(R.string.super_power_title, running.size()));
        animView.setAnimationStateListener(new AnimationStateListener() {
            @Override
            public CountEntity getCountEntity() {
                return countEntity;
            }

            @Override
            public void onAnimationEnd() {
                showFinish();
            }
        });
        animView.setExpanded(true);
    }

    private void showFinish() {
        if (finishShown || isFinishing()) {
            return;
        }
        finishShown = true;
        PreferenceUtil.savePowerCleanTime();
        NewCleanFinishPlusActivity.start(this, getString(R.string.tool_super_power_saving), false);
        finish();
    }
}
