package ad.log.core;

import org.greenrobot.greendao.database.Database;

/** greenDAO's AbstractDaoSession over greenDAO's Database. */
public class AbstractDaoSession extends org.greenrobot.greendao.AbstractDaoSession {

    public AbstractDaoSession(Database db) {
        super(db);
    }
}
