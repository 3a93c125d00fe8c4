/*
 * Decides, once per construction, whether to show a rate-this-app prompt, then builds and shows
 * one of two non-cancelable dialogs: an image-based one laid out from Consts and drawn by
 * RateModuleView, or a plain message-and-buttons one. The choice and its outcome are reported to
 * an IRateModuleListener, and persistent flags in Settings decide whether the prompt appears at
 * all. Both dialogs share one rate flow: open the chosen store, fall back to a web page, and mark
 * the prompt done only while a network connection is up.
 */
package com.cyrilix.ratemodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cup.webviewmodule.WebViewDialog;

public class RateModule {

    /**
     * Appended to every store link; for the nook market it is passed to WebViewDialog as it is.
     */
    private String                          appPackageName;
    /**
     * Compared case-insensitively with google, amazon and nook when rate is pressed; any other
     * value opens nothing.
     */
    private String                          currentMarket;
    private IRateModuleListener             listener;
    private CustomRateModuleDialog          customRateModuleDialog;
    private RateModuleDialog                rateModuleDialog;

    /**
     * The whole decision runs in the constructor, and each path calls exactly one of onDialogShow
     * or onDialogNotShow, so pListener must not be null. pCustomView true selects the image dialog
     * and false selects the text dialog.
     */
    public RateModule(Activity pActivity, boolean pCustomView, int clickProbability, String pRateTextMessage, final String pPackageName, final String pDefaultMarket, IRateModuleListener pListener) {
        this.appPackageName = pPackageName;
        this.currentMarket = pDefaultMarket;
        this.listener = pListener;

        // The new Settings object is not kept; everything below reads and writes through Settings'
        // static members.
        new Settings(pActivity);
        // When Settings.R.nextInt(100) returns more than clickProbability, the prompt is skipped
        // for this run without touching the saved flags.
        if (Settings.R.nextInt(100) <= clickProbability) {
            if(pCustomView) {
                // Shows only when the prompt is still wanted and the first-time flag is already
                // cleared. Example: on the first run that passes the gate, isShowFirstTime() is
                // true, so the else branch clears and saves it and nothing shows; the next run
                // that passes the gate shows the dialog.
                if ((Settings.isNeedToShowRateModule() == true) && (Settings.isShowFirstTime() == false)) {
                    rateModuleDialog = new RateModuleDialog(pActivity);
                    showRateModuleDialog();
                    pListener.onDialogShow();
                } else {
                    // Clearing and saving here is what lets a later run show the prompt; once the
                    // prompt is turned off it just rewrites false.
                    Settings.setShowFirstTime(false);
                    Settings.saveSettings();

                    pListener.onDialogNotShow();
                }
            } else {
                // Same show rule as the image branch, applied to the text dialog.
                if ((Settings.isNeedToShowRateModule() == true) && (Settings.isShowFirstTime() == false)) {
                    // Both branches pass the message on, and CustomRateModuleDialog falls back to
                    // its built-in text when it is null.
                    if(pRateTextMessage == null) {
                        customRateModuleDialog = new CustomRateModuleDialog(pActivity, null);
                        showCustomRateModuleDialog();

                        pListener.onDialogShow();
                    } else {
                        customRateModuleDialog = new CustomRateModuleDialog(pActivity, pRateTextMessage);
                        showCustomRateModuleDialog();

                        pListener.onDialogShow();
                    }
                } else {
                    Settings.setShowFirstTime(false);
                    Settings.saveSettings();

                    pListener.onDialogNotShow();
                }
            }
        }else{
            pListener.onDialogNotShow();
        }
    }

    /**
     * Needs rateModuleDialog, which only the constructor's image branch creates; on any other path
     * the field is null.
     */
    public void showRateModuleDialog() {
        rateModuleDialog.show();
    }

    /**
     * Needs customRateModuleDialog, which only the constructor's text branch creates.
     */
    public void showCustomRateModuleDialog() {
        customRateModuleDialog.show();
    }

    /**
     * Full-screen image dialog that loads and scales four bitmap buttons and gets their clicks
     * back from RateModuleView through IButtonClickListener.
     */
    private class RateModuleDialog extends Dialog implements IButtonClickListener{
        public RateModuleDialog(Activity pActivity) {
            super(pActivity, android.R.style.Theme_Panel);
            // Must be set before loadCustomResources, which reads assets through mActivity.
            mActivity = pActivity;

            // The back key and outside taps cannot close it, so only the skip, never and rate
            // buttons dismiss it.
            setCancelable(false);
            setCanceledOnTouchOutside(false);

            loadCustomResources();
            // Scaling works on the array that loadCustomResources has just built, so the two calls
            // must stay in this order.
            mbuttons = BitmapBuilder.scaleForCurrentDevice(mActivity, mbuttons);
        }
        private FrameLayout     mLayout;
        private Activity        mActivity;
        private Button []       mbuttons;
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            mLayout = new FrameLayout(mActivity);
            // The outer frame fills the window and centres the wrap-content rate view inside it.
            FrameLayout.LayoutParams paramsForDialog = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER);
            FrameLayout.LayoutParams paramsForDialogContent = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER);

            RateModuleView myRateModuleView = new RateModuleView(mActivity, getOwnerActivity(), mbuttons, this);

            mLayout.addView(myRateModuleView, paramsForDialogContent);

            setContentView(mLayout, paramsForDialog);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return super.onTouchEvent(event);
        }

        private void loadCustomResources(){
            // Copies each constant pair into a new array, so the Button objects do not receive the
            // shared Consts arrays.
            int []      bgPosition   = {Consts.RATE_BG_POSITION[0], Consts.RATE_BG_POSITION[1]};
            int []      skipPosition = {Consts.RATE_SKIP_POSITION[0], Consts.RATE_SKIP_POSITION[1]};
            int []      rateitPosition = {Consts.RATE_RATEIT_POSITION[0], Consts.RATE_RATEIT_POSITION[1]};
            int []      neverPosition = {Consts.RATE_NEVER_POSITION[0], Consts.RATE_NEVER_POSITION[1]};

            // Every button takes two bitmaps, so the background repeats the same image to fill its
            // pair.
            Bitmap []   bg           = {BitmapBuilder.getBitmapFromAssets(mActivity, Consts.RATE_BG, Consts.RATE_BG_SIZE), BitmapBuilder.getBitmapFromAssets(mActivity, Consts.RATE_BG, Consts.RATE_BG_SIZE)};
            Bitmap []   rateit          = {BitmapBuilder.getBitmapFromAssets(mActivity, Consts.RATE_RATEIT[0], Consts.RATE_RATEIT_SIZE), BitmapBuilder.getBitmapFromAssets(mActivity, Consts.RATE_RATEIT[1], Consts.RATE_RATEIT_SIZE)};
            Bitmap []   skip         = {BitmapBuilder.getBitmapFromAssets(mActivity, Consts.RATE_SKIP[0], Consts.RATE_SKIP_SIZE), BitmapBuilder.getBitmapFromAssets(mActivity, Consts.RATE_SKIP[1], Consts.RATE_SKIP_SIZE)};
            Bitmap []   never      = {BitmapBuilder.getBitmapFromAssets(mActivity, Consts.RATE_NEVER[0], Consts.RATE_NEVER_SIZE), BitmapBuilder.getBitmapFromAssets(mActivity, Consts.RATE_NEVER[1], Consts.RATE_NEVER_SIZE)};

            mbuttons = new Button[]{
                    new Button(bgPosition, bg, ButtonType.BG),
                    new Button(rateitPosition, rateit, ButtonType.RATE),
                    new Button(skipPosition, skip, ButtonType.SKIP),
                    new Button(neverPosition, never, ButtonType.NEVER_SHOW)
            };

        }
        @Override
        public void onButtonClick(ButtonType pType) {
            if(pType.name() == "SKIP"){
                // Skip notifies the listener and closes but leaves the saved flags alone, so the
                // prompt can appear again on a later run.
                listener.onSkipClick();
                dismiss();
            }
            if(pType.name() == "NEVER_SHOW"){
                listener.onNeverShowAgainClick();
                // Turning the flag off and saving it stops later constructions from showing the
                // prompt.
                Settings.setNeedToShowRateModule(false);
                Settings.saveSettings();
                dismiss();
            }
            if(pType.name() == "RATE"){
                Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                if(currentMarket.equalsIgnoreCase("google")) {
                    try {
                        goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + RateModule.this.appPackageName));
                        getContext().startActivity(goToMarket);
                    } catch (Exception e) {
                        new WebViewDialog(mActivity, "https://play.google.com/store/apps/details?id=" + RateModule.this.appPackageName).show();
                    }
                }
                if(currentMarket.equalsIgnoreCase("amazon")) {
                    try {
                        // Same pattern for Amazon: the app link first, the web page if starting it
                        // throws.
                        goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android/?p=" + RateModule.this.appPackageName));
                        getContext().startActivity(goToMarket);
                    } catch (Exception e) {
                        new WebViewDialog(mActivity, "http://www.amazon.com/gp/mas/dl/android?p="+RateModule.this.appPackageName).show();
                    }
                }
                if(currentMarket.equalsIgnoreCase("nook")) {
                    // For nook the package name itself is handed to WebViewDialog, with no store
                    // prefix.
                    new WebViewDialog(mActivity, RateModule.this.appPackageName).show();
                }
                // Runs for every market value. The prompt is marked done and onRateItClick fires
                // only when a network is available and connected, so a tap while offline just
                // dismisses and leaves the prompt enabled.
                ConnectivityManager connectivityManager = (ConnectivityManager) mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
                if ((netInfo != null) && netInfo.isAvailable() && netInfo.isConnected()) {
                    Settings.setNeedToShowRateModule(false);
                    Settings.saveSettings();
                    listener.onRateItClick();
                }
                dismiss();
            }
        }
    }

    /**
     * Text dialog in the platform dialog theme: a message above a row of three standard buttons,
     * with the same store logic as the image dialog.
     */
    private class CustomRateModuleDialog extends Dialog {
        public CustomRateModuleDialog(final Activity activity, String pRateTextMessage) {
            super(activity, android.R.style.Theme_Dialog);
            this.activity = activity;
            this.text = pRateTextMessage;
            setTitle("Rate it!");

            // As with the image dialog, only its own buttons can close it.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }

        private Activity activity;
        private String text;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            LinearLayout panelView = new LinearLayout(activity);
            panelView.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams panelLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            panelView.setLayoutParams(panelLayoutParams);

            TextView rateText = new TextView(activity);



                // A null message selects the built-in three-line text.
                if(text != null) {
                    rateText.setText(this.text);
                }else{
                    rateText.setText("If you liked this game, please rate it. \nIt helps us to make our applications \nmuch better");
                }
                rateText.setGravity(android.view.Gravity.CENTER);
                rateText.setPadding(0,0,0,10);


            final LinearLayout buttonRow = new LinearLayout(activity);
            buttonRow.setGravity(android.view.Gravity.CENTER);
            buttonRow.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams buttonRowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
            buttonRow.setLayoutParams(buttonRowLayoutParams);


            // All three use the small button style and sit side by side in buttonRow, in the order
            // they are added below.
            android.widget.Button skipButton   = new android.widget.Button(activity, null, android.R.attr.buttonStyleSmall);
            skipButton.setText("Skip");

            android.widget.Button neverButton  = new android.widget.Button(activity, null, android.R.attr.buttonStyleSmall);
            neverButton.setText("Never show it again");

            android.widget.Button rateitButton = new android.widget.Button(activity, null, android.R.attr.buttonStyleSmall);
            rateitButton.setText("Rate it");


            skipButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v)
                {
                    // Unlike the image dialog, this one dismisses before it notifies the listener.
                    dismiss();
                    listener.onSkipClick();
                }
            });
            neverButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v)
                {
                    // The flag is saved before dismissing, so it is persisted even if the listener
                    // callback throws.
                    Settings.setNeedToShowRateModule(false);
                    Settings.saveSettings();
                    dismiss();
                    listener.onNeverShowAgainClick();
                }
            });
            rateitButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v)
                {
                    // Same store and network flow as RateModuleDialog.onButtonClick: with a
                    // connection the prompt is marked done whatever the market, and offline it
                    // stays enabled.
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                    if(currentMarket.equalsIgnoreCase("google")) {
                        try {
                            goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + RateModule.this.appPackageName));
                            getContext().startActivity(goToMarket);
                        } catch (Exception e) {
                            new WebViewDialog(activity, "https://play.google.com/store/apps/details?id=" + RateModule.this.appPackageName).show();
                        }
                    }
                    if(currentMarket.equalsIgnoreCase("amazon")) {
                        try {
                            goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("amzn://apps/android/?p=" + RateModule.this.appPackageName));
                            getContext().startActivity(goToMarket);
                        } catch (Exception e) {
                            new WebViewDialog(activity, "http://www.amazon.com/gp/mas/dl/android?p="+RateModule.this.appPackageName).show();
                        }
                    }
                    if(currentMarket.equalsIgnoreCase("nook")) {
                            new WebViewDialog(activity, RateModule.this.appPackageName).show();
                    }
                    ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
                    if ((netInfo != null) && netInfo.isAvailable() && netInfo.isConnected()) {
                        Settings.setNeedToShowRateModule(false);
                        Settings.saveSettings();
                        listener.onRateItClick();
                    }
                    CustomRateModuleDialog.this.dismiss();
                }
            });

            // Layout params for the dialog's content root; the vertical panel stacks the message
            // over buttonRow.
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER);

            buttonRow.addView(skipButton);
            buttonRow.addView(neverButton);
            buttonRow.addView(rateitButton);

            panelView.addView(rateText);
            panelView.addView(buttonRow);

            setContentView(panelView, contentParams);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return super.onTouchEvent(event);
        }
    }
}
