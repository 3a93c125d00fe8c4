/*
 * Holds the asset paths, prompt texts and fixed pixel layout for the image-based rate dialog;
 * RateModuleDialog copies each two-element position pair and loads each path at its paired size.
 */
package com.cyrilix.ratemodule;

public class Consts {

    public static final String  RATE_BG             = "img/rate/rate_bg.png";
    public static final String  RATE_TEXT_TITLE     = "If you liked this game, please rate it.";
    public static final String  RATE_TEXT_          = "It helps us to make our applications much better";
    public static final String  RATE_VERSION        = "1.0.0";

    /**
     * Each button has two image paths, and RateModuleDialog loads index 0 and index 1 into one
     * bitmap pair per button.
     */
    public static final String[] RATE_SKIP          = { "img/rate/skip_0.png", "img/rate/skip_1.png" };
    public static final String[] RATE_NEVER         = { "img/rate/never_0.png", "img/rate/never_1.png" };
    public static final String[] RATE_RATEIT        = { "img/rate/rate_0.png", "img/rate/rate_1.png" };

    /**
     * Left as a fresh int array, so both entries are zero.
     */
    public static final int[]    RATE_BG_POSITION   = new int[2];
    public static final int[]    RATE_SKIP_POSITION = {295, 375};
    public static final int[]    RATE_NEVER_POSITION    = {295, 485};
    public static final int[]    RATE_RATEIT_POSITION   = {525, 375};

    public static final int[]    RATE_BG_SIZE               = {1024, 600};
    public static final int[]    RATE_SKIP_SIZE             = {192, 92};
    public static final int[]    RATE_NEVER_SIZE    = {433, 83};
    public static final int[]    RATE_RATEIT_SIZE   = {208, 92};

}
