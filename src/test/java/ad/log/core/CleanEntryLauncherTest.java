package ad.log.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.ui.finish.NewCleanFinishPlusActivity;
import com.quatatec.cleanking.ui.main.activity.PhoneAccessActivity;
import com.quatatec.cleanking.ui.main.activity.PhoneSuperPowerActivity;
import com.quatatec.cleanking.ui.newclean.activity.NowCleanActivity;
import com.quatatec.cleanking.ui.viruskill.model.ScanTextItemModel;
import com.quatatec.cleanking.utils.update.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CleanEntryLauncherTest {

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void eachToolOpensItsScreenOrTheFinishPageWhileItsCooldownRuns() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        CleanEntryLauncher.Launcher.openOneKeyClean(host);
        assertOpens(PhoneAccessActivity.class, next(host));
        CleanEntryLauncher.Launcher.openPowerSave(host);
        assertOpens(PhoneSuperPowerActivity.class, next(host));
        CleanEntryLauncher.Launcher.openSuggestClean(host);
        assertOpens(NowCleanActivity.class, next(host));

        PreferenceUtil.saveCleanNum();
        PreferenceUtil.savePowerCleanTime();
        PreferenceUtil.saveNowCleanTime();
        CleanEntryLauncher.Launcher.openOneKeyClean(host);
        Intent finish = next(host);
        assertOpens(NewCleanFinishPlusActivity.class, finish);
        assertEquals(host.getString(R.string.tool_one_key_speed), finish.getStringExtra(NewCleanFinishPlusActivity.EXTRA_TITLE));
        assertTrue(finish.getBooleanExtra(NewCleanFinishPlusActivity.EXTRA_COOLING_DOWN, false));
        CleanEntryLauncher.Launcher.openPowerSave(host);
        assertEquals(host.getString(R.string.tool_super_power_saving), next(host).getStringExtra(NewCleanFinishPlusActivity.EXTRA_TITLE));
        CleanEntryLauncher.Launcher.openSuggestClean(host);
        assertEquals(host.getString(R.string.tool_suggest_clean), next(host).getStringExtra(NewCleanFinishPlusActivity.EXTRA_TITLE));
    }

    @Test
    public void cooldownLastsThreeMinutesFromTheRun() {
        assertTrue("never ran", PreferenceUtil.getCleanTime());
        PreferenceUtil.saveCleanNum();
        assertFalse(PreferenceUtil.getCleanTime());
        assertTrue("other tools keep their own time", PreferenceUtil.getNowCleanTime());
        // the run is stored as wall-clock time: move it back
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cleanking_tools", 0);
        prefs.edit().putLong("clean_time", System.currentTimeMillis() - PreferenceUtil.COOLDOWN_MS + 5_000).commit();
        assertFalse(PreferenceUtil.getCleanTime());
        prefs.edit().putLong("clean_time", System.currentTimeMillis() - PreferenceUtil.COOLDOWN_MS).commit();
        assertTrue(PreferenceUtil.getCleanTime());
        assertEquals(3 * 60 * 1000L, PreferenceUtil.COOLDOWN_MS);
    }

    @Test
    public void finishPageShowsTwoRecommendCardsInTurnAndACardOpensItsTool() {
        NewCleanFinishPlusActivity page = Robolectric.buildActivity(NewCleanFinishPlusActivity.class,
                new Intent().putExtra(NewCleanFinishPlusActivity.EXTRA_TITLE, "垃圾清理")).setup().get();
        View first = page.findViewById(R.id.recommend_first);
        View second = page.findViewById(R.id.recommend_second);
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
        // the card keys and the cards' tags are hidden strings (all ""): every key picks the first card type
        assertEquals(R.drawable.icon_finish_recommed_clean_memory,
                Shadows.shadowOf(((ImageView) first.findViewById(R.id.card_icon)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_finish_recommed_clean_memory,
                Shadows.shadowOf(((ImageView) second.findViewById(R.id.card_icon)).getDrawable()).getCreatedFromResId());

        first.findViewById(R.id.card_action).performClick();
        assertOpens(PhoneAccessActivity.class, next(page));
        assertTrue(page.isFinishing());
    }

    @Test
    public void recommendBarHidesWhenTheCursorHasNoItem() {
        List<String> calls = new ArrayList<>();
        new RecommendBarPresenter2(new RecommendBarView() {
            @Override
            public void inVisibleRecommendBarView() {
                calls.add("hidden");
            }

            @Override
            public void setRecommendBarViewData(RecommendViewData viewData) {
                calls.add("shown");
            }
        }).updateRecommendBar();
        assertEquals(Arrays.asList("hidden"), calls);
    }

    @Test
    public void storedItemIdsDoNotSplitBackSinceTheSeparatorsAreOtherHiddenStrings() {
        // saveIds joins with one hidden string and cuts one char off the end; the reads split on others
        NetworkItemCache network = new NetworkItemCache();
        network.saveIds(Arrays.asList("3", "0", "4"));
        String join = StringDecoder.decode(new byte[]{-3}, new byte[]{-47, 23});
        String stored = "3" + join + "0" + join + "4" + join;
        assertEquals(stored.substring(0, stored.length() - 1), PreferenceUtil.getNetworkItemRandomIds());
        assertArrayEquals(new String[]{PreferenceUtil.getNetworkItemRandomIds()}, network.pickRandomIds());
        try {
            network.loadItems();
            fail("the whole list was read as one id");
        } catch (NumberFormatException expected) {
        }

        PrivacyItemManager privacy = new PrivacyItemManager();
        ScanTextItemModel item = new ScanTextItemModel();
        item.IIlIiLilLlILLlILIlllILLILIliLillilI = 3;
        privacy.items.add(item);
        privacy.saveIds(Arrays.asList("3", "0"));
        privacy.loadItems();
        // the stored list is all digits here: it reads back as one large id, and item 3 is not picked
        assertTrue(privacy.getSelectedItems().isEmpty());
        assertFalse(item.IiiLLiLliiLiLIIilIiIIIlliILllLLIiLiL);
    }
}
