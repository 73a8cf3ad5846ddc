package com.lorvono.permission.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

/**
 * Permission flags shared by every process of the app (the guides, the accessibility steps and the
 * screens), kept in preferences behind this provider.
 */
public class PermissionProvider extends ContentProvider {

    private static final String METHOD_PUT = "putBoolean";
    private static final String METHOD_GET = "getBoolean";
    private static final String EXTRA_VALUE = "value";
    private static final String PREFS = "permission_provider";

    public static Uri uri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".permission.provider");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        Bundle extras = new Bundle();
        extras.putBoolean(EXTRA_VALUE, value);
        context.getContentResolver().call(uri(context), METHOD_PUT, key, extras);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        Bundle extras = new Bundle();
        extras.putBoolean(EXTRA_VALUE, defValue);
        Bundle result = context.getContentResolver().call(uri(context), METHOD_GET, key, extras);
        return result == null ? defValue : result.getBoolean(EXTRA_VALUE, defValue);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        boolean value = extras != null && extras.getBoolean(EXTRA_VALUE);
        Bundle result = new Bundle();
        if (METHOD_PUT.equals(method)) {
            prefs.edit().putBoolean(arg, value).commit();
        } else if (METHOD_GET.equals(method)) {
            result.putBoolean(EXTRA_VALUE, prefs.getBoolean(arg, value));
        }
        return result;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
