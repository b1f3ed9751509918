/*
 * Plain data holder with four strings, eight gear strings and five long values, all public, and no
 * methods.
 */
package com.cyvalia.tiger.wallpaper.royaltigerdulalwallpaper;

public class cheat
{
    public String barking;
    public String broadcast;
    public String francaise;
    public String continued;
    public String gear11, gear12, gear21,gear22, gear31, gear32,gear41, gear42;
    public long condemned, jeff, ronald , signs,tagged;
}
