/*
 * Checks the push features through Robolectric, reading Unity messages from the stub's log.
 * Launching gcm or refreshing the token must queue RegistrationIntentService, and running it must
 * report the token to Unity. A push must post a notification with the message's title and text and
 * tell an open game. Sound and vibration must be set at noon but not at 23:00 local time.
 */
package com.lanrotor.herostores;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import com.google.android.gms.iid.InstanceID;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The stub only logs Unity messages, so the last entry under tag Unity is the latest one sent;
     * this throws if none was logged.
     */
    private String lastUnityMessage() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        return logs.get(logs.size() - 1).msg;
    }

    private void assertRegistrationReachesUnity() throws Exception {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildIntentService(RegistrationIntentService.class, started).create().handleIntent();
        // The stub's token is this install's stored id plus sender and scope, so the expected
        // token can be rebuilt here with the same arguments.
        String token = InstanceID.getInstance(app).getToken("YOUR_GCM_SENDER_ID", "GCM", null);
        assertEquals("Director.GcmTokenCallback(" + token + ")", lastUnityMessage());
    }

    private Notification push(int localHour, String... keysAndValues) {
        // Shifts the default zone so the local hour equals localHour; e.g. at 15:xx UTC, localHour
        // 12 gives an offset of (12-15)*3600000, which is -3 h.
        TimeZone.setDefault(new SimpleTimeZone((localHour - (int) (System.currentTimeMillis() / 3600000 % 24)) * 3600000, "test"));
        Intent intent = new Intent(app, MyGcmListenerService.class);
        for (int i = 0; i < keysAndValues.length; i += 2) intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        Robolectric.buildService(MyGcmListenerService.class, intent).create().startCommand(0, 1);
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(0);
    }

    @Test
    public void openingTheGameRegistersWithUnity() throws Exception {
        Robolectric.buildActivity(gcm.class).setup();
        assertRegistrationReachesUnity();
    }

    @Test
    public void tokenRefreshRegistersAgain() throws Exception {
        Robolectric.buildService(MyInstanceIDListenerService.class).create().startCommand(0, 1);
        assertRegistrationReachesUnity();
    }

    @Test
    public void pushShowsNotificationAndTellsTheOpenGame() {
        Robolectric.buildActivity(gcm.class).setup();
        Notification notification = push(12, "title", "Sale", "alert", "Half price", "sound", "1");
        assertEquals("Sale", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Half price", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Director.GCMReceived()", lastUnityMessage());
    }

    @Test
    public void soundAndVibrationOnlyFromNineToTwentyTwo() {
        Notification day = push(12, "sound", "1", "vibrate", "1");
        assertNotNull(day.sound);
        // Vibration pattern: no delay, then one second on.
        assertArrayEquals(new long[] {0, 1000}, day.vibrate);
        Notification night = push(23, "sound", "1", "vibrate", "1");
        assertNull(night.sound);
        assertNull(night.vibrate);
    }
}
