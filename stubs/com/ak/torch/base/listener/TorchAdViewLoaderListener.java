/*
 * Stand-in for the Torch ad SDK, an ad service that can't be had here: what a banner or an
 * interstitial reports.
 */
package com.ak.torch.base.listener;

public interface TorchAdViewLoaderListener {
    void onAdShow();

    void onAdClose();

    void onAdClick();

    void onAdLoadSuccess(String adSpaceId);

    void onAdLoadFailed(int errorCode, String errorMsg);
}
