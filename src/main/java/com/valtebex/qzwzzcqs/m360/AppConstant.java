/*
 * Holds the ad space IDs and app key passed to the ad SDK, plus integer message codes for login
 * and ad events; MainActivity sends the ad codes through sendToUnity.
 */
package com.valtebex.qzwzzcqs.m360;

public class AppConstant {
    public static final String BANNER_AD_ID = "YOUR_BANNER_AD_ID";
    public static final String VIDEO_AD_ID = "YOUR_VIDEO_AD_ID";
    public static final String INTERSTITIAL_AD_ID = "YOUR_INTERSTITIAL_AD_ID";
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final int MSG_LOGIN = 1000;
    public static final int MSG_LOGOUT = 1001;
    public static final int MSG_ADVERT_FAILED_TO_LOAD = 1;
    public static final int MSG_ADVERT_COMPLETED = 2;
    public static final int MSG_ADVERT_CLICKED = 3;
    public static final int MSG_ADVERT_SKIPPED = 4;
}
