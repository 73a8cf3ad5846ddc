package ad.log.core;

import org.greenrobot.greendao.database.DatabaseStatement;

/** greenDAO's AbstractDao built from the DAO code's DaoConfig; statements reach the DAO as SqlStatement. */
public abstract class AbstractDao<T, K> extends org.greenrobot.greendao.AbstractDao<T, K> {

    public AbstractDao(DaoConfig config) {
        super(config.config);
    }

    public AbstractDao(DaoConfig config, AbstractDaoSession daoSession) {
        super(config.config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        bindValues(SqlStatement.of(stmt), entity);
    }

    protected abstract void bindValues(SqlStatement stmt, T entity);
}
