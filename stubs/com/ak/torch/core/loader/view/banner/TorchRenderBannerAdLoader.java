/*
 * Stand-in for the Torch ad SDK, an ad service that can't be had here: the banner is a plain
 * placeholder, one solid-colour view with the word "AD", put into the container.
 */
package com.ak.torch.core.loader.view.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ak.torch.base.listener.TorchAdViewLoaderListener;
import com.ak.torch.shell.TorchAd;
import com.ak.torch.shell.base.TorchAdSpace;

public class TorchRenderBannerAdLoader {
    private final Activity mActivity;
    private final TorchAdSpace mAdSpace;
    private final ViewGroup mContainer;
    private final TorchAdViewLoaderListener mListener;
    private TextView mBanner;

    public TorchRenderBannerAdLoader(Activity activity, TorchAdSpace adSpace, ViewGroup container, TorchAdViewLoaderListener listener) {
        mActivity = activity;
        mAdSpace = adSpace;
        mContainer = container;
        mListener = listener;
    }

    public void loadAds() {
        if (!TorchAd.isOnline(mActivity)) {
            if (mListener != null) {
                mListener.onAdLoadFailed(TorchAd.ERROR_NO_NETWORK, "network unavailable");
            }
            return;
        }
        mBanner = new TextView(mActivity);
        mBanner.setText("AD");
        mBanner.setTextColor(Color.BLACK);
        mBanner.setBackgroundColor(Color.rgb(255, 200, 0));
        mBanner.setGravity(Gravity.CENTER);
        mBanner.setPadding(0, 24, 0, 24);
        mContainer.addView(mBanner, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (mListener != null) {
            mListener.onAdLoadSuccess(mAdSpace.getAdSpaceId());
            mListener.onAdShow();
        }
    }

    public void destroy() {
        if (mBanner != null) {
            mContainer.removeView(mBanner);
            mBanner = null;
        }
    }
}
