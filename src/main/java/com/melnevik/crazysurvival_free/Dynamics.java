/*
 * Holds this build's fixed settings as static constants: the free and HD flags, the support mail
 * address and subject, about and share links and texts, links to the full edition, the version
 * string and numeric identifiers. Every initializer is a constant expression, so each field is a
 * compile-time constant that the compiler inlines wherever it is read.
 */
package com.melnevik.crazysurvival_free;

public final class Dynamics {

	public static final boolean isFree = true;
	
	public static final String PACKAGE_NAME = "com.melnevik.crazysurvival2";

	public static final String ABOUT_MAIL_SUPPORT = "support-android@sample-studio.example";
	/**
	 * VERSION is read before its declaration through the qualified name, which Java permits, and
	 * since both are constants the subject becomes "Stickman Survival" followed by two spaces and
	 * 1.0.2, one space from this literal and one from VERSION.
	 */
	public static final String ABOUT_MAIL_SUPPORT_SUBJECT = "Stickman Survival " + Dynamics.VERSION;
	public static final String ABOUT_MAIL_SUPPORT_BODY = "";
	
	public static final String ABOUT_FACEBOOK_URL = "http://www.sample-studio.example/r.php?s=fb&n=17&p=31";
	public static final String ABOUT_TWITTER_URL = "http://www.sample-studio.example/r.php?s=tw&n=17&p=31";
	public static final String ABOUT_MARKET_URL = "market://search?q=pub:\"Sample Studio  LLP\"";
	public static final String ABOUT_MARKET_URL_HTTP = "https://play.google.com/store/apps/developer?id=Sample+Studio+LLP"; 
	
	public static final String SHARE_MAIL = "";
	public static final String SHARE_FACEBOOK_URL = "http://www.sample-studio.example/r.php?s=fbapps&n=17&p=31";
	public static final String SHARE_TWITTER_URL = "http://www.sample-studio.example/r.php?s=twapps&n=17&p=31";

	public static final String SHARE_MAIL_SUBJECT = "Stickman Survival";
	public static final String SHARE_MAIL_BODY_1 = "The funniest game I have ever played!! A man runs, screams and mmmm won't tell you! All in all the game is the funniest thing I have ever played.";
	public static final String SHARE_MAIL_BODY_2 = "\nFind it on Google Play: https://play.google.com/store/apps/developer?id=Sample+Studio++LLP";
	
	/**
	 * Each full-edition link comes as a pair: a market: scheme form and an http form.
	 */
	public static final String BUY_FULL_VERSOIN_URL = "market://details?id=com.melnevik.crazysurvival2";
	public static final String BUY_FULL_VERSOIN_URL_HTTP = "http://www.amazon.com/gp/mas/dl/android?p=com.melnevik.crazysurvival2";
	
	public static final String VERSION_NUMBER = "1.0.2";
	/**
	 * The leading space lets the version be appended straight after a word, as the support subject
	 * does.
	 */
	public static final String VERSION = " " + VERSION_NUMBER;
    
	/**
	 * These string values repeat numbers held as ints below: P and PID are both 31, and P_HD and
	 * PID_HD are both 32.
	 */
	public static final String N = "17";
	public static final String P = "31";
	
	public static final String N_HD = "17";
	public static final String P_HD = "32";
	
	public static final int PID = 31;
	public static final int PID_HD = 32;
	
	public static final boolean isHd = false;
	
}
