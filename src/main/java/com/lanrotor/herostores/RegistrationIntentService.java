/*
 * On its background worker thread, it requests a GCM registration token for the sender ID and
 * passes it to the GcmTokenCallback method of the Unity object Director on the UI thread. Nothing
 * is sent when no Unity activity exists or the request fails.
 */
package com.lanrotor.herostores;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.iid.InstanceID;
import com.unity3d.player.UnityPlayer;

import java.io.IOException;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegistrationIntentService";
    /**
     * This is a field so the Runnable posted below can read it.
     */
    String token = null; 
    
    public RegistrationIntentService() {
        // IntentService uses this name for its worker thread.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        InstanceID instanceID = InstanceID.getInstance(this);
        try {
            String default_senderId = "YOUR_GCM_SENDER_ID";
            token = instanceID.getToken(default_senderId, "GCM", null);
            
            // Pass the token to Unity
            if( UnityPlayer.currentActivity != null ){
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
		        @Override
		        public void run() {
		        	if( token != null ){        		
		        		UnityPlayer.UnitySendMessage("Director", "GcmTokenCallback", token);
		        	}
		        }
	        });
            }
        } catch (IOException e) {
            // An IOException from getToken skips the Unity callback entirely.
            e.printStackTrace();
        }
    }
}
