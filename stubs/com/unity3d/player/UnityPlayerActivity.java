// Stand-in for Unity's UnityPlayerActivity (the host engine): a plain activity with no player view.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
