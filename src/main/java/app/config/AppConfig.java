/*
 * Wraps one private SharedPreferences file behind a process-wide singleton that three equivalent
 * accessors return. Every getter and setter goes through preferences(), which opens the file
 * itself if init has not run yet. Writes use apply, so the new value is visible to reads at once
 * and reaches disk in the background. Objects go in as Gson JSON strings and come back through
 * getObject, with an empty string read as absent.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;

/**
 * The app's one key-value store: one SharedPreferences file, objects kept there as Gson JSON.
 */
public class AppConfig {

    private static final String FILE_NAME = "app_config";

    /**
     * Created when the class loads; it holds no file until init runs or the first read or write
     * opens one.
     */
    public static final AppConfig instance = new AppConfig();

    /**
     * Null until init runs, whether init is called directly or through preferences().
     */
    private SharedPreferences preferences;

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public static AppConfig get() {
        return instance;
    }

    public static AppConfig instance() {
        return instance;
    }

    /**
     * Called from CommonApplication.attachBaseContext; every later call reads and writes this file.
     */
    public void init(Context context) {
        // MODE_PRIVATE keeps the file to this app; calling init again opens the same named file.
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    private SharedPreferences preferences() {
        // A caller that comes before init opens the file through the running application.
        if (preferences == null) {
            init(Utils.getApp());
        }
        return preferences;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply returns before the disk write, so a later read in the same process already sees
        // the value.
        preferences().edit().putBoolean(key, value).apply();
    }

    /**
     * An absent key reads as "".
     */
    @NonNull
    public String getString(String key) {
        return getString(key, "");
    }

    @NonNull
    public String getString(String key, @NonNull String defValue) {
        return preferences().getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    @NonNull
    public String getValue(String key) {
        return getString(key);
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    /**
     * Stores the value by its type, so the typed getters read it back; any other object is kept
     * as JSON.
     */
    public void put(String key, Object value) {
        if (value instanceof Boolean) {
            putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            putString(key, (String) value);
        } else if (value instanceof Integer) {
            putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            // There is no Long or Float getter in this class; these two are stored natively rather
            // than as JSON.
            preferences().edit().putLong(key, (Long) value).apply();
        } else if (value instanceof Float) {
            preferences().edit().putFloat(key, (Float) value).apply();
        } else {
            // Every other type ends up here, Double included: put("k", 1.5) stores the string
            // "1.5", which getObject("k", Double.class) reads back as 1.5.
            putObject(key, value);
        }
    }

    public boolean hasKey(String key) {
        return preferences().contains(key);
    }

    public void putObject(String key, Object value) {
        putString(key, GsonUtils.toJson(value));
    }

    /**
     * Returns null when the key is absent.
     */
    public <T> T getObject(String key, Class<T> type) {
        String json = getString(key);
        // A stored empty string and a missing key both give null here, without reaching Gson.
        if (json.isEmpty()) {
            return null;
        }
        return GsonUtils.fromJson(json, type);
    }

    /**
     * True on the calendar day the attribution was stored (SplashActivity's rule for a new user);
     * false before any attribution is stored.
     */
    public boolean isFirstDay() {
        // The stored attribution_date must use the same yyyy-MM-dd pattern for equals to match. A
        // missing key reads as "", which never equals a formatted date.
        String today = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"));
        return today.equals(getString("attribution_date"));
    }
}
