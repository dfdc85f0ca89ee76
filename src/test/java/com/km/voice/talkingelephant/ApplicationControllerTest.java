/*
 * Verifies under Robolectric that the host-created application is the registered instance. It also
 * checks that the analytics tracker is cached, bound to a fixed property id, and set up with
 * verbose logging and advertising-id collection.
 */
package com.km.voice.talkingelephant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ApplicationControllerTest {

    @Test
    public void hostStartRegistersTheApplication() {
        assertSame(RuntimeEnvironment.getApplication(), ApplicationController.getInstance());
    }

    @Test
    public void trackerIsBuiltOnceForThePropertyWithVerboseLoggingAndAdvertisingId() {
        ApplicationController app = ApplicationController.getInstance();
        Tracker tracker = app.getTracker();
        // The same object on a second call shows the tracker is built once and reused.
        assertSame(tracker, app.getTracker());
        assertEquals("UA-00000000-0", tracker.get("&tid"));
        // Verbose level is read from the global GoogleAnalytics logger, not from the tracker.
        assertEquals(Logger.LogLevel.VERBOSE, GoogleAnalytics.getInstance(app).getLogger().getLogLevel());
        // Play services 8.4.0 reads the advertising-id setting through this package-private method.
        assertTrue(ReflectionHelpers.<Boolean>callInstanceMethod(tracker, "zziL"));
    }
}
