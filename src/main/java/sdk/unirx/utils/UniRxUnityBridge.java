/*
 * Calls between Unity and the platform: request methods carry calls from the game, and sendToUnity
 * returns results as msgId plus data.
 */
package sdk.unirx.utils;

public interface UniRxUnityBridge {
    String requestString(String key);

    boolean requestBoolean(String key);

    int requestInteger(String key);

    void requestLogin();

    void requestSwitchUser();

    void requestLogout();

    void requestExit();

    void requestSetUnityTarget(String target);

    void sendToUnity(int msgId, String data);
}
