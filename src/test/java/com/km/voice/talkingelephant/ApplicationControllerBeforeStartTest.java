/*
 * Checks that ApplicationController.getInstance throws an IllegalStateException with a fixed
 * message when no host has created the application.
 */
package com.km.voice.talkingelephant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** Runs without Robolectric, so no host has created the application. */
public class ApplicationControllerBeforeStartTest {

    @Test
    public void getInstanceBeforeStartThrows() {
        IllegalStateException e = assertThrows(IllegalStateException.class, ApplicationController::getInstance);
        assertEquals("Application not yet created !", e.getMessage());
    }
}
