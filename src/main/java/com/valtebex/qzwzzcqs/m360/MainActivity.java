/*
 * Links the game's requests to the login and ad SDKs. onCreate registers this activity as the
 * shared adListener, starts the login service and builds a reward loader. showAdvertising maps a
 * placement name to the interstitial or the reward video screen. Those screens call back
 * onAdCompleted, onAdFailedToLoad or onAdSkipped, and each callback becomes an AppConstant code
 * sent through sendToUnity. Banners are added to and removed from the content view on the UI
 * thread, and bannerAdsViewContainer being non-null is the only record that a banner is up.
 */
package com.valtebex.qzwzzcqs.m360;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ak.torch.core.loader.view.banner.TorchRenderBannerAdLoader;
import com.ak.torch.core.loader.view.reward.TorchRenderRewardAdLoader;
import com.ak.torch.shell.TorchAd;
import com.ak.torch.shell.base.TorchAdSpace;

import sdk.unirx.utils.UniRxAdListener;
import sdk.unirx.utils.UniRxMainActivity;

public class MainActivity extends UniRxMainActivity implements UniRxAdListener {
    private SdkUserLogin loginService;
    private TorchRenderRewardAdLoader mVideoLoader;
    private TorchRenderBannerAdLoader mBannerAdLoader;
    private FrameLayout bannerAdsViewContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before any ad screen can start, because InterstitialActivity and RewardVideoActivity
        // report through this static field in their onDestroy.
        UniRxQH360AdManager.adListener = this;
        this.loginService = new SdkUserLogin(this, true);
        this.loginService.initialize();

        
        if (mVideoLoader == null) {
            TorchAdSpace adSpace = new TorchAdSpace(UniRxQH360AdManager.videoAdId);
            mVideoLoader = TorchAd.getRenderRewardAdLoader(this, adSpace, null);
        }
    }

    @Override
    public void requestLogin() {
        Log.d("UniRx", "requestLogin");
        this.loginService.requestLogin();
    }

    @Override
    public boolean requestBoolean(String key) {
        Log.d("UniRx", "requestBoolean " + key);
        // Unknown keys fall through and return false.
        switch(key) {
            case "IS_DEBUG": return IS_DEBUG;
            case "HAS_LOGIN_FORM": return false;
            // Only this key consults the login service; the other known keys return fixed values.
            case "isLoggedIn": return this.loginService.isLoggedIn();
        }
        return false;
    }

    public void showAdvertising(String adType) {
        boolean showInterstitial;
        // Example: "pause" opens InterstitialActivity and "coins" opens RewardVideoActivity. An
        // unknown name such as "shop" sends MSG_ADVERT_FAILED_TO_LOAD at once and opens no screen.
        switch(adType) {
            case "reward":
            case "coins":
                showInterstitial = false;
                break;
            case "death":
            case "level":
            case "pause":
                showInterstitial = true;
                break;
            case "relive":
                showInterstitial = false;
                break;
            default:
                onAdFailedToLoad();
                return;
        }

        if (showInterstitial) {
            displayInterstitialAd("");
        } else {
            displayVideoAd("");
        }
    }

    /**
     * Puts a banner over the Unity view, at the bottom. A call while a banner is up changes
     * nothing.
     */
    public void showBannerAds(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The check runs on the UI thread, so two queued calls still add only one
                // container.
                if (bannerAdsViewContainer != null) {
                    return;
                }
                bannerAdsViewContainer = new FrameLayout(MainActivity.this);
                // The container is added over the existing content with full width, wrap-content
                // height and bottom gravity.
                addContentView(bannerAdsViewContainer, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
                mBannerAdLoader = TorchAd.getRenderBannerAdLoader(MainActivity.this,
                        new TorchAdSpace(AppConstant.BANNER_AD_ID), bannerAdsViewContainer, null);
                if (mBannerAdLoader != null) {
                    mBannerAdLoader.loadAds();
                }
            }
        });
    }

    /**
     * Takes the banner away. A call with no banner up changes nothing.
     */
    public void hideBannerAds(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bannerAdsViewContainer == null) {
                    return;
                }
                // The loader is destroyed before its container leaves the view hierarchy.
                if (mBannerAdLoader != null) {
                    mBannerAdLoader.destroy();
                    mBannerAdLoader = null;
                }
                ((ViewGroup) bannerAdsViewContainer.getParent()).removeView(bannerAdsViewContainer);
                // Clearing the field lets the next showBannerAds build a new container and loader.
                bannerAdsViewContainer = null;
            }
        });
    }


    /**
     * adId is ignored; the interstitial screen reads its space ID from UniRxQH360AdManager.
     */
    void displayInterstitialAd(String adId) {
        InterstitialActivity.start(this);
    }

    void displayVideoAd(String adId) {
        RewardVideoActivity.start(this);
    }

    @Override
    public void onAdStarted() {

    }

    @Override
    public void onAdFailedToLoad() {
        sendToUnity(AppConstant.MSG_ADVERT_FAILED_TO_LOAD, "");
    }

    @Override
    public void onAdCompleted(boolean clicked) {
        // A click is sent as a separate message after completion, so the game receives code 2 and
        // then code 3.
        sendToUnity(AppConstant.MSG_ADVERT_COMPLETED, "");
        if (clicked) {
            sendToUnity(AppConstant.MSG_ADVERT_CLICKED, "");
        }
    }


    @Override
    public void onAdSkipped() {
        sendToUnity(AppConstant.MSG_ADVERT_SKIPPED, "");
    }

}
