/*
 * Maps WeatherCity objects to and from rows of one table with fifteen columns, keyed by a Long id.
 * Properties fixes each column's ordinal, and every method follows it: ordinal n is read from
 * cursor column offset + n and bound to statement parameter n + 1. readEntity builds or refills an
 * entity from a cursor, the two bindValues overloads write one into a prepared statement, and the
 * key methods read and assign the id, taking the SQLite row id after an insert.
 */
package com.quatatec.cleanking.bean.weatherdao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.quatatec.cleanking.ui.main.bean.weatherdao.WeatherCity;

import ad.log.core.DaoConfig;
import ad.log.core.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import ad.log.core.StringDecoder;

public class WeatherCityDao extends AbstractDao<WeatherCity, Long> {

    /**
     * Resolved once at class load through StringDecoder, like every property and column name
     * below.
     */
    public static final String TABLENAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Properties of entity WeatherCity.
     */
    public static class Properties {

        /**
         * Id is ordinal 0 and the only property whose primary key flag is true; its Long type lets
         * it stay null until the database assigns a row.
         */
        public final static Property Id = new Property(0, Long.class, StringDecoder.decode(new byte[]{}, new byte[]{}), true, StringDecoder.decode(new byte[]{-82, -10}, new byte[]{}));

        public final static Property Country = new Property(1, String.class, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));

        public final static Property Province = new Property(2, String.class, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));

        public final static Property City = new Property(3, String.class, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));

        public final static Property District = new Property(4, String.class, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));

        public final static Property AreaCode = new Property(5, String.class, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));

        public final static Property Longitude = new Property(6, String.class, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));

        public final static Property Latitude = new Property(7, String.class, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));

        /**
         * CityType and the other int properties map to primitive ints, so they never hold null;
         * readEntity reads them with getInt without a null check and bindValues always binds them.
         */
        public final static Property CityType = new Property(8, int.class, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));

        public final static Property PinyinDistrict = new Property(9, String.class, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));

        public final static Property RecommendCity = new Property(10, int.class, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));

        public final static Property IsRecommend = new Property(11, int.class, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));

        public final static Property IsSelected = new Property(12, int.class, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));

        public final static Property IsPositioning = new Property(13, int.class, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));

        /**
         * IsDefalut, ordinal 14, is the last column, so readEntity reads up to offset + 14 and
         * bindValues binds up to parameter 15.
         */
        public final static Property IsDefalut = new Property(14, int.class, StringDecoder.decode(new byte[]{}, new byte[]{}), false, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public WeatherCityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Used by DaoSession, which passes its own per-session config together with itself.
     */
    public WeatherCityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates a new entity from the row starting at column offset, passing values to the
     * WeatherCity constructor in ordinal order. Nullable columns become null when the cell is SQL
     * NULL, while areaCode at offset + 5 and the int columns are read directly. For example, with
     * offset 3 the id comes from column 3 and cityType from column 11.
     */
    @Override
    public WeatherCity readEntity(Cursor cursor, int offset) {
        WeatherCity entity = new WeatherCity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // country
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // province
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // city
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // district
                cursor.getString(offset + 5), // areaCode
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // longitude
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // latitude
                cursor.getInt(offset + 8), // cityType
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // pinyinDistrict
                cursor.getInt(offset + 10), // recommendCity
                cursor.getInt(offset + 11), // isRecommend
                cursor.getInt(offset + 12), // isSelected
                cursor.getInt(offset + 13), // isPositioning
                cursor.getInt(offset + 14) // isDefalut
        );
        return entity;
    }

    /**
     * Refills an existing entity in place with the same column order and null handling as the
     * constructing overload, overwriting every field including the id.
     */
    @Override
    public void readEntity(Cursor cursor, WeatherCity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCountry(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProvince(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDistrict(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAreaCode(cursor.getString(offset + 5));
        entity.setLongitude(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLatitude(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCityType(cursor.getInt(offset + 8));
        entity.setPinyinDistrict(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRecommendCity(cursor.getInt(offset + 10));
        entity.setIsRecommend(cursor.getInt(offset + 11));
        entity.setIsSelected(cursor.getInt(offset + 12));
        entity.setIsPositioning(cursor.getInt(offset + 13));
        entity.setIsDefalut(cursor.getInt(offset + 14));
    }

    /**
     * After an insert, copies the row id SQLite assigned into the entity and returns it as the
     * key, so an entity inserted with a null id afterwards reports hasKey as true.
     */
    @Override
    public final Long updateKeyAfterInsert(WeatherCity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for an entity that has no id yet.
     */
    @Override
    public Long getKey(WeatherCity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences entity directly, so the caller must pass a non-null entity; true once an id is
     * set.
     */
    @Override
    public boolean hasKey(WeatherCity entity) {
        return entity.getId() != null;
    }

    /**
     * Reads only the id column at offset + 0, giving null when it is SQL NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Fills the statement's 15 parameters from the entity in ordinal order, parameter index being
     * ordinal + 1; for instance cityType, ordinal 8, goes to parameter 9.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, WeatherCity entity) {
        // Clearing first matters when a statement is reused: a nullable field skipped below must
        // end up NULL instead of keeping the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(2, country);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(3, province);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }

        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(5, district);
        }
        // areaCode is bound without a null check, unlike the other strings, so this path expects
        // the entity to carry a non-null area code.
        stmt.bindString(6, entity.getAreaCode());

        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(7, longitude);
        }

        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(8, latitude);
        }
        // From here on the int fields are bound unconditionally, each widened to a long.
        stmt.bindLong(9, entity.getCityType());

        String pinyinDistrict = entity.getPinyinDistrict();
        if (pinyinDistrict != null) {
            stmt.bindString(10, pinyinDistrict);
        }
        stmt.bindLong(11, entity.getRecommendCity());
        stmt.bindLong(12, entity.getIsRecommend());
        stmt.bindLong(13, entity.getIsSelected());
        stmt.bindLong(14, entity.getIsPositioning());
        stmt.bindLong(15, entity.getIsDefalut());
    }

    /**
     * Same binding as the DatabaseStatement overload but against Android's SQLiteStatement; change
     * both together so they keep the same parameter order.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, WeatherCity entity) {
        // Cleared for the same reason as in the other overload, so a reused statement carries no
        // values from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(2, country);
        }
 
        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(3, province);
        }
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(4, city);
        }
 
        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(5, district);
        }
        // Bound without a null check here too; Android's SQLiteStatement.bindString rejects a null
        // value, so areaCode must be set before this call.
        stmt.bindString(6, entity.getAreaCode());
 
        String longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindString(7, longitude);
        }
 
        String latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindString(8, latitude);
        }
        stmt.bindLong(9, entity.getCityType());
 
        String pinyinDistrict = entity.getPinyinDistrict();
        if (pinyinDistrict != null) {
            stmt.bindString(10, pinyinDistrict);
        }
        stmt.bindLong(11, entity.getRecommendCity());
        stmt.bindLong(12, entity.getIsRecommend());
        stmt.bindLong(13, entity.getIsSelected());
        stmt.bindLong(14, entity.getIsPositioning());
        // Parameter 15 is the last one, matching ordinal 14 in Properties.
        stmt.bindLong(15, entity.getIsDefalut());
    }

}
