package ad.log.core;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * A DAO's table settings. greenDAO's own DaoConfig is final, so this holds one and gives it the names the DAO
 * code calls.
 */
public final class DaoConfig implements Cloneable {

    final org.greenrobot.greendao.internal.DaoConfig config;

    public DaoConfig(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        this(new org.greenrobot.greendao.internal.DaoConfig(db, daoClass));
    }

    private DaoConfig(org.greenrobot.greendao.internal.DaoConfig config) {
        this.config = config;
    }

    @Override
    public DaoConfig clone() {
        return new DaoConfig(config.clone());
    }

    public void setIdentityScope(IdentityScopeType type) {
        config.initIdentityScope(type);
    }

    public void clear() {
        config.clearIdentityScope();
    }
}
