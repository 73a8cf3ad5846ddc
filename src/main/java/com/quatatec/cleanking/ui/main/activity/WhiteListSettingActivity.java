package com.quatatec.cleanking.ui.main.activity;

import android.content.Intent;

import com.innobi.cleanpro.R;
import com.quatatec.cleanking.base.SimpleActivity;
import com.quatatec.cleanking.ui.main.presenter.WhiteListSettingPresenter;
import com.quatatec.cleanking.ui.main.presenter.WhiteListSettingPresenter_Factory;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;

/** White list settings: leads to the list of apps the cleaner leaves alone. */
public class WhiteListSettingActivity extends SimpleActivity {

    private WhiteListSettingPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_white_list_setting;
    }

    @Override
    public void initView() {
        mPresenter = WhiteListSettingPresenter_Factory.create(() -> this, () -> null, NoClearSPHelper::new).get();
        mPresenter.attachView(this);
        findViewById(R.id.tv_white_setting_back).setOnClickListener(v -> finish());
        findViewById(R.id.ll_white_list_apps).setOnClickListener(v ->
                startActivity(new Intent(this, WhiteListInstallPackgeManageActivity.class)));
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }
}
