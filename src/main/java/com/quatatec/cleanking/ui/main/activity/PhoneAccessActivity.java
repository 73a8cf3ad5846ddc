package com.quatatec.cleanking.ui.main.activity;

import androidx.appcompat.app.AppCompatActivity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.ui.finish.NewCleanFinishPlusActivity;
import com.quatatec.cleanking.ui.main.bean.FirstJunkInfo;
import com.quatatec.cleanking.ui.main.widget.AccessAnimView;
import com.quatatec.cleanking.utils.CleanUtil;
import com.quatatec.cleanking.utils.LottieFallback;
import com.quatatec.cleanking.utils.update.PreferenceUtil;

import java.util.List;

/**
 * One-key speed up: stops the other apps' background processes while the speed-up animation counts them down,
 * then shows the result page.
 */
public class PhoneAccessActivity extends AppCompatActivity {

    public AccessAnimView accessAnimView;
    private boolean finishShown;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_access);
        accessAnimView = findViewById(R.id.access_anim_view);
        LottieFallback.apply(accessAnimView.lottieAnim, accessAnimView.lottieSpeedUp);
        String title = getString(R.string.tool_one_key_speed);
        accessAnimView.setTitleName(title);

        List<FirstJunkInfo> running = PhoneCoolingActivity.loadRunningProcesses(this);
        accessAnimView.setListInfoSize(running.size());
        accessAnimView.setData(running.size());
        accessAnimView.setAnimationEnd(this::showFinish);
        accessAnimView.setListener(new AccessAnimView.AnimStateListener() {
            @Override
            public void onProgress(int progress) {
                getWindow().setStatusBarColor(progress);
            }

            @Override
            public void onFinish() {
                showFinish();
            }
        });
        boolean speedUp = !running.isEmpty() && PreferenceUtil.getCleanTime();
        accessAnimView.startPlantFlyOut();
        if (speedUp) {
            for (FirstJunkInfo info : running) {
                CleanUtil.killAppProcesses(info.getAppPackageName(), info.getPid());
            }
            // the count starts once the title has slid in
            accessAnimView.postDelayed(() -> accessAnimView.showAccessView(true), 700);
        }
    }

    private void showFinish() {
        if (finishShown || isFinishing()) {
            return;
        }
        finishShown = true;
        accessAnimView.cancelAllAnims();
        NewCleanFinishPlusActivity.start(this, getString(R.string.tool_one_key_speed), false);
        finish();
    }
}
