/*
 * Callbacks that RateModule fires on its show decision and on each button press.
 */
package com.cyrilix.ratemodule;

public interface IRateModuleListener {
	public abstract void onDialogNotShow();
	public abstract void onDialogShow();
	public abstract void onSkipClick();
	public abstract void onNeverShowAgainClick();
	public abstract void onRateItClick();
}
