package com.quatatec.cleanking.bean.weatherdao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.quatatec.cleanking.bean.AppPackageNameListDB;
import com.quatatec.cleanking.ui.main.bean.weatherdao.UpgradeSQLiteOpenHelper;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeatherDatabaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void newDatabaseStoresAndReadsRowsThroughTheSession() {
        Database db = new UpgradeSQLiteOpenHelper(context, "fresh.db", null).getWritableDb();
        DaoSession session = new DaoMaster(db).newSession();
        AppPackageNameListDBDao dao = session.getAppPackageNameListDBDao();
        long id = dao.insert(new AppPackageNameListDB(null, "com.example.music"));
        dao.insert(new AppPackageNameListDB(null, "com.example.maps"));

        session.clear();
        List<AppPackageNameListDB> rows = dao.loadAll();
        assertEquals(2, rows.size());
        assertEquals("com.example.music", dao.load(id).getPackageName());
        assertNotNull(session.getWeatherCityDao());
        assertEquals(WeatherCityDao.TABLENAME, session.getWeatherCityDao().getTablename());
    }
}
