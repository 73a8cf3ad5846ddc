/*
 * Finds a JSON payload by reading fields instead of calling methods: for a class kept by
 * isSkipClass, each declared field whose type is exactly JSONObject is read from the instance, and
 * the first one holding any feature key is returned. A class is kept only when its canonical name
 * exists, contains no skip-list entry and starts with a listed package prefix.
 */
package io.current.organism.relect;

import android.text.TextUtils;

import java.lang.reflect.Field;

import ad.log.core.StringDecoder;

import org.json.JSONObject;

public class GDTFeatureMatcher implements IFeatureMatcher<JSONObject> {
    private static final String[] MATCH_FEATURES = {};
    private static final Class<?> MATCH_CLASS = JSONObject.class;
    private static final String[] GDT_PKG = {};
    private static final String[] SKIP_LIST = {};

    private boolean isContainerFeatures(JSONObject js) {
        if (js == null) {
            return false;
        }
        boolean ret = false;
        for (String feature : MATCH_FEATURES) {
            ret = js.opt(feature) != null;
            if (ret) {
                break;
            }
        }
        return ret;
    }

    private void log(String msg) {
        AdMaterialReflector.log(msg);
    }

    private JSONObject matchField(Field[] fields, Object instance) throws Exception {
        if (fields != null && fields.length > 0) {
            for (Field field : fields) {
                // Compares the declared field type, so a field declared as Object that holds a
                // JSONObject is never read.
                if (field.getType() == MATCH_CLASS) {
                    field.setAccessible(true);
                    log(StringDecoder.decode(new byte[]{}, new byte[]{}) + field.getName());
                    // For a static field the instance argument is ignored, and an unset field
                    // yields null, which isContainerFeatures rejects.
                    JSONObject temp = (JSONObject) field.get(instance);
                    if (isContainerFeatures(temp)) {
                        return temp;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public boolean isSkipClass(Class<?> clsInstance) {
        String clsName = clsInstance.getCanonicalName();
        // Anonymous and local classes have no canonical name and are skipped.
        if (TextUtils.isEmpty(clsName)) {
            return true;
        }
        for (String skipName : SKIP_LIST) {
            if (clsName.contains(skipName)) {
                return true;
            }
        }
        for (String bdPkgName : GDT_PKG) {
            if (clsName.startsWith(bdPkgName)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public JSONObject isMatchFeature(Object instance, Class<?> clsInstance) throws Exception {
        // getDeclaredFields excludes inherited fields, so only this exact class's own fields are
        // read.
        JSONObject temp = matchField(clsInstance.getDeclaredFields(), instance);
        if (temp != null) {
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + clsInstance.getCanonicalName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return temp;
        }
        return null;

    }
}
