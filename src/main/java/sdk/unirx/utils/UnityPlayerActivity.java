/*
 * A new UnityPlayer is built each time onCreate runs, with this activity as its context, and the
 * activity keeps no reference to it.
 */
package sdk.unirx.utils;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

/**
 * Hosts the game: the Unity player is the whole content view.
 */
public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new UnityPlayer(this));
    }
}
