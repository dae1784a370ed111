/* Stand-in for the MMKV library (the registry serves only its native build, libmmkv.so in an aar):
 * a key-value store that persists across app restarts, kept in one SharedPreferences file.
 * Parcelables are stored as their marshalled Parcel bytes in Base64. */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.HashSet;
import java.util.Set;

public class MMKV {
    private static final String DEFAULT_MMAP_ID = "mmkv.default";

    private static Context appContext;
    private static MMKV defaultInstance;

    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Must be called before defaultMMKV(). The data lives in the app's SharedPreferences, so rootDir
     * is only handed back, as the library does.
     */
    public static synchronized String initialize(Context context, String rootDir, MMKVLogLevel logLevel) {
        // logLevel is ignored here, while the library uses it as its log level.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        defaultInstance = null;
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(appContext.getSharedPreferences(DEFAULT_MMAP_ID, Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    /**
     * Always reports success here, while the library returns whether the write succeeded.
     */
    public boolean encode(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
        return true;
    }

    public boolean encode(String key, int value) {
        prefs.edit().putInt(key, value).apply();
        return true;
    }

    /** A null value removes the key. */
    public boolean encode(String key, String value) {
        prefs.edit().putString(key, value).apply();
        return true;
    }

    /** A null value removes the key. */
    public boolean encode(String key, Set<String> value) {
        prefs.edit().putStringSet(key, value == null ? null : new HashSet<>(value)).apply();
        return true;
    }

    /** A null value removes the key. */
    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, value.describeContents());
            String data = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
            prefs.edit().putString(key, data).apply();
        } finally {
            parcel.recycle();
        }
        return true;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int decodeInt(String key) {
        return prefs.getInt(key, 0);
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        Set<String> value = prefs.getStringSet(key, null);
        // SharedPreferences hands out its own set, which must not be modified.
        return value == null ? defaultValue : new HashSet<>(value);
    }

    /** Returns null when the key is missing or the class has no usable CREATOR. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String data = prefs.getString(key, null);
        if (data == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).apply();
    }
}
