package com.quatatec.cleanking.ui.finish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.ui.finish.view.FinishHeadView;

import ad.log.core.CleanEntryLauncher;
import ad.log.core.RecommendBarPresenter;
import ad.log.core.RecommendDataHolder;
import ad.log.core.RecommendViewData;

/** The result page of a clean tool: the tool's result in the head, then two cards recommending other tools. */
public class NewCleanFinishPlusActivity extends AppCompatActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_COOLING_DOWN = "cooling_down";

    private final RecommendBarPresenter presenter = new RecommendBarPresenter();
    private View firstCard;
    private View secondCard;

    /** Shows the result of the tool named by title; coolingDown when the tool ran a moment ago and was not run again. */
    public static void start(Activity activity, String title, boolean coolingDown) {
        Intent intent = new Intent(activity, NewCleanFinishPlusActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_COOLING_DOWN, coolingDown);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_clean_finish_plus);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        ((TextView) findViewById(R.id.finish_title)).setText(title);
        findViewById(R.id.finish_back).setOnClickListener(v -> finish());
        FinishHeadView headView = findViewById(R.id.finish_head_view);
        if (getIntent().getBooleanExtra(EXTRA_COOLING_DOWN, false)) {
            headView.refreshOkState();
        } else {
            headView.dispatchFinishAction(title == null ? "" : title);
        }
        firstCard = findViewById(R.id.recommend_first);
        secondCard = findViewById(R.id.recommend_second);

        RecommendDataHolder holder = RecommendDataHolder.Companion.getInstance();
        if (holder.getCardKeys().length == 0) {
            // the card order: one key per card, the card's own tag
            holder.setCardKeys(new String[]{holder.memoryCard().getTag(), holder.storageCard().getTag(),
                    holder.batteryCard().getTag(), holder.wechatCard().getTag(), holder.notifyCard().getTag(),
                    holder.virusCard().getTag(), holder.coolingCard().getTag()});
        }
        presenter.attachView(this);
        presenter.showRecommendViews();
    }

    public void visibleRecommendViewFirst(RecommendViewData data) {
        bindCard(firstCard, data);
    }

    public void visibleRecommendViewSecond(RecommendViewData data) {
        bindCard(secondCard, data);
    }

    private void bindCard(View card, RecommendViewData data) {
        card.setVisibility(View.VISIBLE);
        ((ImageView) card.findViewById(R.id.card_icon)).setImageResource(data.getIcon());
        ((TextView) card.findViewById(R.id.card_title)).setText(data.getTitle());
        ((TextView) card.findViewById(R.id.card_content)).setText(data.getContent());
        TextView action = card.findViewById(R.id.card_action);
        action.setText(data.getAction());
        action.setOnClickListener(v -> openTool(data.getIcon()));
    }

    /** Opens the tool a card recommends; the card's icon tells which. */
    private void openTool(int icon) {
        if (icon == R.drawable.icon_finish_recommed_clean_memory) {
            CleanEntryLauncher.Launcher.openOneKeyClean(this);
        } else if (icon == R.drawable.icon_finish_recommed_clean_stroage) {
            CleanEntryLauncher.Launcher.openSuggestClean(this);
        } else if (icon == R.drawable.icon_finish_recommed_clean_battery) {
            CleanEntryLauncher.Launcher.openPowerSave(this);
        } else if (icon == R.drawable.icon_finish_recommed_clean_cool) {
            CleanEntryLauncher.Launcher.openCooling(this);
        } else {
            return;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        presenter.detachView();
        super.onDestroy();
    }
}
