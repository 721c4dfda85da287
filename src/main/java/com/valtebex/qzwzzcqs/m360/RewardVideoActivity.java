/*
 * Plays one reward video in its own activity. start resets the shared static flags, and onCreate
 * creates the loader and calls loadAds. Each load success shows the video if it is ready or
 * reloads it, and the activity gives up after 12 tries. Playing sets advertShown and clicking sets
 * advertClicked, while a close, a load failure or giving up finishes the activity.
 */
package com.valtebex.qzwzzcqs.m360;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.ak.torch.base.listener.TorchAdRewordLoaderListener;
import com.ak.torch.core.loader.view.reward.TorchRenderRewardAdLoader;
import com.ak.torch.shell.TorchAd;
import com.ak.torch.shell.base.TorchAdSpace;

/**
 * The outcome is reported to Unity only in onDestroy, using the static advertShown and
 * advertClicked flags and whether the video was closed before its end.
 */
public class RewardVideoActivity extends Activity implements TorchAdRewordLoaderListener {

    private static final String TAG = "RewardVideoActivity";

    private TorchRenderRewardAdLoader mLoader;

    /**
     * Counts onAdLoadSuccess callbacks for this activity instance and is reset in onCreate.
     */
    private int tryShowTimes;

    /** Set when the video is closed before its end; onDestroy then reports a skip. */
    private boolean skipped;

    public static void start(Activity activity) {
        UniRxQH360AdManager.advertClicked = false;
        UniRxQH360AdManager.advertShown = false;

        Intent intent = new Intent(activity, RewardVideoActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_reward);

        tryShowTimes = 0;

        // onCreate already runs on the UI thread, so runOnUiThread runs this block immediately
        // rather than posting it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLoader = TorchAd.getRenderRewardAdLoader(RewardVideoActivity.this, new TorchAdSpace(UniRxQH360AdManager.videoAdId), RewardVideoActivity.this);
                if (mLoader != null) {
                    mLoader.loadAds();
                } else {
                    // With no loader, finish leads onDestroy to report failed to load, because
                    // advertShown is still false.
                    finish();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // finish() 方法直接销毁activity时会出发到此
        if(UniRxQH360AdManager.adListener != null) {
            // skipped is checked first, so a video that played but was closed early reports
            // onAdSkipped and not completed.
            if (skipped) {
                UniRxQH360AdManager.adListener.onAdSkipped();
            } else if (UniRxQH360AdManager.advertShown) {
                UniRxQH360AdManager.adListener.onAdCompleted(UniRxQH360AdManager.advertClicked);
            } else {
                UniRxQH360AdManager.adListener.onAdFailedToLoad();
            }
        }
    }

    @Override
    public void onAdVideoPlay() {
        Log.e(TAG, "onAdVideoPlay: ");
        UniRxQH360AdManager.advertShown = true;
    }


    @Override
    public void onAdVideoStop() {
        Log.e(TAG, "onAdVideoStop: ");
    }

    @Override
    public void onAdClick() {
        Log.e(TAG, "onAdClick: ");
        UniRxQH360AdManager.advertClicked = true;
    }

    @Override
    public void onAdClose(boolean isEffective) {
        // isEffective being false marks a close before the video's end.
        if (isEffective) {
            Log.e(TAG, "onAdClose: 视频播放完成");
        } else {
            Log.e(TAG, "onAdClose: 视频未播放完成");
            skipped = true;
        }
        finish();
    }

    @Override
    public void onAdLoadSuccess(String adSpaceId) {
        Log.e(TAG, "onAdLoadSuccess: ");

        tryShowTimes ++;
        // Example: the 13th success callback raises tryShowTimes to 13, shows a toast and finishes
        // without showing. Callbacks 1 to 12 either show the video or reload it.
        if (tryShowTimes > 12) {
            Toast.makeText(RewardVideoActivity.this, "暂时没有视频，请稍候再试...", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mLoader.isReady()) {
                        mLoader.show();
                    } else {
                        Toast.makeText(RewardVideoActivity.this, "视频正在加载，请稍候...", Toast.LENGTH_SHORT).show();
                        // Any further onAdLoadSuccess after this reload counts toward the 12-try
                        // limit.
                        mLoader.loadAds();
                    }
                }
            });
        }
    }

    @Override
    public void onAdLoadFailed(int errCode, String errorMsg) {
        Log.e(TAG, "onAdLoadFailed: " + "errCode:" + errCode + " : " + errorMsg);
        finish();
    }

    @Override
    public void onAdShow() {
        Log.e(TAG, "onAdShow: ");
    }
}
