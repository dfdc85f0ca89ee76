/*
 * Exposes one static flag that other classes read and write directly.
 */
package com.km.voice.talkingelephant.ui;

public class ElephantPlayer
{
    /** Set to false by AudioClip when a clip ends without looping. */
    public static boolean danceMusicEnding;
}
