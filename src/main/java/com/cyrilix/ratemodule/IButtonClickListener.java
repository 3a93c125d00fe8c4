/*
 * Receives the type of a button that was pressed and released inside itself.
 */
package com.cyrilix.ratemodule;

public interface IButtonClickListener {
    public abstract void onButtonClick(ButtonType pType);
}
