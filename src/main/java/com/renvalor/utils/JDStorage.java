/*
 * Saves, restores and clears the user as one JSON string under the key "user" in a private
 * preferences file. The singleton keeps no user of its own, only a Gson used for writing. getUser
 * fills the caller's User object in place through an InstanceCreator. Every method reaches the
 * preferences through BaseApplication and silently does nothing before it exists.
 */
package com.renvalor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;
import com.google.gson.JsonParseException;
import com.renvalor.core.BaseApplication;
import com.renvalor.model.parser.User;

import java.lang.reflect.Type;

/**
 * Keeps the logged-in user across launches: the whole User (token, id and every GCUser field) is
 * stored as JSON in the application's SharedPreferences.
 */
public class JDStorage {

    private static final String PREFS_NAME = "jd_storage";
    private static final String KEY_USER = "user";

    /**
     * Created lazily in getInstance under the class lock.
     */
    private static JDStorage sInstance;

    private final Gson mGson = new Gson();

    private JDStorage() {
    }

    public static synchronized JDStorage getInstance() {
        if (sInstance == null) {
            sInstance = new JDStorage();
        }
        return sInstance;
    }

    /**
     * Fills user with the stored values and returns it. When nothing is stored (or the stored text
     * cannot be read) user comes back as it was, i.e. logged out.
     */
    public User getUser(final User user) {
        SharedPreferences sp = getPreferences();
        if (sp == null) {
            return user;
        }
        String json = sp.getString(KEY_USER, null);
        if (StringUtil.isEmpty(json)) {
            return user;
        }
        // A new Gson is built on each call because the InstanceCreator captures this call's user.
        // Gson then writes the stored fields into that object instead of a new one, and fields
        // missing from the JSON, such as ones that were null when saved, keep the values user
        // already had.
        Gson gson = new GsonBuilder().registerTypeAdapter(User.class, new InstanceCreator<User>() {
            @Override
            public User createInstance(Type type) {
                return user;
            }
        }).create();
        try {
            User stored = gson.fromJson(json, User.class);
            // fromJson gives null for the JSON text "null"; the passed user is returned then.
            return stored != null ? stored : user;
        } catch (JsonParseException e) {
            // Fields read before the error may already have been written into user, because it is
            // the very object being filled.
            e.printStackTrace();
            return user;
        }
    }

    /** Replaces the stored user with this one. */
    public void saveUser(User user) {
        SharedPreferences sp = getPreferences();
        if (sp == null || user == null) {
            return;
        }
        // The whole user is replaced, and a null user is ignored. apply() writes to disk in the
        // background, but the in-memory preferences change at once, so a getUser right afterwards
        // sees the new value.
        sp.edit().putString(KEY_USER, mGson.toJson(user)).apply();
    }

    /** Forgets the stored user; the next start is logged out. */
    public void clearUser() {
        SharedPreferences sp = getPreferences();
        if (sp == null) {
            return;
        }
        sp.edit().remove(KEY_USER).apply();
    }

    /** null before the application has been created: then nothing is read or stored. */
    private SharedPreferences getPreferences() {
        BaseApplication app = BaseApplication.getInstance();
        if (app == null) {
            return null;
        }
        // getSharedPreferences returns the same instance for this name within the process, so
        // repeated lookups share one cache.
        return app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
