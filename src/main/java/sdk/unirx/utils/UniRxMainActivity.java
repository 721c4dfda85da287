/*
 * Android activity that serves as the native end of the Unity bridge. Outgoing results are wrapped
 * as JSON holding msgId and data and handed to UnityPlayer.UnitySendMessage, addressed by the
 * target object and method held in static fields; requestSetUnityTarget can change the target. The
 * query methods return fixed defaults, except requestBoolean("IS_DEBUG"), and login, switch user
 * and logout only log when debugging. requestExit asks for confirmation on the UI thread, and
 * confirming runs doExit.
 */
package sdk.unirx.utils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

public class UniRxMainActivity extends UnityPlayerActivity implements UniRxUnityBridge {

    protected static final String TAG = "UniRx";
    /**
     * Static, so it is shared by every instance; it gates each Log.i call, and
     * requestBoolean("IS_DEBUG") reports it.
     */
    protected static boolean IS_DEBUG = false;
    /**
     * Unity object that receives every sendToUnity message; requestSetUnityTarget replaces it for
     * all later sends.
     */
    protected static String UNITY_MSG_TARGET = "PlatformSdk";
    protected static String UNITY_MSG_METHOD = "JsonMessage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void sendToUnity(int msgId, String data) {
        try {
            // Example: msgId 3 with data "ok" is sent as the single string
            // {"msgId":3,"data":"ok"}.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msgId", msgId);
            jsonObject.put("data", data);
            UnityPlayer.UnitySendMessage(UNITY_MSG_TARGET, UNITY_MSG_METHOD, jsonObject.toString());
            if(IS_DEBUG)Log.i(TAG, String.format("sendMessage(%d) %s", msgId, data));
        } catch (JSONException e) {
            // On a JSON error the message is logged and dropped, not retried.
            Log.e(TAG, String.format("sendMessage(%d)", msgId), e);
        }
    }

    @Override
    public void requestSetUnityTarget(String target) {
        if(IS_DEBUG)Log.i(TAG, String.format("requestSetUnityTarget(%s)", target));
        // Stored without a null or empty check and used as-is by later sendToUnity calls.
        UNITY_MSG_TARGET = target;
    }

    @Override
    public String requestString(String key) {
        if(IS_DEBUG)Log.i(TAG, String.format("requestString(%s)", key));
        return null;
    }

    @Override
    public boolean requestBoolean(String key) {
        boolean result = false;
        // HAS_LOGIN_FORM and any unknown key yield false; a null key throws NullPointerException
        // from the string switch.
        switch (key){
            case "HAS_LOGIN_FORM": break;
            case "IS_DEBUG": result = IS_DEBUG; break;
        }
        if(IS_DEBUG)Log.i(TAG, String.format("requestBoolean(%s) %b", key, result));
        return result;
    }

    @Override
    public int requestInteger(String key) {
        if(IS_DEBUG)Log.i(TAG, String.format("requestInteger(%s)", key));
        return 0;
    }

    @Override
    public void requestLogin() {
        if(IS_DEBUG)Log.i(TAG, "requestLogin");
    }

    @Override
    public void requestSwitchUser() {
        if(IS_DEBUG)Log.i(TAG, "requestSwitchUser");
    }

    @Override
    public void requestLogout() {
        if(IS_DEBUG)Log.i(TAG, "requestLogout");
    }

    @Override
    public void requestExit() {
        if(IS_DEBUG)Log.i(TAG, "requestExit");
        // Posts the dialog to the UI thread, whatever thread requestExit was called on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The negative button has no listener, so it only closes the dialog and play
                // continues.
                new AlertDialog.Builder(UniRxMainActivity.this)
                        .setTitle("")
                        .setMessage("真的要退出游戏吗？")
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                doExit();
                            }
                        }).setNegativeButton("再玩一会儿", null).show();
            }
        });
    }

    protected void doExit() {
        // Finishes the activity, brings the home screen forward, then kills the process so nothing
        // keeps running after exit.
        finish();
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Can be called from any thread; the toast is shown on the UI thread.
     */
    protected void showToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(UniRxMainActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
