// Stand-in for the PLDroid player's AVOptions (player options by key; the stand-in player needs none of them).
package com.pili.pldroid.player;

public class AVOptions {
    public void setInteger(String key, int value) {
    }
}
