/*
 * Stand-in for the Torch ad SDK, an ad service that can't be had here. No ad server is asked: a
 * load succeeds while the device has a connected network and fails without one.
 */
package com.ak.torch.shell;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;

import com.ak.torch.base.listener.TorchAdRewordLoaderListener;
import com.ak.torch.base.listener.TorchAdViewLoaderListener;
import com.ak.torch.core.loader.view.banner.TorchRenderBannerAdLoader;
import com.ak.torch.core.loader.view.interstitial.TorchRenderInterstitialAdLoader;
import com.ak.torch.core.loader.view.reward.TorchRenderRewardAdLoader;
import com.ak.torch.shell.base.TorchAdSpace;

public class TorchAd {
    public static final int ERROR_NO_NETWORK = 1;

    private static boolean sInitialized;

    public static void initSdk(Context context, String appKey, boolean debug, boolean test) {
        sInitialized = true;
    }

    /** The loaders are null until initSdk has been called. */
    public static TorchRenderRewardAdLoader getRenderRewardAdLoader(Activity activity, TorchAdSpace adSpace, TorchAdRewordLoaderListener listener) {
        return sInitialized ? new TorchRenderRewardAdLoader(activity, adSpace, listener) : null;
    }

    public static TorchRenderInterstitialAdLoader getRenderInterstitialAdLoader(Activity activity, TorchAdSpace adSpace, TorchAdViewLoaderListener listener) {
        return sInitialized ? new TorchRenderInterstitialAdLoader(activity, adSpace, listener) : null;
    }

    public static TorchRenderBannerAdLoader getRenderBannerAdLoader(Activity activity, TorchAdSpace adSpace, ViewGroup container, TorchAdViewLoaderListener listener) {
        return sInitialized ? new TorchRenderBannerAdLoader(activity, adSpace, container, listener) : null;
    }

    /** Whether an ad can load: the device has a connected network. */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
