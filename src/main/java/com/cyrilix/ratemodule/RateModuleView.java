/*
 * Turns a press and release on one panel button into a single listener call. A down event picks
 * the top-most non-background button under the finger and marks it pressed. An up event clears
 * that mark and reports the button's type only if the finger is still inside the same button. The
 * measured size ignores whatever the parent offers.
 */
package com.cyrilix.ratemodule;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the rate panel buttons (background first) and reports taps on the non-background ones.
 * Its size is that of the background image, buttons[0].
 */
public class RateModuleView extends View {

    private Button[]                buttons;
    private IButtonClickListener    listener;
    /**
     * The button taken on the last down event; null when that down hit no button, or once the up
     * event has been handled.
     */
    private Button                  pressedButton;

    /** pOwnerActivity may be null and is not used. */
    public RateModuleView(Context pContext, Activity pOwnerActivity, Button[] pButtons, IButtonClickListener pListener) {
        super(pContext);
        this.buttons = pButtons;
        this.listener = pListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both measure specs are ignored; buttons[0] must exist and have a resting image, or this
        // indexing throws.
        Bitmap bg = buttons[0].getImages()[0];
        setMeasuredDimension(bg.getWidth(), bg.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Button button : buttons) {
            // Index 1 is used only while pressed, so a button that can be pressed needs at least
            // two images, while BG needs only one.
            canvas.drawBitmap(button.getImages()[button.isPressed() ? 1 : 0], button.getPosition()[0], button.getPosition()[1], null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedButton = findButton(event.getX(), event.getY());
                if (pressedButton != null) {
                    pressedButton.setPressed(true);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                Button released = pressedButton;
                if (released != null) {
                    released.setPressed(false);
                    pressedButton = null;
                }
                // Redraws even when no button was pressed.
                invalidate();
                // The test uses the released button's own rectangle. Pressing Skip and lifting
                // over Never therefore fires nothing.
                if (released != null && contains(released, event.getX(), event.getY())) {
                    listener.onButtonClick(released.getType());
                }
                break;
        }
        // Returning true for every action keeps the rest of the gesture coming to this view; move
        // events reach the switch but nothing handles them.
        return true;
    }

    /** The top-most non-background button under the point, or null. */
    private Button findButton(float x, float y) {
        // The loop scans from the end because later buttons are drawn on top, so the first hit
        // found is the visible one.
        for (int i = buttons.length - 1; i >= 0; i--) {
            if (buttons[i].getType() != ButtonType.BG && contains(buttons[i], x, y)) {
                return buttons[i];
            }
        }
        return null;
    }

    private static boolean contains(Button button, float x, float y) {
        int[] position = button.getPosition();
        Bitmap image = button.getImages()[0];
        // This is a half-open rectangle over the resting image's size. A button at x 10 that is
        // 100 wide covers x from 10 up to, but not including, 110.
        return x >= position[0] && x < position[0] + image.getWidth()
                && y >= position[1] && y < position[1] + image.getHeight();
    }
}
