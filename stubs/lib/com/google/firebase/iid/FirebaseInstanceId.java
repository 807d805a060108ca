// Stand-in for Firebase's instance id (com.google.firebase.iid.FirebaseInstanceId).
package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.security.SecureRandom;

/**
 * An instance id and push token made here, kept for the install until deleteInstanceId().
 */
public class FirebaseInstanceId {
    private static final String PREFS = "com.google.firebase.iid";
    private static FirebaseInstanceId instance;

    private final SharedPreferences prefs;
    private final SecureRandom random = new SecureRandom();

    private FirebaseInstanceId(FirebaseApp app) {
        prefs = app.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) instance = new FirebaseInstanceId(FirebaseApp.getInstance());
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        final String id = stored("id", 11);
        final String token = id + ":" + stored("token", 105);
        // The task is already complete and never fails, unlike Firebase, whose task waits on its
        // server and can fail.
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }

    /**
     * Forgets the id and token; the next getInstanceId() makes new ones. Blocks, so not on the
     * main thread.
     */
    public synchronized void deleteInstanceId() throws IOException {
        if (Looper.myLooper() == Looper.getMainLooper()) throw new IOException("MAIN_THREAD");
        // Only the ids stored on the device are cleared; Firebase also deletes the id and its
        // tokens on its server.
        prefs.edit().clear().commit();
    }

    private synchronized String stored(String key, int bytes) {
        String value = prefs.getString(key, null);
        if (value == null) {
            byte[] b = new byte[bytes];
            random.nextBytes(b);
            value = Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            prefs.edit().putString(key, value).commit();
        }
        return value;
    }
}
