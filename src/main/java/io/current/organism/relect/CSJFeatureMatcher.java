/*
 * Filters the classes met during a reflective walk and, for the ones kept, looks for a JSON
 * payload by invoking their declared no-argument methods that return JSONObject. isSkipClass keeps
 * a class only when its canonical name avoids the skip list and starts with a listed package
 * prefix. isMatchFeature then calls each candidate method on the given instance and returns the
 * first JSONObject that holds any feature key, or null. Exceptions from invoking a method
 * propagate to the caller.
 */
package io.current.organism.relect;

import android.text.TextUtils;

import java.lang.reflect.Method;

import ad.log.core.StringDecoder;

import org.json.JSONObject;

public class CSJFeatureMatcher implements IFeatureMatcher<JSONObject> {
    private static final String[] MATCH_FEATURES = {};
    private static final Class<?> MATCH_CLASS = JSONObject.class;
    private static final String[] CSJ_PKG = {};
    private static final String[] SKIP_LIST = {};

    private boolean isCSJClass(Class<?> clsInstance) {
        // getCanonicalName is null for anonymous and local classes, so those are rejected here.
        String clsName = clsInstance.getCanonicalName();
        if (TextUtils.isEmpty(clsName)) {
            return false;
        }
        // The skip list is checked first, so a name that matches both lists is rejected.
        for (String skipName : SKIP_LIST) {
            if (clsName.contains(skipName)) {
                return false;
            }
        }
        for (String bdPkgName : CSJ_PKG) {
            if (clsName.startsWith(bdPkgName)) {
                return true;
            }
        }
        return false;
    }

    private boolean isContainerFeatures(JSONObject js) {
        if (js == null) {
            return false;
        }
        boolean ret = false;
        AdMaterialReflector.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + js.toString());
        for (String feature : MATCH_FEATURES) {
            // Any single present key is enough; opt returns null for a missing key, but a key
            // mapped to JSONObject.NULL still counts because opt returns that sentinel.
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

    private JSONObject matchMethods(Method[] methods, Object instance) throws Exception {
        if (methods != null && methods.length > 0) {
            for (Method method : methods) {
                Class<?> returnType = method.getReturnType();
                // Class.equals is exact, so methods declared to return a JSONObject subclass are
                // not tried.
                if (returnType.equals(MATCH_CLASS)) {
                    Class<?>[] paramTypes = method.getParameterTypes();
                    if (paramTypes == null || paramTypes.length == 0) {
                        method.setAccessible(true);
                        log(StringDecoder.decode(new byte[]{}, new byte[]{}) + method.getName());
                        // The method really runs on the instance, so its side effects happen, and
                        // if it throws, the whole scan ends with an InvocationTargetException.
                        JSONObject temp = (JSONObject) method.invoke(instance);

                        if (isContainerFeatures(temp)) {
                            return temp;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    public boolean isSkipClass(Class<?> clsInstance) {
        return !isCSJClass(clsInstance);
    }

    @Override
    public JSONObject isMatchFeature(Object instance, Class<?> clsInstance) throws Exception {
        // getDeclaredMethods excludes inherited methods, so a superclass has to be passed
        // separately to have its methods tried.
        JSONObject temp = matchMethods(clsInstance.getDeclaredMethods(), instance);
        if (temp != null) {
            log(StringDecoder.decode(new byte[]{}, new byte[]{}) + clsInstance.getCanonicalName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return temp;
        }
        return null;
    }
}
