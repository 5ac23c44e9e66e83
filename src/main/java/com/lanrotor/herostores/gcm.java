/*
 * Extends the Unity player activity and, on each creation, starts RegistrationIntentService, which
 * the tests show ends by sending the token to Unity.
 */
package com.lanrotor.herostores;

import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayerActivity;

// The game's launcher activity; it starts push registration.
public class gcm extends UnityPlayerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startService(new Intent(this, RegistrationIntentService.class));
    }
}
