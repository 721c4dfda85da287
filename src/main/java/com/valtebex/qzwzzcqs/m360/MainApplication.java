/*
 * Initialises Matrix and TorchAd once per process in Application.onCreate, before any activity
 * asks for an ad loader; TorchAd receives AppConstant.APP_KEY.
 */
package com.valtebex.qzwzzcqs.m360;

import android.app.Application;
import android.util.Log;

import com.ak.torch.shell.TorchAd;
import com.qihoo.gamecenter.sdk.matrix.Matrix;

public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("UniRx", "SDK  初始化");
        // 全局调用一次即可
        Matrix.initInApplication(MainApplication.this);
        TorchAd.initSdk(MainApplication.this, AppConstant.APP_KEY, false, false);
    }
}
