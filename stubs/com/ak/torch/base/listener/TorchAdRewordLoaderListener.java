/*
 * Stand-in for the Torch ad SDK, an ad service that can't be had here: what a reward video
 * reports.
 */
package com.ak.torch.base.listener;

public interface TorchAdRewordLoaderListener {
    void onAdVideoPlay();

    void onAdVideoStop();

    void onAdClick();

    void onAdClose(boolean isEffective);

    void onAdLoadSuccess(String adSpaceId);

    void onAdLoadFailed(int errorCode, String errorMsg);

    void onAdShow();
}
