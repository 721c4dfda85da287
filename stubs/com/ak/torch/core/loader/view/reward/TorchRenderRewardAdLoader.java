/*
 * Stand-in for the Torch ad SDK, an ad service that can't be had here: a reward video that is
 * ready once loaded and, when shown, plays to its end at once.
 */
package com.ak.torch.core.loader.view.reward;

import android.app.Activity;

import com.ak.torch.base.listener.TorchAdRewordLoaderListener;
import com.ak.torch.shell.TorchAd;
import com.ak.torch.shell.base.TorchAdSpace;

public class TorchRenderRewardAdLoader {
    private final Activity mActivity;
    private final TorchAdSpace mAdSpace;
    private final TorchAdRewordLoaderListener mListener;
    private boolean mReady;

    public TorchRenderRewardAdLoader(Activity activity, TorchAdSpace adSpace, TorchAdRewordLoaderListener listener) {
        mActivity = activity;
        mAdSpace = adSpace;
        mListener = listener;
    }

    public void loadAds() {
        mReady = TorchAd.isOnline(mActivity);
        if (mListener == null) {
            return;
        }
        if (mReady) {
            mListener.onAdLoadSuccess(mAdSpace.getAdSpaceId());
        } else {
            mListener.onAdLoadFailed(TorchAd.ERROR_NO_NETWORK, "network unavailable");
        }
    }

    public boolean isReady() {
        return mReady;
    }

    public void show() {
        if (!mReady || mListener == null) {
            return;
        }
        mReady = false;
        mListener.onAdShow();
        mListener.onAdVideoPlay();
        mListener.onAdVideoStop();
        mListener.onAdClose(true);
    }
}
