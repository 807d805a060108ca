// Stand-in for Firebase's app object (com.google.firebase.FirebaseApp).
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context context) {
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Makes the default app once; later calls return it.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        // Unlike Firebase, which reads the app's options from its resources and returns null when
        // none are found, this stub always makes the app, with no options.
        if (instance == null) instance = new FirebaseApp(context);
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
