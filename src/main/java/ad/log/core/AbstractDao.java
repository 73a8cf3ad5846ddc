package ad.log.core;

/** greenDAO's AbstractDao built from the DAO code's DaoConfig. */
public abstract class AbstractDao<T, K> extends org.greenrobot.greendao.AbstractDao<T, K> {

    public AbstractDao(DaoConfig config) {
        super(config.config);
    }

    public AbstractDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config.config, daoSession);
    }
}
