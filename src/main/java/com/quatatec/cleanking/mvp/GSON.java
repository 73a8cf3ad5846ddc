/*
 * Static JSON helpers built on one shared Gson instance that has inner-class serialization turned
 * off. The list parsers build the parameterized type at runtime from the element class, because a
 * plain Class cannot carry the generic type.
 */
package com.quatatec.cleanking.mvp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ad.log.core.StringDecoder;

/**
 * 解析
 */

public class GSON {


    public static final Gson getGson =  new GsonBuilder().disableInnerClassSerialization().create();

    public static <T> ArrayList<T> parseArrayList(String str, Class<T> t) {
        // A null input, or one equal to either StringDecoder result, returns a new empty list
        // without calling Gson.
        if (str == null || str.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                str.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))

            return new ArrayList<>();

        // For example, t = User.class gives the type ArrayList<User>, so Gson builds User elements
        // instead of maps.
        Type type = TypeToken.getParameterized(TypeToken.get(ArrayList.class)
                .getType(), TypeToken.get(t).getType()).getType();
        return getGson.fromJson(str, type);

    }

    public static <T> List<T> parseList(String str, Class<T> t) {
        if (str == null || str.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                str.equals(StringDecoder.decode(new byte[]{}, new byte[]{})))
            return new ArrayList<>();

        // Same as parseArrayList but asks for List<T>, so Gson chooses the concrete List
        // implementation.
        Type type = TypeToken.getParameterized(TypeToken.get(List.class)
                .getType(), TypeToken.get(t).getType()).getType();
        return getGson.fromJson(str, type);

    }

    public static <T> T parseObject(String str, Class<T> t) {
        // A null input gives null; malformed JSON makes Gson throw JsonSyntaxException.
        if (str == null)
            return null;

        return getGson.fromJson(str, t);

    }

    public static String toJsonString(Object o) {
        return getGson.toJson(o);
    }


    /**
     * Overload for generic targets whose full Type, such as one from TypeToken, cannot be given as
     * a Class.
     */
    public static <T> T parseObject(String str, Type t) {
        if (str == null)
            return null;

        return getGson.fromJson(str, t);

    }


}
