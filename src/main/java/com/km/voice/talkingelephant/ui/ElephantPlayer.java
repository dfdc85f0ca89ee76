package com.km.voice.talkingelephant.ui;

public class ElephantPlayer
{
    public static boolean danceMusicEnding;
}
