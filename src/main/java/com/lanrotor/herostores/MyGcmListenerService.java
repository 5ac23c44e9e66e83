/*
 * Receives GCM push messages, reads the title, the alert text and optional sound and vibrate
 * flags, and posts a system notification that opens the gcm activity when tapped. Sound and
 * vibration are applied only during daytime hours. After posting, it calls the GCMReceived method
 * on the Unity object Director from the UI thread.
 */
package com.lanrotor.herostores;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.lanrotor.herostores.resources.R;
import com.unity3d.player.UnityPlayer;

import java.util.Calendar;

public class MyGcmListenerService extends GcmListenerService
{
	/**
	 * These are instance fields, so a message without a flag keeps the value set by an earlier
	 * message on the same service instance.
	 */
	boolean sound = false;
	boolean vibrate = false;
	
    @Override
    public void onMessageReceived(String from, Bundle data)
    {
        String title = data.getString("title");
        String message = data.getString("alert");
 
        // Any nonzero integer string turns the flag on and "0" turns it off, while a non-numeric
        // value makes parseInt throw.
        if( data.containsKey("sound") )
        	sound = Integer.parseInt(data.getString("sound")) != 0;
            
        if( data.containsKey("vibrate") )
        	vibrate = Integer.parseInt(data.getString("vibrate")) != 0;
            
        sendNotification(title,message);
    }
 
    private void sendNotification(String title,String message)
    {
        Intent intent = new Intent(this, gcm.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_ONE_SHOT lets the tap fire the intent at most once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.pushicon)
                .setContentText(message)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);

        // Sound and vibration only between 9:00 and 22:59
        Calendar calendar = Calendar.getInstance();
        // At 23:15, for example, HOUR_OF_DAY is 23, so the notification is silent whatever the
        // flags say.
        if (calendar.get(Calendar.HOUR_OF_DAY) >= 9 && calendar.get(Calendar.HOUR_OF_DAY) <= 22){
            if( sound && vibrate ){
        	    notificationBuilder.setSound(defaultSoundUri);
        	    // The pattern means no delay, then vibrate for 1000 ms.
        	    notificationBuilder.setVibrate(new long[] { 0, 1000 });
        	}
        	else if( sound ) {
        		notificationBuilder.setSound(defaultSoundUri);
        	}
        	else if( vibrate ) {
        		notificationBuilder.setVibrate(new long[] { 0, 1000 });
        	}
        }
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new notification replace the previous one.
        manager.notify(0, notificationBuilder.build());
        
        try {
        	// Unity is only notified when an activity exists.
        	if( UnityPlayer.currentActivity != null ){
        		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
        			@Override
        			public void run() {
        				UnityPlayer.UnitySendMessage("Director", "GCMReceived", "");
        			}
        		});
        	}
        } catch (Exception e)
        {
            System.out.println(e.getMessage());
        }
    }
}
