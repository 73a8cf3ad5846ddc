package com.quatatec.cleanking.ui.main.bean.weatherdao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.quatatec.cleanking.bean.AppPackageNameListDB;
import com.quatatec.cleanking.bean.weatherdao.AppPackageNameListDBDao;
import com.quatatec.cleanking.bean.weatherdao.DaoMaster;
import com.quatatec.cleanking.bean.weatherdao.DaoSession;
import com.quatatec.cleanking.bean.weatherdao.WeatherCityDao;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import ad.log.core.AbstractDao;
import ad.log.core.DaoConfig;
import org.greenrobot.greendao.database.Database;

@RunWith(RobolectricTestRunner.class)
public class UpgradeSQLiteOpenHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aNewDatabaseServesItsSessionAndAVersionOneUpgradeStopsAtItsHiddenStatements() {
        Database db = new UpgradeSQLiteOpenHelper(context, "weather.db", null).getWritableDb();
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(AppPackageNameListDBDao.class, new DaoConfig(db, AppPackageNameListDBDao.class));
        configs.put(WeatherCityDao.class, new DaoConfig(db, WeatherCityDao.class));
        DaoSession session = new DaoSession(db, IdentityScopeType.Session, configs);
        long id = session.getAppPackageNameListDBDao().insert(new AppPackageNameListDB(null, "com.example.music"));
        session.clear();
        assertEquals("com.example.music", session.getAppPackageNameListDBDao().load(id).getPackageName());
        assertEquals(WeatherCityDao.TABLENAME, session.getWeatherCityDao().getTablename());

        new SQLiteOpenHelper(context, "old.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase().close();
        // the v1 script's asset and the v2 statements are hidden strings (""): no script opens, SQLite refuses the statements
        try {
            new UpgradeSQLiteOpenHelper(context, "old.db", null).getWritableDb();
            fail("upgraded to " + DaoMaster.SCHEMA_VERSION);
        } catch (SQLiteException expected) {
        }
    }
}
