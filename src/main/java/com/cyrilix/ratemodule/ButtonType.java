/*
 * Kinds of rate-panel button; RateModuleView never treats BG as tappable.
 */
package com.cyrilix.ratemodule;

public enum ButtonType {
    BG, RATE, SKIP, NEVER_SHOW
}
