/*
 * Stand-in for the Torch ad SDK, an ad service that can't be had here: an interstitial that, when
 * shown after a load, is shown and closed at once.
 */
package com.ak.torch.core.loader.view.interstitial;

import android.app.Activity;

import com.ak.torch.base.listener.TorchAdViewLoaderListener;
import com.ak.torch.shell.TorchAd;
import com.ak.torch.shell.base.TorchAdSpace;

public class TorchRenderInterstitialAdLoader {
    private final Activity mActivity;
    private final TorchAdSpace mAdSpace;
    private TorchAdViewLoaderListener mListener;
    private boolean mLoaded;

    public TorchRenderInterstitialAdLoader(Activity activity, TorchAdSpace adSpace, TorchAdViewLoaderListener listener) {
        mActivity = activity;
        mAdSpace = adSpace;
        mListener = listener;
    }

    public void loadAds() {
        mLoaded = TorchAd.isOnline(mActivity);
        if (mListener == null) {
            return;
        }
        if (mLoaded) {
            mListener.onAdLoadSuccess(mAdSpace.getAdSpaceId());
        } else {
            mListener.onAdLoadFailed(TorchAd.ERROR_NO_NETWORK, "network unavailable");
        }
    }

    public void show() {
        if (!mLoaded || mListener == null) {
            return;
        }
        mLoaded = false;
        mListener.onAdShow();
        mListener.onAdClose();
    }

    /** Drops the loaded ad and the listener: nothing is reported after this. */
    public void destroy() {
        mLoaded = false;
        mListener = null;
    }
}
