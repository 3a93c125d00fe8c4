/*
 * Shows one full-screen interstitial ad each time an instance is built, rotating through a list of
 * ad networks kept in SharedPreferences. The constructor calls loadConfig, which picks the network
 * after the last one used, stores that choice, and reads that network's JSON settings.
 * showInterstitial then calls the matching per-network method. Each of those methods returns early
 * when the SDK class is not on the classpath, builds the SDK object from keys in the settings, and
 * shows the ad from the SDK's loaded or ready callback. Nothing is shown when the device is
 * offline, no network was picked, or no settings object exists, and any throwable from these steps
 * is dropped.
 */
package com.melnevik.crazysurvival2.gutils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdLoaded;
import com.avocarrot.androidsdk.AvocarrotInterstitial;
import com.avocarrot.androidsdk.AvocarrotInterstitialListener;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.heyzap.sdk.ads.HeyzapAds;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.sdk.InMobiSdk;
import com.loopme.LoopMeError;
import com.loopme.LoopMeInterstitial;
import com.mdotm.android.listener.MdotMAdEventListener;
import com.mdotm.android.model.MdotMAdRequest;
import com.mdotm.android.nativeads.MdotMNativeAd;
import com.mdotm.android.view.MdotMInterstitial;
import com.millennialmedia.android.MMAd;
import com.millennialmedia.android.MMException;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMLog;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;
import com.millennialmedia.android.RequestListener;
import com.mobfox.sdk.interstitialads.InterstitialAdListener;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;
import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.supersonic.mediationsdk.logger.SupersonicError;
import com.supersonic.mediationsdk.sdk.InterstitialListener;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;
import com.tapit.advertising.TapItAdvertising;
import com.tapit.advertising.TapItInterstitialAd;
import com.tapit.core.TapItLog;
import com.lanvaza.android.publisher.TSErrorCode;
import com.lanvaza.android.publisher.LanvaZaInterstitial;
import com.lanvaza.android.publisher.LanvaZaInterstitialListener;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.Orientation;
import com.vungle.publisher.VunglePub;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsManager {
	private Activity activity;
	/**
	 * Private preference file that holds the rotation list, the last network used, the per-network
	 * JSON settings and the value Supersonic needs.
	 */
	private SharedPreferences preferences;
	
	/**
	 * Set by loadConfig. It stays null when there is no stored list or the last-used name is not
	 * in it, and canShowAds then blocks every call.
	 */
	private AdNetwork currentNetwork = null;
	/**
	 * This network's own settings object from the stored JSON. It is null when that JSON has no
	 * object under the network's name, or when the JSON fails to parse.
	 */
	private JSONObject config = null;
	
	/**
	 * These flags are instance fields, so each new AdsManager starts with all three false. Only
	 * callbacks registered by this instance set them.
	 */
	private boolean supersonicInitialized = false;
	private boolean revMobSessionStarted = false;
	private boolean nativeXSessionReady = false;
	
	/**
	 * loadConfig turns stored list entries into these constants with valueOf, so each entry must
	 * match a constant's spelling and case exactly. The constant's name() is also the key of its
	 * object in the stored JSON.
	 */
	private enum AdNetwork {
		admob, applovin, appnext, avocarrot, chartboost, heyzap, inmobi, loopme, mdotm, mmedia, mobfox, mopub, mytarget,
		nativex, revmob, smaato, startapp, supersonic, tapit, lanvaza, unity3d, vungle
	}
	
	public AdsManager(Activity activity) {
		this.activity = activity;
		this.preferences = this.activity.getSharedPreferences("d4teTGVGw1FCMuPa", Context.MODE_PRIVATE);
		
		// Ads are requested from inside the constructor, so creating an instance is enough to
		// trigger loading and showing.
		init();
	}
	
	@SuppressWarnings("deprecation")
	private Display getDisplay() {
		final WindowManager wm = (WindowManager)activity.getSystemService(Context.WINDOW_SERVICE);
		
		// getDefaultDisplay is deprecated on newer API levels, hence the suppression on the
		// method.
		return wm.getDefaultDisplay();
	}
	
	@SuppressWarnings("deprecation")
	private Point getScreenSize() {
		final Display display = getDisplay();
		
		final Point screenSize = new Point();
		// getSize fills the point in pixels with the display's current width in x and height in y,
		// so the values follow rotation.
		display.getSize(screenSize);
		
		return screenSize;
	}
	
	private boolean isPortrait() {
		final Point screenSize = getScreenSize();
		// A square screen counts as portrait. For example, 1080x1920 gives portrait and 1920x1080
		// gives landscape.
		return screenSize.x <= screenSize.y;
	}

	private void init() {
		// Both steps run under one catch of Throwable. A bad valueOf in loadConfig, a parse error
		// in a show method or an SDK failure is dropped without logging, and the app carries on.
		try{
			loadConfig();
			showInterstitial();
		}catch(Throwable t) {}
	}
	
	private boolean isClassAvailable(String className) {
	    boolean result = false;
	    try {
	        // Loads the class by name. This lets every show method skip networks whose SDK is not
	        // linked into the build. Only ClassNotFoundException is caught here; other loading
	        // errors reach init's catch.
	        Class.forName(className);
	        result = true;
	    }catch(ClassNotFoundException e) {
	        result = false;
	    }
	    return result;
	}
	
	private void showInterstitial() {
		// canShowAds is checked first because the switch needs a non-null currentNetwork, and the
		// show methods read the config field.
		if(canShowAds()) {
			switch(currentNetwork) {
			case admob:
				showAdMob();
				break;
			case applovin:
				showAppLovin();
				break;
			case appnext:
				showAppnext();
				break;
			case avocarrot:
				showAvocarrot();
				break;
			case chartboost:
				showChartboost();
				break;
			case heyzap:
				showHeyzap();
				break;
			case inmobi:
				showInMobi();
				break;
			case loopme:
				showLoopMe();
				break;
			case mdotm:
				showMdotM();
				break;
			case mmedia:
				showMillennialMedia();
				break;
			case mobfox:
				showMobFox();
				break;
			case mopub:
				showMoPub();
				break;
			case mytarget:
				showMyTarget();
				break;
			case nativex:
				showNativeX();
				break;
			case revmob:
				showRevMob();
				break;
			case smaato:
				showSmaato();
				break;
			case startapp:
				showStartApp();
				break;
			case supersonic:
				showSupersonic();
				break;
			case tapit:
				showTapIt();
				break;
			case lanvaza:
				showLanvaZa();
				break;
			case unity3d:
				showUnityAds();
				break;
			case vungle:
				showVungle();
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Each show method has the same shape: check the SDK class, build the ad from config keys, and
	 * call show only from the load callback. Failure callbacks are left empty, so a failed load
	 * shows nothing and is not retried.
	 */
	private void showAdMob() {
		if(!isClassAvailable("com.google.android.gms.ads.InterstitialAd"))
			return;
		
		final InterstitialAd interstitialAd = new InterstitialAd(activity);
		// optString returns the default when the key is missing, so a missing id reaches the SDK
		// as an empty string rather than null.
		interstitialAd.setAdUnitId(config.optString("ad_unit_id", ""));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdOpened() {
				super.onAdOpened();
			}
			@Override
			public void onAdLoaded() {
				// The ad is shown as soon as loading finishes, from inside the listener, because
				// loadAd is asynchronous.
				interstitialAd.show();
				super.onAdLoaded();
			}
		});
		interstitialAd.loadAd(adRequest);
	}
	
	private void showAppLovin() {
		if(!isClassAvailable("com.applovin.sdk.AppLovinSdk"))
			return;
		
		AppLovinSdkSettings sdkSettings = new AppLovinSdkSettings();
		sdkSettings.setVerboseLogging(false);
		final AppLovinSdk sdk = AppLovinSdk.getInstance(config.optString("sdk_key", ""), sdkSettings, activity);
		sdk.getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, new AppLovinAdLoadListener() {
			
			@Override
			public void adReceived(AppLovinAd appLovinAd) {
				// The received ad is passed straight to a newly created interstitial view and
				// rendered.
				AppLovinInterstitialAd.create(sdk, activity).showAndRender(appLovinAd);
			}
			
			@Override
			public void failedToReceiveAd(int errorCode) {}
		});
	}
	
	private void showAppnext() {
		if(!isClassAvailable("com.appnext.ads.interstitial.Interstitial"))
			return;
		
		final Interstitial interstitial = new Interstitial(activity, config.optString("placement_id", ""));
		interstitial.setOnAdLoadedCallback(new OnAdLoaded() {
			@Override
			public void adLoaded() {
				// Same pattern: loadAd at the end starts the request, and this callback shows the
				// ad once it arrives.
				interstitial.showAd();
			}
		});
		interstitial.setBackButtonCanClose(true);
		interstitial.setMute(true);
		interstitial.loadAd();
	}
	
	private void showAvocarrot() {
		if(!isClassAvailable("com.avocarrot.androidsdk.AvocarrotInterstitial"))
			return;
		
		final AvocarrotInterstitial interstitial = new AvocarrotInterstitial(activity, config.optString("api_key", ""), config.optString("placement_key", ""));
		interstitial.setLogger(true, "ALL");
		interstitial.setSandbox(false);
		interstitial.setListener(new AvocarrotInterstitialListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitial.showAd();
			}
		});
		interstitial.loadAd();
	}
	
	private void showChartboost() {
		if(!isClassAvailable("com.chartboost.sdk.Chartboost"))
			return;
		
		// Uses two config keys, app_id and app_signature, to start the SDK.
		Chartboost.startWithAppId(activity, config.optString("app_id", ""), config.optString("app_signature", ""));
		Chartboost.setLoggingLevel(CBLogging.Level.NONE);
		Chartboost.setDelegate(new ChartboostDelegate() {
			// All three cache callbacks show the "Default" interstitial location, whatever
			// location string they receive.
			@Override
			public void didCacheInterstitial(String location) {
				Chartboost.showInterstitial("Default");
			}
			@Override
			public void didCacheMoreApps(String location) {
				Chartboost.showInterstitial("Default");
			}
			@Override
			public void didCacheRewardedVideo(String location) {
				Chartboost.showInterstitial("Default");
			}
		});
		// The lifecycle methods are called here directly, in create, start, resume order.
		// Auto-caching is turned off before the single explicit cacheInterstitial call for
		// "Default".
		Chartboost.onCreate(activity);
        Chartboost.onStart(activity);
        Chartboost.onResume(activity);
        Chartboost.setAutoCacheAds(false);
        Chartboost.cacheInterstitial("Default");
	}
	
	private void showHeyzap() {
		if(!isClassAvailable("com.heyzap.sdk.ads.HeyzapAds"))
			return;
		
		HeyzapAds.start(config.optString("pub_id", ""), activity, 9);
		com.heyzap.sdk.ads.InterstitialAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {
			@Override
			public void onShow(String tag) {}
			@Override
			public void onHide(String tag) {}
			@Override
			public void onFailedToShow(String tag) {}
			@Override
			public void onFailedToFetch(String tag) {}
			@Override
			public void onClick(String tag) {}
			@Override
			public void onAvailable(String arg0) {
				// Displays as soon as the fetched ad is reported available. All other status
				// events are ignored.
				com.heyzap.sdk.ads.InterstitialAd.display(activity);
			}
			@Override
			public void onAudioStarted() {}
			@Override
			public void onAudioFinished() {}
		});
		com.heyzap.sdk.ads.InterstitialAd.fetch();
	}
	
	private void showInMobi() {
		if(!isClassAvailable("com.inmobi.sdk.InMobiSdk"))
			return;
		
		InMobiSdk.setLogLevel(InMobiSdk.LogLevel.DEBUG);
        InMobiSdk.init(activity, config.optString("account_id", ""));
        // placement_id is parsed with Long.parseLong. A missing or non-numeric value throws
        // NumberFormatException, which init's catch drops, so no ad is requested.
        InMobiInterstitial inMobiInterstitial = new InMobiInterstitial(activity, Long.parseLong(config.optString("placement_id", "")),
        		new InMobiInterstitial.InterstitialAdListener2() {
        	@Override
            public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
                // Both onAdLoadSucceeded and onAdReceived call show, so show can be reached from
                // either callback.
                inMobiInterstitial.show();
            }
            @Override
            public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {}
            @Override
            public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {}
            @Override
            public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {}
            @Override
            public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {}
            @Override
            public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {}
            @Override
            public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {}
            @Override
            public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {}
            @Override
            public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {}
            @Override
            public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
                inMobiInterstitial.show();
            }
        }
        );
        inMobiInterstitial.load();
	}
	
	private void showLoopMe() {
		if(!isClassAvailable("com.loopme.LoopMeInterstitial"))
			return;
		
		// The app key is chosen by the current orientation: app_key_p for portrait and app_key_l
		// for landscape, using isPortrait.
		final LoopMeInterstitial interstitial = LoopMeInterstitial.getInstance(isPortrait() ? config.optString("app_key_p", "") : config.optString("app_key_l", ""), activity);
		// getInstance may return null, and then this network is skipped with no fallback to
		// another one.
		if(interstitial != null) {
			interstitial.setListener(new LoopMeInterstitial.Listener() {
				@Override
				public void onLoopMeInterstitialShow(LoopMeInterstitial arg0) {
				}
				
				@Override
				public void onLoopMeInterstitialLoadSuccess(LoopMeInterstitial arg0) {
					arg0.show();
				}
				
				@Override
				public void onLoopMeInterstitialLoadFail(LoopMeInterstitial arg0, LoopMeError arg1) {
				}
				
				@Override
				public void onLoopMeInterstitialLeaveApp(LoopMeInterstitial arg0) {
				}
				
				@Override
				public void onLoopMeInterstitialHide(LoopMeInterstitial arg0) {
				}
				
				@Override
				public void onLoopMeInterstitialExpired(LoopMeInterstitial arg0) {
				}
				
				@Override
				public void onLoopMeInterstitialClicked(LoopMeInterstitial arg0) {
				}

				@Override
				public void onLoopMeInterstitialVideoDidReachEnd(LoopMeInterstitial arg0) {
				}
			});
			interstitial.load();
		}
	}
	
	private void showMdotM() {
		if(!isClassAvailable("com.mdotm.android.view.MdotMInterstitial"))
			return;
		
		MdotMAdRequest adRequest = new MdotMAdRequest();
		// The app key goes on the request object, which is passed along with the listener to
		// loadInterstitial.
		adRequest.setAppKey(config.optString("appKey", ""));
		
		final MdotMInterstitial interstitial = new MdotMInterstitial(activity);
		interstitial.loadInterstitial(new MdotMAdEventListener() {
			@Override
			public void onReceiveInterstitialAd() {
				interstitial.showInterstitial(activity);
			}
			@Override
			public void willShowInterstitial() {}
			@Override
			public void onRewardedVideoComplete(boolean arg0, String arg1) {}
			@Override
			public void onReceiveNativeAd(ArrayList<MdotMNativeAd> arg0) {}
			@Override
			public void onNativeAdClick() {}
			@Override
			public void onLeaveApplicationFromInterstitial() {}
			@Override
			public void onInterstitialDismiss() {}
			@Override
			public void onInterstitialAdClick() {}
			@Override
			public void onFailedToReceiveNativeAd() {}
			@Override
			public void onFailedToReceiveInterstitialAd() {}
			@Override
			public void onDismissScreen() {}
			@Override
			public void didShowInterstitial() {}
		}, adRequest);
	}
	
	private void showMillennialMedia() {
		if(!isClassAvailable("com.millennialmedia.android.MMSDK"))
			return;
		
		MMLog.setLogLevel(0);
		MMSDK.initialize(activity);
		final MMInterstitial interstitialAd = new MMInterstitial(activity);
		interstitialAd.setApid(config.optString("apid", ""));
		// If the SDK already has an ad available for this apid, it is displayed at once. Otherwise
		// a fetch is started and the ad is displayed in requestCompleted.
		if(interstitialAd.isAdAvailable())
			interstitialAd.display();
		else {
			interstitialAd.setMMRequest(new MMRequest());
			interstitialAd.setListener(new RequestListener() {
				@Override
				public void requestFailed(MMAd arg0, MMException arg1) {
				}
				@Override
				public void requestCompleted(MMAd arg0) {
					interstitialAd.display();
				}
				@Override
				public void onSingleTap(MMAd arg0) {
				}
				@Override
				public void MMAdRequestIsCaching(MMAd arg0) {
				}
				@Override
				public void MMAdOverlayLaunched(MMAd arg0) {
				}
				@Override
				public void MMAdOverlayClosed(MMAd arg0) {
				}
			});
			interstitialAd.fetch();
		}
	}
	
	private void showMobFox() {
		if(!isClassAvailable("com.mobfox.sdk.interstitialads.InterstitialAd"))
			return;
		
		InterstitialAdListener adListener = new InterstitialAdListener() {
			
			@Override
			public void onInterstitialShown(com.mobfox.sdk.interstitialads.InterstitialAd arg0) {
			}
			
			@Override
			public void onInterstitialLoaded(com.mobfox.sdk.interstitialads.InterstitialAd arg0) {
				arg0.show();
			}
			
			@Override
			public void onInterstitialFinished() {
			}
			
			@Override
			public void onInterstitialFailed(com.mobfox.sdk.interstitialads.InterstitialAd arg0, Exception arg1) {
			}
			
			@Override
			public void onInterstitialClosed(com.mobfox.sdk.interstitialads.InterstitialAd arg0) {
			}
			
			@Override
			public void onInterstitialClicked(com.mobfox.sdk.interstitialads.InterstitialAd arg0) {
			}
		};
		
		com.mobfox.sdk.interstitialads.InterstitialAd ad = new com.mobfox.sdk.interstitialads.InterstitialAd(activity);
		ad.setListener(adListener);
		// Uses inventory_hash when it is present and non-empty, and falls back to pub_id
		// otherwise.
		ad.setInventoryHash(config.optString("inventory_hash", "").equals("") ? config.optString("pub_id", "") : config.optString("inventory_hash", ""));
		ad.load();
	}
	
	private void showMyTarget() {
		if(!isClassAvailable("com.my.target.ads.InterstitialAd"))
			return;
		
		// slot_id defaults to "0", so a missing key gives slot 0. A non-numeric value makes
		// parseInt throw, which init drops.
		com.my.target.ads.InterstitialAd ad = new com.my.target.ads.InterstitialAd(Integer.parseInt(config.optString("slot_id", "0")), activity);
		ad.setListener(new com.my.target.ads.InterstitialAd.InterstitialAdListener() {
			@Override
			public void onVideoCompleted(com.my.target.ads.InterstitialAd arg0) {
			}
			
			@Override
			public void onNoAd(String arg0, com.my.target.ads.InterstitialAd arg1) {
			}
			
			@Override
			public void onLoad(com.my.target.ads.InterstitialAd arg0) {
				arg0.show();
			}
			
			@Override
			public void onDisplay(com.my.target.ads.InterstitialAd arg0) {
			}
			
			@Override
			public void onDismiss(com.my.target.ads.InterstitialAd arg0) {
			}
			
			@Override
			public void onClick(com.my.target.ads.InterstitialAd arg0) {
			}
		});
		ad.load();
	}
	
	private void showMoPub() {
		if(!isClassAvailable("com.mopub.mobileads.MoPubInterstitial"))
			return;
		
		// As with LoopMe, the ad unit id comes from ad_unit_id_p in portrait and ad_unit_id_l in
		// landscape.
		String adUnitId = isPortrait() ? config.optString("ad_unit_id_p", "") : config.optString("ad_unit_id_l", "");
		final MoPubInterstitial interstitialAd = new MoPubInterstitial(activity, adUnitId);
		interstitialAd.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
			@Override
			public void onInterstitialShown(MoPubInterstitial interstitial) {}
			@Override
			public void onInterstitialLoaded(MoPubInterstitial interstitial) {
				interstitial.show();
			}
			@Override
			public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {}
			@Override
			public void onInterstitialDismissed(MoPubInterstitial interstitial) {}
			@Override
			public void onInterstitialClicked(MoPubInterstitial interstitial) {}
		});
		interstitialAd.load();
	}
	
	private void showNativeX() {
		if(!isClassAvailable("com.nativex.monetization.MonetizationManager"))
			return;
		
		MonetizationManager.enableLogging(false);
		// An empty or missing ad_placement falls back to the Game_Launch placement name.
		final String placement = config.optString("ad_placement", "").equals("") ? NativeXAdPlacement.Game_Launch.toString() : config.optString("ad_placement", "");
		MonetizationManager.createSession(activity, config.optString("app_id", ""), new SessionListener() {
			@Override
			public void createSessionCompleted(boolean success, boolean isCountryBlacklisted, String errorMessage) {
				if(success) {
					// The ready flag is set only after a successful session. The fetch listener
					// checks it and clears it before showing, so repeated FETCHED events lead to
					// at most one showAd call.
					nativeXSessionReady = true;
					// A placement that is already fetched is shown at once, skipping the fetch.
					if(MonetizationManager.isAdReady(placement)) {
						MonetizationManager.showAd(activity, placement);
					}else{
						MonetizationManager.fetchAd(activity, placement, new OnAdEventV2() {
							@Override
							public void onEvent(AdEvent arg0, AdInfo arg1, String arg2) {
								if(arg0 == AdEvent.FETCHED && nativeXSessionReady) {
									nativeXSessionReady = false;
									MonetizationManager.showAd(activity, placement);
								}
							}
						});
					}
				}
			}
		});
	}
	
	private void showRevMob() {
		if(!isClassAvailable("com.revmob.RevMob"))
			return;
		
		RevMobAdsListener listener = new RevMobAdsListener() {
			@Override
			public void onRevMobSessionStarted() {
				revMobSessionStarted = true;
				// A fullscreen ad created with auto-show displays itself once it loads, so no load
				// callback is needed.
				RevMob.session().createFullscreen(activity, null).setAutoShow(true);
			}
		};
		// The session is started only once per instance. Later calls reuse the running session and
		// create a new auto-showing fullscreen ad directly.
		if(!revMobSessionStarted) {
			RevMob.startWithListener(activity, listener, config.optString("media_id", ""));
		}else{
			RevMob.session().createFullscreen(activity, null).setAutoShow(true);
		}
	}
	
	private void showSmaato() {
		if(!isClassAvailable("com.smaato.soma.interstitial.Interstitial"))
			return;
		
		final com.smaato.soma.interstitial.Interstitial interstitial = new com.smaato.soma.interstitial.Interstitial(activity);
		// Both ids are parsed as int. A missing or non-numeric value throws before any listener is
		// set, and the throw is dropped by init.
		interstitial.getAdSettings().setPublisherId(Integer.parseInt(config.optString("publisher_id", "")));
		interstitial.getAdSettings().setAdspaceId(Integer.parseInt(config.optString("adspace_id", "")));
		interstitial.setInterstitialAdListener(new com.smaato.soma.interstitial.InterstitialAdListener() {
			@Override
			public void onWillShow() {}
			@Override
			public void onWillOpenLandingPage() {}
			@Override
			public void onWillClose() {}
			@Override
			public void onReadyToShow() {
				interstitial.show();
			}
			@Override
			public void onFailedToLoadAd() {}
		});
		// Starts the asynchronous load. onReadyToShow shows the interstitial when loading is done.
		interstitial.asyncLoadNewBanner();
	}
	
	private void showStartApp() {
		if(!isClassAvailable("com.startapp.android.publish.adsCommon.StartAppSDK"))
			return;
		
		// The last argument is passed to StartAppSDK.init as false.
		StartAppSDK.init(activity, config.optString("develop_id", ""), config.optString("app_id", ""), false);
		final StartAppAd startAppAd = new StartAppAd(activity);
		startAppAd.loadAd(new AdEventListener() {
			@Override
			public void onReceiveAd(Ad arg0) {
				startAppAd.showAd();
			}
			@Override
			public void onFailedToReceiveAd(Ad arg0) {}
		});
	}
	
	/**
	 * Public entry point. The new instance is not kept, because the constructor does all the work
	 * and the SDK listeners hold what they need.
	 */
	public static void showAdsOnStart(Activity activity) {
		new AdsManager(activity);
	}
	
	private void showSupersonic() {
		if(!isClassAvailable("com.supersonic.mediationsdk.sdk.SupersonicFactory"))
			return;
		
		InterstitialListener interstitialListener = new InterstitialListener() {
			
			@Override
			public void onInterstitialShowSuccess() {}
			
			@Override
			public void onInterstitialShowFailed(SupersonicError arg0) {}
			
			@Override
			public void onInterstitialReady() {
				SupersonicFactory.getInstance().showInterstitial(config.optString("placement_name", ""));
			}
			
			@Override
			public void onInterstitialOpen() {}
			
			@Override
			public void onInterstitialLoadFailed(SupersonicError arg0) {}
			
			@Override
			public void onInterstitialInitSuccess() {
				// After init succeeds, the flag is set and a load starts. onInterstitialReady then
				// shows the ad under the configured placement_name.
				supersonicInitialized = true;
				SupersonicFactory.getInstance().loadInterstitial();
			}
			
			@Override
			public void onInterstitialInitFailed(SupersonicError arg0) {}
			
			@Override
			public void onInterstitialClose() {}
			
			@Override
			public void onInterstitialClick() {}
		};
		// onResume and the listener are set on every call, before initialization, so callbacks
		// from init or load reach this instance's listener.
		SupersonicFactory.getInstance().onResume(activity);
		SupersonicFactory.getInstance().setInterstitialListener(interstitialListener);
		// Supersonic runs only when the preferences hold the stored key read here. Its value, with
		// "--" as the fallback, is the third argument to initInterstitial. Without the key nothing
		// is requested.
		if(preferences.contains("zeWKjf0RRJ8MEb7Q")) {
			if(!supersonicInitialized) {
				SupersonicFactory.getInstance().initInterstitial(activity, config.optString("application_key", ""), preferences.getString("zeWKjf0RRJ8MEb7Q", "--"));
			}else{
				SupersonicFactory.getInstance().loadInterstitial();
			}
		}
	}
	
	private void showTapIt() {
		if(!isClassAvailable("com.tapit.advertising.TapItInterstitialAd"))
			return;
		
		TapItLog.setShowLog(false);
		// The interstitial is obtained from the SDK's shared TapItAdvertising object for the
		// configured zone_id, and is shown from interstitialDidLoad.
		final TapItInterstitialAd interstitial = TapItAdvertising.get().getInterstitialAdForZone(activity, config.optString("zone_id", ""));
		interstitial.setListener(new TapItInterstitialAd.TapItInterstitialAdListener() {
			@Override
			public void interstitialDidLoad(TapItInterstitialAd interstitialAd) {
				interstitial.show();
			}
			@Override
			public void interstitialDidFail(TapItInterstitialAd interstitialAd, String errorMessage) {}
			@Override
			public void interstitialDidClose(TapItInterstitialAd interstitialAd) {}
			@Override
			public void interstitialActionWillLeaveApplication(TapItInterstitialAd interstitialAd) {}
		});
		interstitial.load();
	}
	
	private void showLanvaZa() {
		if(!isClassAvailable("com.lanvaza.android.publisher.LanvaZaInterstitial"))
			return;
		
		// The listener shows the ad once onInterstitialLoaded fires. This method makes no separate
		// load call.
		LanvaZaInterstitial interstitial = new LanvaZaInterstitial(activity, config.optString("ad_unit", ""), false);
		interstitial.setListener(new LanvaZaInterstitialListener() {
			@Override
			public void onInterstitialShown(LanvaZaInterstitial interstitialAd) {}
			@Override
			public void onInterstitialLoaded(LanvaZaInterstitial interstitialAd) {
				interstitialAd.showAd();
			}
			@Override
			public void onInterstitialFailedToLoad(LanvaZaInterstitial interstitialAd, TSErrorCode errorCode) {}
			@Override
			public void onInterstitialDismissed(LanvaZaInterstitial interstitialAd) {}
		});
	}
	
	private void showUnityAds() {
		if(!isClassAvailable("com.unity3d.ads.UnityAds"))
			return;
		
		// A one-element array lets the anonymous listener change the flag. The flag limits the ad
		// to one show, on the first onUnityAdsReady, even if the SDK reports ready more than once.
		final boolean[] inited = {false};
		UnityAds.initialize(activity, config.optString("gameId", ""), new IUnityAdsListener() {
			
			@Override
			public void onUnityAdsStart(String arg0) {}
			
			@Override
			public void onUnityAdsReady(String arg0) {
				if(!inited[0]) {
					inited[0] = true;
					UnityAds.show(activity);
				}
			}
			
			@Override
			public void onUnityAdsFinish(String arg0, UnityAds.FinishState arg1) {}
			
			@Override
			public void onUnityAdsError(UnityAds.UnityAdsError arg0, String arg1) {}
		});
	}
	
	private void showVungle() {
		if(!isClassAvailable("com.vungle.publisher.VunglePub"))
			return;
		
		EventListener listener;
		final VunglePub vunglePub = VunglePub.getInstance();
		// Same one-shot flag as in showUnityAds, here guarding playAd so it runs only on the first
		// onAdPlayableChanged call.
		final boolean[] sented = {false};
		// This is the last read of the JSON settings field in this method. The local declared
		// below hides the field, so later uses of config mean the SDK's global AdConfig.
		vunglePub.init(activity, config.optString("application_id", ""));
		
		AdConfig config = vunglePub.getGlobalAdConfig();
		config.setSoundEnabled(false);
		// These settings change the SDK's global ad config object, so they apply to ads this SDK
		// plays afterwards, not only to this request.
		config.setOrientation(Orientation.autoRotate);
		config.setBackButtonImmediatelyEnabled(true);
		
		listener = new EventListener() {
			@Override
			public void onAdUnavailable(String argo) {}
			@Override
			public void onAdStart() {}
			@Override
			public void onAdPlayableChanged(boolean isAdPlayable) {
				if(!sented[0]) {
					sented[0] = true;
					vunglePub.playAd();
				}
			}
			@Override
			public void onAdEnd(boolean complete, boolean isCTAClicked) {}
			@Override
			public void onVideoView(boolean arg0, int arg1, int arg2) {}
		};
		vunglePub.setEventListeners(listener);
	}
	
	// Picks the network that follows the last shown one in the stored list, wrapping to the first
	private void loadConfig() {
		if(preferences.contains("jOSfOnupEZnL8Pn2")) {
			// The stored list holds network names separated by "###", in rotation order. For
			// example, "admob###mopub###vungle".
			String[] availableNetworks = preferences.getString("jOSfOnupEZnL8Pn2", "").split("###");
			if(availableNetworks.length > 0) {
				// The last network used; "--" means none has been recorded yet, and then the first
				// list entry is used.
				String lastAdNetwork = preferences.getString("zKm1MzStbIGYyLmr", "--");
				if(!lastAdNetwork.equals("--")) {
					for(int i=0;i<availableNetworks.length;i++) {
						if(availableNetworks[i].equals(lastAdNetwork)) {
							try{
								// Wraps around: with the example list, a last value of "mopub" (i
								// = 1) picks index 2, "vungle", and "vungle" (i = 2) gives 3 >= 3,
								// so index 0, "admob".
								currentNetwork = AdNetwork.valueOf(availableNetworks[(i + 1) >= availableNetworks.length ? 0 : (i + 1)]);
							}catch(IllegalArgumentException | NullPointerException e) {
								// If the next entry is not a valid constant name, the scan moves
								// on to later entries and stops at the first valid one. It never
								// wraps; after the last entry it runs zero times.
								for(int j=(i + 1);j<availableNetworks.length;j++) {
									try{
										currentNetwork = AdNetwork.valueOf(availableNetworks[j]);
										break;
									}catch(IllegalArgumentException | NullPointerException e1) {}
								}
							}
							// If no later entry is valid, the first entry is used. If that one is
							// also invalid, valueOf throws and the whole load is dropped by init.
							if(currentNetwork == null)
								currentNetwork = AdNetwork.valueOf(availableNetworks[0]);
							break;
						}
					}
				}else{
					currentNetwork = AdNetwork.valueOf(availableNetworks[0]);
				}
			}
			// When the last-used name is not in the list, currentNetwork stays null. In that case
			// nothing is saved, no config is loaded, and nothing is shown.
			if(currentNetwork != null) {
				SharedPreferences.Editor editor = preferences.edit();
				// The choice is saved before the ad is requested, so the next instance moves past
				// this network whether or not its ad ever shows. apply writes asynchronously.
				editor.putString("zKm1MzStbIGYyLmr", currentNetwork.name());
				editor.apply();
				try {
					// The stored JSON maps each network name to its own settings object. A missing
					// or non-object entry leaves config null.
					JSONObject obj = new JSONObject(preferences.getString("h6SSC00OB1nbJKEA", ""));
					config = obj.optJSONObject(currentNetwork.name());
				} catch (JSONException e) {
					config = null;
				}
			}
		}
	}
	
	private boolean canShowAds() {
		// Checked first, so nothing is requested while NetworkUtil.isOnline reports the device
		// offline. The two null checks cover the cases where loadConfig found no network or no
		// settings.
		if(!NetworkUtil.isOnline(activity))
			return false;
		if(currentNetwork == null)
			return false;
		if(config == null)
			return false;
		return true;
	}

}
