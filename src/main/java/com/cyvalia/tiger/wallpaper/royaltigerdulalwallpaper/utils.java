/*
 * Holds a public long and a cheat value, with no behaviour of its own.
 */
package com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper;

public class utils { 
    public long dragged;
    public cheat whom;
  }
