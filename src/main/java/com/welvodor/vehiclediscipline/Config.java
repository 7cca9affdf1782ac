package com.welvodor.vehiclediscipline;

/**
 * Interface fields are implicitly public, static and final, so the static final modifiers add
 * nothing.
 */
public interface Config {

    // used to share GCM regId with application server - using php app server
    static final String APP_SERVER_URL = "http://vehicle-app.example/gcm/gcm.php?shareRegId=1";	//change accordingly

    // Google Project Number
    static final String GOOGLE_PROJECT_ID = "YOUR_GOOGLE_PROJECT_ID";
    /**
     * A single-letter key that sender and receiver must both use unchanged.
     */
    static final String MESSAGE_KEY = "m";

}
