/*
 * Stand-in for the Unity engine's player, which is not rebuilt here: the game screen is one solid
 * colour, and UnitySendMessage only logs (tag "Unity") what the game would receive.
 */
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Activity activity) {
        super(activity);
        setBackgroundColor(Color.rgb(32, 48, 96));
    }

    /**
     * Unity calls methodName on the GameObject named gameObject with message as its argument; this
     * stub only logs them.
     */
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + " " + methodName + " " + message);
    }
}
