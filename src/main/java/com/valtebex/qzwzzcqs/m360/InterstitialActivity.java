/*
 * Shows one full-screen interstitial ad and reports the result to UniRxQH360AdManager.adListener.
 * start clears the shared static advertShown and advertClicked flags, and onCreate loads the ad,
 * which is shown once loading succeeds. onAdShow and onAdClick set the flags, and a close or a
 * load failure finishes the activity. onDestroy then reads the flags: shown means completed,
 * passing the click flag, and not shown means failed to load.
 */
package com.valtebex.qzwzzcqs.m360;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.ak.torch.base.listener.TorchAdViewLoaderListener;
import com.ak.torch.core.loader.view.interstitial.TorchRenderInterstitialAdLoader;
import com.ak.torch.shell.TorchAd;
import com.ak.torch.shell.base.TorchAdSpace;

public class InterstitialActivity extends Activity implements TorchAdViewLoaderListener {
    private static final String TAG = "InterstitialActivity";
    private static final String SPACE_ID = "YOUR_INTERSTITIAL_SPACE_ID";

    private TorchRenderInterstitialAdLoader mAdLoader;

    public static void start(Activity activity) {
        // These flags are static and shared with RewardVideoActivity, so they are reset before
        // each launch; otherwise an earlier ad's result would carry over.
        UniRxQH360AdManager.advertClicked = false;
        UniRxQH360AdManager.advertShown = false;

        activity.startActivity(new Intent(activity, InterstitialActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去除顶部状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The title and fullscreen settings are applied before this call because
        // requestWindowFeature must come before setContentView, or Android throws.
        setContentView(R.layout.activity_interstitial);

        // The ad space ID comes from UniRxQH360AdManager.interstitialAdId, and this activity is
        // passed as its own listener.
        mAdLoader = TorchAd.getRenderInterstitialAdLoader(this, new TorchAdSpace(UniRxQH360AdManager.interstitialAdId), this);
        if (mAdLoader != null) {
            mAdLoader.loadAds();
        } else {
            // With no loader, finishing at once sends onDestroy down the failed-to-load path,
            // because advertShown is still false.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Every path ends here, so exactly one of onAdCompleted or onAdFailedToLoad is reported
        // per launch. The loader is released first, while the activity is still valid.
        if (mAdLoader != null) {
            mAdLoader.destroy();
        }
        super.onDestroy();
        // finish() 方法直接销毁activity时会出发到此
        if(UniRxQH360AdManager.adListener != null) {
            if (UniRxQH360AdManager.advertShown) {
                UniRxQH360AdManager.adListener.onAdCompleted(UniRxQH360AdManager.advertClicked);
            } else {
                UniRxQH360AdManager.adListener.onAdFailedToLoad();
            }
        }
    }

    @Override
    public void onAdShow() {
        Log.d(TAG, "onAdShow: ");
        UniRxQH360AdManager.advertShown = true;
    }

    @Override
    public void onAdClose() {
        Log.d(TAG, "onAdClose: ");
        finish();
    }

    @Override
    public void onAdClick() {
        Log.d(TAG, "onAdClick: ");
        UniRxQH360AdManager.advertClicked = true;
    }

    @Override
    public void onAdLoadSuccess(String adSpaceId) {
        Log.d(TAG, "onAdLoadSuccess: ");
        // mAdLoader is already assigned here, because this callback only follows the loadAds call
        // made after the assignment.
        mAdLoader.show();

    }

    @Override
    public void onAdLoadFailed(int errorCode, String errorMsg) {
        Log.d(TAG, "onAdLoadFailed: errorCode : " + errorCode + "    errorMsg:" + errorMsg);
        // finish leads to onDestroy, which reports failed to load because onAdShow never set
        // advertShown.
        finish();
    }
}
