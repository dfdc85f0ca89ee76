/*
 * Drives AudioClip through Robolectric's shadow media player, advancing the main looper to stand
 * in for playback time and reading the wrapped MediaPlayer by reflection. Each test starts from a
 * 1000 ms clip for resource 7 set up in setUp, so positions and end-of-clip behavior are exact.
 * The tests check that play resumes rather than restarts, that looping wraps at the end, that a
 * non-looping end stops playback and clears the shared dance flag, and that release leaves the
 * player in END state.
 */
package com.km.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;

import com.km.voice.talkingelephant.ui.ElephantPlayer;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** A 1000 ms clip played through the host's media player. */
@RunWith(RobolectricTestRunner.class)
public class AudioClipTest
{
    private AudioClip clip;

    private MediaPlayer player;

    @Before
    public void setUp()
    {
        Context ctx = RuntimeEnvironment.getApplication();
        // The shadow prepares only data sources it has been told about; MediaInfo(1000, 0) gives a
        // 1000 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + ctx.getPackageName() + "/7"),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        clip = new AudioClip(ctx, 7);
        // Reads the private player so assertions check the real playback state.
        player = ReflectionHelpers.getField(clip, "mediaPlayer");
    }

    private static void advance(final long ms)
    {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void playPauseAndResume()
    {
        clip.play();
        advance(400);
        // A second play while already playing must not restart, so the position stays at 400.
        clip.play();
        assertEquals(400, player.getCurrentPosition());
        clip.pause();
        advance(300);
        assertFalse(player.isPlaying());
        clip.play();
        advance(100);
        // Resuming continues from 400, so 100 ms later the position is 500, and the 300 ms paused
        // gap adds nothing.
        assertEquals(500, player.getCurrentPosition());
    }

    @Test
    public void loopRestartsAtEachEndUntilPausedOrStopped()
    {
        clip.loop();
        advance(1500);
        assertTrue(player.isPlaying());
        // 1500 ms into a looping 1000 ms clip wraps once: 1500 - 1000 = 500.
        assertEquals(500, player.getCurrentPosition());
        clip.pause();
        assertFalse(player.isPlaying());
        clip.play();
        advance(100);
        clip.stop();
        assertFalse(player.isPlaying());
        advance(600);
        // Stop keeps the position at 600 (500 + 100), and the 600 ms that follow add nothing.
        assertEquals(600, player.getCurrentPosition());
    }

    @Test
    public void endWithoutLoopStopsAndClearsDanceMusicEnding()
    {
        ElephantPlayer.danceMusicEnding = true;
        clip.play();
        advance(1000);
        assertFalse(player.isPlaying());
        assertFalse(ElephantPlayer.danceMusicEnding);
        clip.play();
        assertTrue(player.isPlaying());
    }

    @Test
    public void releaseFreesThePlayer()
    {
        clip.release();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // After release, play and pause must not throw; the test asserts nothing else.
        clip.play();
        clip.pause();
    }
}
