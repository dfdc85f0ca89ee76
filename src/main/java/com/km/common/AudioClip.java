package com.km.common;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.km.voice.talkingelephant.ui.ElephantPlayer;

/**
 * This class encapsulates methods for controlling audio playback.
 */
public class AudioClip
{

    /** Tag for logging. */
    private static final String TAG = "KM";

    private MediaPlayer mediaPlayer;

    private boolean playing = false;

    private boolean loop = false;

    /**
     * Constructor
     * 
     * @param ctx
     * @param resId
     */
    public AudioClip(final Context ctx, final int resId)
    {
        mediaPlayer = MediaPlayer.create(ctx, resId);
        mediaPlayer.setVolume(1000f, 1000f);
        // Runs at the end of playback; a looping clip goes on playing, else clearing the playing
        // flag lets a later play() start the clip again.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
        {
            public void onCompletion(final MediaPlayer mp)
            {
                playing = loop;
                if (loop)
                {
                    mp.start();
                }
                else
                {
                    // Reached only when the clip ends without looping.
                    ElephantPlayer.danceMusicEnding = false;
                }
            }
        });
    }

    /**
     * This method is to be called to Play an audio file.
     */
    public synchronized void play()
    {
        // Calls while already playing do nothing, so playback is not restarted midway.
        if (!playing)
        {
            if (null != mediaPlayer)
            {
                playing = true;
                mediaPlayer.start();
            }
        }
    }

    /**
     * This method is to be called to pause playing an audio file.
     */
    public synchronized void pause()
    {
        if (playing)
        {
            if (null != mediaPlayer)
            {
                playing = false;
                mediaPlayer.pause();
            }
        }
    }

    /**
     * This method is to stop the playing of an audio file and may be called to
     * stop a loop.
     */
    public synchronized void stop()
    {
        try
        {
            // Cleared first so a completion arriving afterwards does not restart the clip.
            loop = false;
            if (playing)
            {
                playing = false;
                // Pausing instead of stopping lets play() resume without preparing the player
                // again.
                mediaPlayer.pause();
            }
        }
        catch (Exception e)
        {
            Log.v(TAG, "Audio Stop failed", e);
        }
    }

    /**
     * This method is to be called to loop playing of an audio file.
     */
    public synchronized void loop()
    {
        loop = true;
        playing = true;
        mediaPlayer.start();
    }

    /**
     * This method is to be called to release any resources held by the audio player.
     */
    public void release()
    {
        loop = false;
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
            // Afterwards play() and pause() do nothing because of their null checks.
            mediaPlayer = null;
        }
    }
}
