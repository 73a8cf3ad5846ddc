package com.quatatec.cleanking.base;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import com.quatatec.cleanking.ui.main.presenter.FileManagerHomePresenter;
import com.quatatec.cleanking.ui.main.presenter.FileManagerHomePresenter_Factory;
import com.quatatec.cleanking.ui.main.presenter.ImageListPresenter;
import com.quatatec.cleanking.ui.main.presenter.ImageListPresenter_MembersInjector;
import com.quatatec.cleanking.ui.main.presenter.MainPresenter;
import com.quatatec.cleanking.ui.main.presenter.MainPresenter_Factory;
import com.quatatec.cleanking.ui.main.presenter.PhoneAccessPresenter;
import com.quatatec.cleanking.ui.main.presenter.PhoneAccessPresenter_Factory;
import com.quatatec.cleanking.ui.newclean.model.NewScanModel;
import com.quatatec.cleanking.ui.newclean.presenter.NewPlusCleanMainPresenter;
import com.quatatec.cleanking.ui.newclean.presenter.NewPlusCleanMainPresenter_MembersInjector;
import com.quatatec.cleanking.utils.prefs.NoClearSPHelper;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ad.log.core.IModel;
import ad.log.core.PresenterModel;

@RunWith(RobolectricTestRunner.class)
public class PresenterFactoryTest {

    public static class HostActivity extends RxAppCompatActivity {
    }

    @Test
    public void factoriesMakeThePresentersAndInjectModelAndPreferences() {
        RxAppCompatActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        PresenterModel model = new PresenterModel();
        NoClearSPHelper helper = new NoClearSPHelper();

        FileManagerHomePresenter home = FileManagerHomePresenter_Factory.create(() -> activity, () -> model, () -> helper).get();
        assertSame(model, home.mModel);
        assertSame(helper, home.mSPHelper);

        MainPresenter main = MainPresenter_Factory.create(() -> activity, PresenterModel::new).get();
        MainPresenter other = MainPresenter_Factory.create(() -> activity, PresenterModel::new).get();
        assertNotSame(main, other);
        assertNotSame(main.mModel, other.mModel);

        IModel iModel = new IModel() { };
        PhoneAccessPresenter access = PhoneAccessPresenter_Factory.create(() -> activity, () -> iModel, () -> helper).get();
        assertSame(iModel, access.mModel);
        assertSame(helper, access.mSPHelper);
    }

    @Test
    public void membersInjectorsSetTheFieldsOfAnExistingPresenter() {
        RxAppCompatActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ImageListPresenter list = new ImageListPresenter(activity);
        PresenterModel model = new PresenterModel();
        NoClearSPHelper helper = new NoClearSPHelper();
        ImageListPresenter_MembersInjector.create(() -> model, () -> helper).injectMembers(list);
        assertSame(model, list.mModel);
        assertSame(helper, list.mSPHelper);

        NewPlusCleanMainPresenter clean = new NewPlusCleanMainPresenter();
        NewScanModel scanModel = new NewScanModel();
        NewPlusCleanMainPresenter_MembersInjector.create(() -> scanModel, () -> helper).injectMembers(clean);
        assertSame(scanModel, clean.mModel);
        assertSame(helper, clean.mPreferencesHelper);
    }
}
