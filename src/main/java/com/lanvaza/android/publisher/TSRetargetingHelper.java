/*
 * Keeps one shared instance that runs a repeating retargeting request on the main thread while the
 * device is unlocked, and keeps a list of which advertised apps are installed. startHelper creates
 * a refresh runnable and starts an advertising id fetch; when that fetch completes,
 * sendRetargetingRequest pings and then reposts itself after the configured interval. A screen
 * receiver cancels the loop on screen off and restarts it on user present. Pinger replies with an
 * app map are filtered to installed packages and saved to default preferences, where the
 * constructor reloads them.
 */
package com.lanvaza.android.publisher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class TSRetargetingHelper implements TSPinger.TSPingerListener,
        TSUtils.AdvertisingIdTaskListener {

    /**
     * Key for the comma-joined active app list in the default SharedPreferences.
     */
    private static final String ACTIVE_APPS_LABEL = "active_apps";
    private Context mContext;
    private TSPinger mPinger;
    /**
     * Null until a saved value exists or a pinger reply arrives.
     */
    private String mActiveAppsString;
    private List<String> mActiveApps = new ArrayList<String>();
    /**
     * Together with mRefreshRunnable this is the loop state: both null means idle, only the
     * runnable set means waiting for the advertising id, and both set means a delayed request is
     * scheduled.
     */
    private Handler mHandler;
    private Runnable mRefreshRunnable;

    private static TSRetargetingHelper mInstance = null;

    private BroadcastReceiver mScreenStateReceiver;

    protected TSRetargetingHelper(Context context) {
        mContext = context;
        mPinger = new TSPinger(mContext);
        mPinger.setPingerListener(this);
        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(context);
        mActiveAppsString = prefs.getString(ACTIVE_APPS_LABEL, null);
    }

    private void cancelRefreshTimer() {
        try {
            // mHandler stays null while the advertising id fetch is pending; clearing the runnable
            // then keeps onFetchAdvertisingIdCompleted from starting the loop.
            if (mRefreshRunnable != null) {
                TSUtils.printDebugLog("Removing refresh timer.");
                if (mHandler != null) {
                    mHandler.removeCallbacks(mRefreshRunnable);
                }
                mHandler = null;
                mRefreshRunnable = null;
            }
        } catch (Exception e) {
            TSUtils.handleException(e);
        }
    }

    /**
     * The cached instance is kept, so a later startHelper reuses it; the receiver field is only
     * cleared by a successful unregister.
     */
    static void destroy(Context context) {
        try {
            getInstance(context).cancelRefreshTimer();
            getInstance(context).unregisterScreenStateBroadcastReceiver();
        } catch (Exception e) {
            TSUtils.handleException(e);
        }
    }

    /**
     * Lazily creates the singleton; only the context passed on the first call is stored.
     */
    static TSRetargetingHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new TSRetargetingHelper(context);
        }

        return mInstance;
    }

    /**
     * Registers at most once while the field is set.
     */
    private void registerScreenStateBroadcastReceiver() {
        try {
            if (mScreenStateReceiver == null) {
                mScreenStateReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        String action = intent.getAction();
                        if (Intent.ACTION_USER_PRESENT.equals(action)) {
                            startSchedulingRequest();
                        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                            cancelRefreshTimer();
                        }
                    }
                };

                IntentFilter filter =
                        new IntentFilter(Intent.ACTION_SCREEN_OFF);
                filter.addAction(Intent.ACTION_USER_PRESENT);
                mContext.registerReceiver(mScreenStateReceiver, filter);
            }
        } catch (Exception e) {
            TSUtils.handleException(e);
        }
    }

    /**
     * Called both on the first run and by mRefreshRunnable, so each call schedules the next one.
     */
    private void sendRetargetingRequest() {
        try {
            // Offline intervals skip the ping but still reschedule, so the loop keeps running.
            if (TSUtils.internetIsActive(mContext)) {
                mPinger.requestRetargetingMap();
            }

            // Setting mHandler also marks the loop as running for the guards in
            // startSchedulingRequest and onFetchAdvertisingIdCompleted.
            mHandler = new Handler(Looper.getMainLooper());
            // The interval is in seconds; for example 60 gives a delay of 60000 ms.
            mHandler.postDelayed(mRefreshRunnable,
                    TSConfigHelper.getConfig().retargetingInterval
                            * 1000);
        } catch (Exception e) {
            TSUtils.handleException(e);
        }
    }

    static void startHelper(Context context) {
        getInstance(context).startSchedulingRequest();
        getInstance(context).registerScreenStateBroadcastReceiver();
    }

    private void startSchedulingRequest() {
        try {
            // Repeated USER_PRESENT broadcasts do nothing while a fetch is pending or the loop is
            // running.
            if (mRefreshRunnable == null && mHandler == null) {
                mRefreshRunnable = new Runnable() {
                    @Override
                    public void run() {
                        sendRetargetingRequest();
                    }
                };

                // The loop is not started here; it begins in onFetchAdvertisingIdCompleted.
                TSUtils.updateAdvertisingId(mContext, this);
            }
        } catch (Exception e) {
            TSUtils.handleException(e);
        }
    }

    private void unregisterScreenStateBroadcastReceiver() {
        try {
            if (mContext != null && mScreenStateReceiver != null) {
                try {
                    mContext.unregisterReceiver(mScreenStateReceiver);
                    mScreenStateReceiver = null;
                } catch (Exception ex) {
                    // unregisterReceiver throws if the receiver is not registered; the field then
                    // stays set.
                    TSUtils.printDebugLog("Failed to unregister screen state"
                            + " receiver (never registered).");
                }
            }
        } catch (Exception e) {
            TSUtils.handleException(e);
        }
    }

    String getActiveAppString() {
        return mActiveAppsString;
    }

    @Override
    public TSRequestParams onRequestParams() {
        // Returns a request with a placeholder unit id, or null if building it throws.
        TSRequestParams retval = null;
        try {
            retval = new TSRequestParams();
            retval.adUnitId = "DONTCARE";
        } catch (Exception e) {
            TSUtils.handleException(e);
            retval = null;
        }
        return retval;
    }

    @Override
    public void onPingerReceiveSdkConfig(TSConfigHelper.Config sdkConfig) {
    }

    @Override
    public void onPingerFailure() {
        TSUtils.printDebugLog("Pinger Failure");
    }

    @Override
    public void onFetchAdvertisingIdCompleted() {
        // Finished fetching advertising id. Continue, unless the timer was cancelled meanwhile or a
        // loop already runs.
        if (mRefreshRunnable != null && mHandler == null) {
            sendRetargetingRequest();
        }
    }

    @Override
    public void onPingerReceiveAdInstance(TSAdInstance mAdInstance) {
    }

    /**
     * Keys are labels and values are package names; only keys whose package is installed are kept.
     * For example, {a: pkg1, b: pkg2} with only pkg1 installed gives "a".
     */
    @Override
    public void onPingerReceiveActiveApps(Map<String, String> appNames) {
        try {
            List<String> result = new ArrayList<String>();
            for (String key : appNames.keySet()) {
                String packageName = appNames.get(key);
                if (TSUtils.isPackageInstalled(packageName, mContext)) {
                    result.add(key);
                }
            }

            mActiveApps = new ArrayList<String>(result);
            // An empty or fully uninstalled map gives an empty string rather than null.
            mActiveAppsString = TextUtils.join(",", mActiveApps);

            SharedPreferences.Editor prefs =
                    PreferenceManager.getDefaultSharedPreferences(mContext)
                            .edit();
            // commit writes synchronously, so the constructor of a later process reads this value.
            prefs.putString(ACTIVE_APPS_LABEL, mActiveAppsString).commit();
        } catch (Exception e) {
            TSUtils.handleException(e);
        }
    }

}
