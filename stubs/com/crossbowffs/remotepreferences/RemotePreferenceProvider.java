// Stands in for RemotePreferences' RemotePreferenceProvider (com.crossbowffs.remotepreferences), which is
// not served by Maven Central: a content provider that lets other processes read the named
// SharedPreferences files, content://<authority>/<file>[/<key>] -> rows of (key, type, value).
package com.crossbowffs.remotepreferences;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class RemotePreferenceProvider extends ContentProvider {
    private final String mAuthority;
    private final List<String> mPrefFileNames;

    public RemotePreferenceProvider(String authority, String[] prefFileNames) {
        mAuthority = authority;
        mPrefFileNames = Arrays.asList(prefFileNames);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        if (!mAuthority.equals(uri.getAuthority()) || segments.isEmpty() || !mPrefFileNames.contains(segments.get(0))) {
            throw new IllegalArgumentException("Unknown preferences uri: " + uri);
        }
        Map<String, ?> all = getContext().getSharedPreferences(segments.get(0), Context.MODE_PRIVATE).getAll();
        String key = segments.size() > 1 ? segments.get(1) : null;
        MatrixCursor cursor = new MatrixCursor(new String[] {"key", "type", "value"});
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            if (key == null || key.equals(entry.getKey())) {
                Object value = entry.getValue();
                cursor.addRow(new Object[] {entry.getKey(), value == null ? "null" : value.getClass().getSimpleName(),
                        value == null ? null : String.valueOf(value)});
            }
        }
        return cursor;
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
