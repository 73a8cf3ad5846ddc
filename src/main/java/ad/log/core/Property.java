package ad.log.core;

/** greenDAO's Property (an entity field and its column) under the name the DAO code uses. */
public class Property extends org.greenrobot.greendao.Property {

    public Property(int ordinal, Class<?> type, String name, boolean primaryKey, String columnName) {
        super(ordinal, type, name, primaryKey, columnName);
    }
}
