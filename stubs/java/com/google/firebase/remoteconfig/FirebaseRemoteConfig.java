/*
 * Stand-in for Firebase Remote Config (Firebase cannot be had here): each key's value is the Java
 * system property of that name, "" when none is set.
 */
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public String getString(String key) {
        return System.getProperty(key, "");
    }
}
