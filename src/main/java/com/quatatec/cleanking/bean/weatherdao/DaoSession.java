/*
 * Builds one session that owns a DAO for app package name list records and one for weather cities,
 * each created from a per-session config taken from the supplied map and given the requested
 * identity scope. The constructor prepares both configs before constructing the DAOs that use
 * them, then registers each DAO under its entity class. The getters hand out those same two
 * instances, and clear() calls clear on both configs.
 */
package com.quatatec.cleanking.bean.weatherdao;

import com.quatatec.cleanking.bean.AppPackageNameListDB;
import com.quatatec.cleanking.ui.main.bean.weatherdao.WeatherCity;

import java.util.Map;

import ad.log.core.AbstractDaoSession;
import ad.log.core.DaoConfig;
import org.greenrobot.greendao.database.Database;
import ad.log.core.AbstractDao;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig appPackageNameListDBDaoConfig;
    private final DaoConfig weatherCityDaoConfig;

    private final AppPackageNameListDBDao appPackageNameListDBDao;
    private final WeatherCityDao weatherCityDao;

    /**
     * daoConfigMap must hold entries for both AppPackageNameListDBDao.class and
     * WeatherCityDao.class; a missing key makes get return null and the following clone call throw
     * a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        appPackageNameListDBDaoConfig = daoConfigMap.get(AppPackageNameListDBDao.class).clone();
        appPackageNameListDBDaoConfig.setIdentityScope(type);

        weatherCityDaoConfig = daoConfigMap.get(WeatherCityDao.class).clone();
        weatherCityDaoConfig.setIdentityScope(type);

        appPackageNameListDBDao = new AppPackageNameListDBDao(appPackageNameListDBDaoConfig, this);
        weatherCityDao = new WeatherCityDao(weatherCityDaoConfig, this);

        registerDao(AppPackageNameListDB.class, appPackageNameListDBDao);
        registerDao(WeatherCity.class, weatherCityDao);
    }

    public void clear() {
        appPackageNameListDBDaoConfig.clear();
        weatherCityDaoConfig.clear();
    }

    public AppPackageNameListDBDao getAppPackageNameListDBDao() {
        return appPackageNameListDBDao;
    }

    public WeatherCityDao getWeatherCityDao() {
        return weatherCityDao;
    }

}
