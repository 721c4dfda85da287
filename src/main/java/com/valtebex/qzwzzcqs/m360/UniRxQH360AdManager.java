/*
 * Static ad unit IDs, a shared ad listener and shown/clicked flags, visible only within this
 * package.
 */
package com.valtebex.qzwzzcqs.m360;

import sdk.unirx.utils.UniRxAdListener;

public class UniRxQH360AdManager {

    static String interstitialAdId = "uaacInfwat";
    static String videoAdId = "kFPmx8KRGk";
    static UniRxAdListener adListener;
    static boolean advertShown = false;
    static boolean advertClicked = false;

}
