/*
 * Shows a banner ad on its own screen. onCreate binds a render banner loader to the layout's
 * container and starts loading, the listener only logs each callback, and onDestroy releases the
 * loader.
 */
package com.valtebex.qzwzzcqs.m360;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.ak.torch.base.listener.TorchAdViewLoaderListener;
import com.ak.torch.core.loader.view.banner.TorchRenderBannerAdLoader;
import com.ak.torch.shell.TorchAd;
import com.ak.torch.shell.base.TorchAdSpace;

public class BannerActivity extends Activity {
    private static final String TAG = "BannerActivity";
    /**
     * The loader gets this constant, which is separate from AppConstant.BANNER_AD_ID.
     */
    private static final String SPACE_ID = "YOUR_BANNER_AD_ID";

    private TorchRenderBannerAdLoader mAdLoader;

    private TorchAdViewLoaderListener mAdListener = new TorchAdViewLoaderListener() {
        @Override
        public void onAdShow() {
            Log.d(TAG, "onAdShow: ");
        }

        @Override
        public void onAdClose() {
            Log.d(TAG, "onAdClose: ");
        }

        @Override
        public void onAdClick() {
            Log.d(TAG, "onAdClick: ");
        }

        @Override
        public void onAdLoadSuccess(String adSpaceId) {
            Log.d(TAG, "onAdLoadSuccess: ");
        }

        @Override
        public void onAdLoadFailed(int errorCode, String errorMsg) {
            Log.d(TAG, "onAdLoadFailed: errorCode : " + errorCode + "    errorMsg:" + errorMsg);
        }
    };

    /**
     * The caller's activity is the Intent context, so this screen opens on top of it.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BannerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_banner);

        FrameLayout layout = findViewById(R.id.layout_banner_container);
        mAdLoader = TorchAd.getRenderBannerAdLoader(this, new TorchAdSpace(SPACE_ID), layout, mAdListener);
        // A null loader is tolerated: nothing loads and the container stays empty.
        if (mAdLoader != null) {
            mAdLoader.loadAds();
        }


    }

    @Override
    protected void onDestroy() {
        // The loader is destroyed before super.onDestroy, while the activity and its views still
        // exist.
        if (mAdLoader != null) {
            mAdLoader.destroy();
        }
        super.onDestroy();
    }
}
