// Stand-in for the Banner 1.x view library (not served by a registry): the setting values the app names.
package com.youth.banner;

public class BannerConfig {
    /** Banner style: a "position/count" number indicator. */
    public static final int NUM_INDICATOR = 2;
    /** Indicator gravity: centred. */
    public static final int CENTER = 6;
}
