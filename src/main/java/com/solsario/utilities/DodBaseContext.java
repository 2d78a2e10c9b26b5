package com.solsario.utilities;

import com.unity3d.player.UnityPlayer;

public class DodBaseContext {

    /**
     * Hands a message to the Unity game object's method.
     */
    public static void UnitySendMessage(String obj, String method, String text) {
        UnityPlayer.UnitySendMessage(obj, method, text);
    }
}
