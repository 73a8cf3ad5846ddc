package com.quatatec.cleanking.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.utils.update.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class GameListAndNetworkTest {

    @Test
    public void gameListShowsLaunchableAppsWithTheFallingAnimationAndOpensOne() {
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        game.applicationInfo.nonLocalizedLabel = "Racer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = game.packageName;
        launcher.activityInfo.name = "com.example.game.Main";
        launcher.activityInfo.applicationInfo = game.applicationInfo;
        launcher.nonLocalizedLabel = "Racer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), launcher);

        GameListActivity list = Robolectric.buildActivity(GameListActivity.class).setup().get();
        assertNotNull(list.presenter.mSPHelper);
        RecyclerView recycler = list.findViewById(R.id.game_list);
        assertNotNull(recycler.getLayoutAnimation());
        assertEquals(400, recycler.getLayoutAnimation().getAnimation().getDuration());
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        assertEquals(1, recycler.getChildCount());
        View row = recycler.getChildAt(0);
        assertEquals("Racer", ((TextView) row.findViewById(R.id.game_app_name)).getText().toString());

        row.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        GameActivity page = Robolectric.buildActivity(GameActivity.class, next).setup().get();
        assertEquals("Racer", ((TextView) page.findViewById(R.id.game_name)).getText().toString());
    }

    private static String awaitSpeed(TextView speed, String before) throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        while (speed.getText().toString().equals(before) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return speed.getText().toString();
    }

    @Test
    public void networkSpeedShowsTheDownloadOfEachSecondUntilThePageCloses() throws Exception {
        ShadowTrafficStats.setTotalRxBytes(0);
        ActivityController<NetWorkActivity> controller = Robolectric.buildActivity(NetWorkActivity.class).setup();
        TextView speed = controller.get().findViewById(R.id.network_speed);
        assertEquals(controller.get().getString(R.string.network_speed_waiting), speed.getText().toString());

        ShadowTrafficStats.setTotalRxBytes(10 * 1024 * 1024);
        String shown = awaitSpeed(speed, controller.get().getString(R.string.network_speed_waiting));
        // about 10240 KB in the second, followed by the remainder's first digits (the unit and the point are hidden strings)
        assertTrue(shown, shown.matches("[0-9]{4,}"));
        assertEquals(shown, PreferenceUtil.getSpeedNetworkValue());

        controller.pause().stop().destroy();
        ShadowTrafficStats.setTotalRxBytes(30 * 1024 * 1024);
        assertEquals(shown, awaitSpeed(speed, shown));
    }
}
