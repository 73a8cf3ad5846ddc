package com.quatatec.cleanking.ui.main.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.ui.main.presenter.WhiteListSettingPresenter;
import com.quatatec.cleanking.ui.main.presenter.WhiteListSettingPresenter_Factory;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import ad.log.core.IModel;
import ad.log.core.JunkExpandableAdapter;

/** The white list: the entries the junk clean keeps, as its list's white-list dialog stored them. */
public class WhiteListSettingActivity extends RxAppCompatActivity {

    public WhiteListSettingPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_white_list_setting);
        presenter = WhiteListSettingPresenter_Factory.create(() -> this, () -> new IModel() { }, NoClearSPHelper::new).get();
        presenter.attachView(this);
        findViewById(R.id.white_list_back).setOnClickListener(v -> finish());
        List<String> entries = new ArrayList<>(new JunkExpandableAdapter(this, null).getWhiteList());
        ((TextView) findViewById(R.id.white_list_count)).setText(getString(R.string.white_list_setting_count, entries.size()));
        ((ListView) findViewById(R.id.white_list_entries)).setAdapter(
                new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, entries));
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
