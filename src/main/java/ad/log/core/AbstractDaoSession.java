package ad.log.core;

/** greenDAO's AbstractDaoSession over the DAO code's Database2. */
public class AbstractDaoSession extends org.greenrobot.greendao.AbstractDaoSession {

    public AbstractDaoSession(Database2 db) {
        super(db);
    }
}
