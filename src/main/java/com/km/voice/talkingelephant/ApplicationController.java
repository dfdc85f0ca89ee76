/*
 * Keeps the running application in a static field set in onCreate and lazily builds one analytics
 * tracker on request. getInstance throws IllegalStateException until onCreate has run, so callers
 * must wait for application creation.
 */
package com.km.voice.talkingelephant;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;

public class ApplicationController extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this assignment runs, checkInstance sees null and getInstance throws.
        applicationController = this;
    }

    public static final String LOG_TAG = "KM";
    private static ApplicationController applicationController = null;
    private Tracker tracker;
    // Constants
    // The following line should be changed to include the correct property id.
    private static final String PROPERTY_ID = "UA-00000000-0";

    public static ApplicationController getInstance() {
        checkInstance();
        return applicationController;
    }

    private static void checkInstance() {
        if (applicationController == null)
            throw new IllegalStateException("Application not yet created !");
    }

    public void onLowMemory() {
        super.onLowMemory();
    }

    public void onTerminate() {
        super.onTerminate();
    }

    synchronized public Tracker getTracker() {
        // The tracker is built only on the first call; because the method is synchronized, two
        // threads cannot each create one.
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            analytics.getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
            tracker = analytics.newTracker(PROPERTY_ID);
            tracker.enableAdvertisingIdCollection(true);
        }
        return tracker;
    }
}
