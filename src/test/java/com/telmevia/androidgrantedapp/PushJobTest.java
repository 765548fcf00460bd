/*
 * Each test saves a user id and user type, builds a push data map with payload() and hands it to a
 * started MessageService through onMessageReceived. receive() then finds the posted notification
 * in Robolectric's shadow NotificationManager by its title. The Intent saved in the notification's
 * content PendingIntent shows which screen or receiver a tap reaches and with which extras. Alerts
 * come from the ApiServer state, whose seed must hold an unread alert of each type a test asks
 * for. Effects that follow a sent PendingIntent or a handled logout are awaited with waitFor
 * rather than checked at once.
 */
package com.telmevia.androidgrantedapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.telmevia.androidgrantedapp.Activities.Celebritydashboard;
import com.telmevia.androidgrantedapp.Activities.Edittimelinevideos;
import com.telmevia.androidgrantedapp.Activities.MainActivity;
import com.telmevia.androidgrantedapp.Activities.MyVideodetail;
import com.telmevia.androidgrantedapp.Activities.Personainformation;
import com.telmevia.androidgrantedapp.Activities.Welcome;
import com.telmevia.androidgrantedapp.Utils.ActionReciever;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.pushnotifications.MessageService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import apistub.ApiServer;
import apistub.State;

/** A push message handed to MessageService is posted by its type; its tap and its action reach the app. */
public class PushJobTest extends AppTestSupport {

    @Test
    public void messageIsPostedAndItsTapOpensTheBooking() {
        SharedPreferenceHelper.save("UserId", "1");
        SharedPreferenceHelper.save("usertype", "customer");
        // The alert's alertData goes out as the payload's id and must come back as the tap's
        // bookingid extra.
        State.Alert alert = unreadAlert(1, "video_received");

        Notification n = receive(payload(alert.type, "Your video is ready", "Nadia sent your video", alert.alertData, alert.id));

        assertEquals("Your video is ready", n.extras.getString(Notification.EXTRA_TITLE));
        // The body is read from EXTRA_BIG_TEXT, so the notification must carry its body as big
        // text; String.valueOf turns the CharSequence into a String for the comparison.
        assertEquals("Nadia sent your video", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)));
        // getSavedIntent gives the Intent that the content PendingIntent would deliver on a tap.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        opens(MyVideodetail.class, tap);
        assertEquals(alert.alertData, tap.getStringExtra("bookingid"));
        assertEquals(String.valueOf(alert.id), tap.getStringExtra("alertid"));
        assertEquals("complete", tap.getStringExtra("status"));
        assertEquals("video_received", tap.getStringExtra("notitype"));
    }

    @Test
    public void welcomeActionMarksTheAlertReadAndClearsTheUnreadFlag() throws Exception {
        SharedPreferenceHelper.save("UserId", "1");
        SharedPreferenceHelper.save("usertype", "customer");
        // the welcome alert is the user's last unread one
        for (State.Alert a : ApiServer.state().alertsFor(1)) a.read = !a.type.equals("welcome");
        State.Alert alert = unreadAlert(1, "welcome");

        Notification n = receive(payload("welcome", "Welcome", "Discover celebrities", "", alert.id));
        // Receiving the message is expected to set the unread flag to true.
        assertEquals("true", SharedPreferenceHelper.get(""));
        assertTrue(shadowOf(n.contentIntent).isBroadcast());
        opens(ActionReciever.class, shadowOf(n.contentIntent).getSavedIntent());

        // Sending the PendingIntent acts as the user's tap; the alert read on the server and the
        // flag cleared locally are checked afterwards, through waitFor.
        n.contentIntent.send();
        waitFor("the welcome alert marked read", () -> alert.read);
        waitFor("the unread flag cleared", () -> SharedPreferenceHelper.get("").equals("false"));
    }

    @Test
    public void bookingTypesOpenTheBookingWithTheirStatusAndAMessageWithoutTypeIsDropped() {
        SharedPreferenceHelper.save("UserId", "1");
        SharedPreferenceHelper.save("usertype", "customer");
        String[][] cases = {{"request_rejected", "cancelled"}, {"booking_request", "pending"}};
        for (String[] c : cases) {
            // The title equals the type so that receive() can tell the two cases' notifications
            // apart.
            Intent tap = shadowOf(receive(payload(c[0], c[0], "body", "5000", 9001)).contentIntent).getSavedIntent();
            assertEquals(c[0], MyVideodetail.class.getName(), tap.getComponent().getClassName());
            assertEquals(c[0], c[1], tap.getStringExtra("status"));
            assertEquals(c[0], c[0], tap.getStringExtra("notitype"));
            assertEquals(c[0], "5000", tap.getStringExtra("bookingid"));
        }
        // The count is taken first because the notifications from the cases above stay in the
        // manager.
        int before = notifications().size();
        Map<String, String> untyped = payload("rate_us", "untyped", "body", "", 9053);
        untyped.remove("type");
        // Calls the service directly instead of receive(), which would fail the test when no
        // notification is posted.
        Robolectric.setupService(MessageService.class).onMessageReceived(new RemoteMessage.Builder("to").setData(untyped).build());
        assertEquals(before, notifications().size());
    }

    @Test
    public void otherTypesOpenTheScreensOfTheUserType() {
        SharedPreferenceHelper.save("UserId", "1");
        SharedPreferenceHelper.save("usertype", "customer");
        assertRoute("complete_profile", Personainformation.class, null);
        assertRoute("rate_us", MainActivity.class, "rate_us");
        Intent other = assertRoute("password_update", MainActivity.class, null);
        // Equality on getFlags means the tap carries exactly these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, other.getFlags());

        SharedPreferenceHelper.save("UserId", "101");
        SharedPreferenceHelper.save("usertype", "celebrity");
        assertRoute("upload_pic", Edittimelinevideos.class, null);
        assertRoute("rate_us", Celebritydashboard.class, "rate_us");
        assertRoute("profile_visit", Celebritydashboard.class, null);
    }

    @Test
    public void logoutMessageEndsTheSessionOnTheServerAndOpensWelcome() {
        SharedPreferenceHelper.save("UserId", "1");
        SharedPreferenceHelper.save("usertype", "customer");
        SharedPreferenceHelper.save("pref_lang", "ar");
        SharedPreferenceHelper.save("Fcmtoken", "token-1");
        // The server's token for user 1 matches the saved one, so the test can see the logout
        // clearing it on the server.
        ApiServer.state().user("1").fcmToken = "token-1";

        Robolectric.setupService(MessageService.class).onMessageReceived(
                new RemoteMessage.Builder("to").setData(payload("logout", "Signed out", "", "", 0)).build());

        Application app = RuntimeEnvironment.getApplication();
        // A one-element array lets the lambda keep the Intent it reads, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so the one found is kept in
        // next[0] rather than read again.
        waitFor("Welcome started", () -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        opens(Welcome.class, next[0]);
        assertEquals("", ApiServer.state().user("1").fcmToken);
        assertEquals("", SharedPreferenceHelper.get("UserId"));
        assertEquals("ar", SharedPreferenceHelper.get("pref_lang"));
    }

    private static Intent assertRoute(String type, Class<?> screen, String typeExtra) {
        // The title joins the type and the user type, so rate_us sent for a customer and then for
        // a celebrity, both with alert id 9053, give notifications that receive() tells apart.
        Intent tap = shadowOf(receive(payload(type, type + SharedPreferenceHelper.get("usertype"), "body", "", 9053)).contentIntent).getSavedIntent();
        assertEquals(type, screen.getName(), tap.getComponent().getClassName());
        assertEquals(type, "9053", tap.getStringExtra("alertid"));
        assertEquals(type, typeExtra, tap.getStringExtra("type"));
        return tap;
    }

    /**
     * Builds the data map the service reads: type, title, body, the id that booking types carry as
     * bookingid, and alert_id as a decimal string.
     */
    private static Map<String, String> payload(String type, String title, String body, String id, int alertId) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("title", title);
        data.put("body", body);
        data.put("id", id);
        data.put("alert_id", String.valueOf(alertId));
        return data;
    }

    /** Hands the message to a started MessageService, as the push service does, and returns the notification posted. */
    private static Notification receive(Map<String, String> data) {
        Robolectric.setupService(MessageService.class).onMessageReceived(new RemoteMessage.Builder("to").setData(data).build());
        Notification found = null;
        // When several notifications share the title, the last one in the manager's list is taken.
        for (Notification n : notifications()) {
            if (data.get("title").equals(n.extras.getString(Notification.EXTRA_TITLE))) found = n;
        }
        assertNotNull("a notification for " + data.get("type"), found);
        return found;
    }

    private static List<Notification> notifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    private static State.Alert unreadAlert(int userId, String type) {
        // Returns the first unread alert of the type; the AssertionError fails the test with a
        // message when the seed has none.
        for (State.Alert a : ApiServer.state().alertsFor(userId)) if (a.type.equals(type) && !a.read) return a;
        throw new AssertionError("no unread " + type + " alert in the seed");
    }
}
