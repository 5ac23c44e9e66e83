/*
 * Drives the push flow once under Robolectric and prints what happens. Opening gcm queues
 * registration, which is then run. A message built from JVM system properties is delivered to the
 * listener, and the posted notification is printed. A token refresh then queues registration
 * again.
 */
package com.lanrotor.herostores;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

// The README's start example: does the host's part and prints what the app does.
@RunWith(RobolectricTestRunner.class)
public class Example {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Robolectric only records started services, so this runs the intent that gcm or the refresh
     * service queued.
     */
    private void runStartedRegistration() {
        Robolectric.buildIntentService(RegistrationIntentService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
    }

    @Test
    public void run() {
        // Shows logged Unity messages, such as the token callback, on standard output.
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(gcm.class).setup();
        runStartedRegistration();
        Intent message = new Intent(app, MyGcmListenerService.class);
        // Unset properties add no extra.
        for (String key : new String[] {"title", "alert", "sound", "vibrate"})
            if (System.getProperty(key) != null) message.putExtra(key, System.getProperty(key));
        Robolectric.buildService(MyGcmListenerService.class, message).create().startCommand(0, 1);
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
        System.out.println("Notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                + n.extras.getCharSequence(Notification.EXTRA_TEXT) + ", sound " + n.sound + ", vibrate " + Arrays.toString(n.vibrate));
        Robolectric.buildService(MyInstanceIDListenerService.class).create().startCommand(0, 1);
        runStartedRegistration();
    }
}
