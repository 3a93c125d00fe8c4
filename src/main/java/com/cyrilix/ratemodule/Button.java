/*
 * Holds one rate-panel button: its top-left position as {x, y}, its images, its ButtonType and a
 * pressed flag. RateModuleView draws images[1] while the flag is set and tests hits against the
 * size of images[0].
 */
package com.cyrilix.ratemodule;

import android.graphics.Bitmap;

/**
 * An image button of the rate panel: images[0] at rest, images[1] while pressed.
 */
public class Button {

    private int[]       position;
    private Bitmap[]    images;
    private ButtonType  type;
    /**
     * Set on a down event and cleared on the matching up event by RateModuleView.
     */
    private boolean     pressed;

    public Button(int[] pPosition, Bitmap[] pImages, ButtonType pType) {
        this.position = pPosition;
        this.images = pImages;
        this.type = pType;
    }

    public int[] getPosition() {
        return position;
    }

    public Bitmap[] getImages() {
        return images;
    }

    public ButtonType getType() {
        return type;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setPressed(boolean pPressed) {
        this.pressed = pPressed;
    }
}
