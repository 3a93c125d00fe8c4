package com.cyrilix.ratemodule;

import java.io.IOException;
import java.io.InputStream;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

public class BitmapBuilder {

    /**
     * Decodes the asset at pPath and scales it to pSize[0] x pSize[1].
     */
    public static Bitmap getBitmapFromAssets(Context pContext, String pPath, int[] pSize) {
        Bitmap bitmap;
        try {
            InputStream in = pContext.getAssets().open(pPath);
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new RuntimeException("Cannot load asset " + pPath, e);
        }
        return Bitmap.createScaledBitmap(bitmap, pSize[0], pSize[1], true);
    }

    /**
     * New buttons, in the same order and with the same types, with positions and images scaled
     * by one factor from the Consts.RATE_BG_SIZE layout so that the whole panel fits the screen.
     */
    public static Button[] scaleForCurrentDevice(Activity pActivity, Button[] pButtons) {
        DisplayMetrics metrics = pActivity.getResources().getDisplayMetrics();
        float scale = Math.min((float) metrics.widthPixels / Consts.RATE_BG_SIZE[0],
                (float) metrics.heightPixels / Consts.RATE_BG_SIZE[1]);

        Button[] scaled = new Button[pButtons.length];
        for (int i = 0; i < pButtons.length; i++) {
            Button button = pButtons[i];
            int[] position = {Math.round(button.getPosition()[0] * scale), Math.round(button.getPosition()[1] * scale)};
            Bitmap[] images = new Bitmap[button.getImages().length];
            for (int j = 0; j < images.length; j++) {
                Bitmap image = button.getImages()[j];
                images[j] = Bitmap.createScaledBitmap(image,
                        Math.max(1, Math.round(image.getWidth() * scale)),
                        Math.max(1, Math.round(image.getHeight() * scale)), true);
            }
            scaled[i] = new Button(position, images, button.getType());
        }
        return scaled;
    }
}
