/*
 * Drives Splashscreen and Welcome end to end against the stub API server. Each case starts
 * Splashscreen with a plain intent, a notification intent or a view link, then lets the main
 * looper run until it starts another screen. It then checks which screen that is and which extras
 * it carries. The helpers build those intents and write a stored session straight into shared
 * preferences, so routing can be tested without signing in. Some cases go on to launch the target
 * screen and wait on the stub server's state (alerts, referral opens, devices, passwords) to see
 * the follow-up calls. The JVM default locale is saved per case and put back afterwards, so a case
 * that switches language does not leak into the next.
 */
package com.telmevia.androidgrantedapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.telmevia.androidgrantedapp.Activities.CelebrityDetail;
import com.telmevia.androidgrantedapp.Activities.Celebritydashboard;
import com.telmevia.androidgrantedapp.Activities.Edittimelinevideos;
import com.telmevia.androidgrantedapp.Activities.LanguagePrefrances;
import com.telmevia.androidgrantedapp.Activities.MainActivity;
import com.telmevia.androidgrantedapp.Activities.MyVideodetail;
import com.telmevia.androidgrantedapp.Activities.Personainformation;
import com.telmevia.androidgrantedapp.Activities.Privcypolicy;
import com.telmevia.androidgrantedapp.Activities.ResetPassword;
import com.telmevia.androidgrantedapp.Activities.Splashscreen;
import com.telmevia.androidgrantedapp.Activities.Termsansconditions;
import com.telmevia.androidgrantedapp.Activities.Welcome;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

import apistub.ApiServer;
import apistub.State;

/** Launch (language, store version, routing), notification taps, deep links, the welcome screen. */
public class LaunchJobsTest extends AppTestSupport {

    /**
     * Captured when JUnit creates the instance for a case, which happens before that case runs.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** Starts Splashscreen with the intent and returns the intent of the screen it routes to. */
    private static Intent route(Intent intent) {
        // setup takes Splashscreen through create, start and resume. Routing happens only after a
        // delay, so each try advances the clock 3 seconds until an intent has been started.
        // getNextStartedActivity removes the intent it returns, so a later call on the same
        // activity sees the next one.
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class, intent).setup().get();
        Intent[] next = new Intent[1];
        waitFor("Splashscreen to route", () -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            // The assignment inside the return keeps the intent found on the passing try.
            return (next[0] = shadowOf(splash).getNextStartedActivity()) != null;
        });
        return next[0];
    }

    /**
     * Each call makes a new intent, so the builders below can chain extras and data onto it
     * without touching another case's intent.
     */
    private static Intent splash() {
        return new Intent(RuntimeEnvironment.getApplication(), Splashscreen.class);
    }

    /**
     * type picks the route, id names the target record, and alert_id names the alert; the booking
     * test shows launching the target marks that alert read.
     */
    private static Intent notification(String type, String id, String alertId) {
        return splash().putExtra("type", type).putExtra("id", id).putExtra("alert_id", alertId);
    }

    /**
     * A deep link arrives as ACTION_VIEW with the URL as data on the Splashscreen intent.
     */
    private static Intent link(String url) {
        return splash().setAction(Intent.ACTION_VIEW).setData(Uri.parse(url));
    }

    /** A stored session as a sign-in leaves it. */
    private static void session(int id, String email, String type, String viewas) {
        // Writes the keys Splashscreen routes by. viewas is kept separate from usertype, so a
        // celebrity can be routed as a customer.
        SharedPreferenceHelper.save("UserId", id);
        SharedPreferenceHelper.save("email", email);
        SharedPreferenceHelper.save("usertype", type);
        SharedPreferenceHelper.save("viewas", viewas);
    }

    @Test
    public void launchRoutesByStoredSession_andOffersUpdateWhenListingIsNewer() {
        // A fresh install routes to Welcome and stores English as the language. After sign-in,
        // routing reaches MainActivity with record_session set to "1".
        opens(Welcome.class, route(splash()));
        assertEquals("en", SharedPreferenceHelper.get("pref_lang"));

        opens(MainActivity.class, signIn("sara@example.com", "Password1"));
        Intent next = route(splash());
        opens(MainActivity.class, next);
        assertEquals("1", next.getStringExtra("record_session"));

        // A listing version reported as newer makes Splashscreen show the update dialog instead of
        // routing.
        ApiServer.state().storeVersion = "1.5";
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class, splash()).setup().get();
        Dialog update = waitForDialog();
        String message = ((TextView) update.findViewById(R.id.message)).getText().toString();
        assertTrue(message, message.contains("1.5"));
        // Three more seconds, past the routing delay that route() waits out, to show that no
        // screen starts behind the dialog.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull("no route behind the update dialog", shadowOf(splash).getNextStartedActivity());
        update.findViewById(R.id.actiontext).performClick();
        // The dialog's action starts a market URI for this package rather than a screen of the
        // app.
        assertEquals("market://details?id=com.telmevia.androidgrantedapp", shadowOf(splash).getNextStartedActivity().getDataString());

        // a listing version of three parts is compared part by part
        ApiServer.state().storeVersion = "1.0.1";
        Robolectric.buildActivity(Splashscreen.class, splash()).setup();
        // The 1.5 dialog stays the latest one until the new dialog appears, hence the check for a
        // different dialog that is showing.
        waitFor("the update dialog for 1.0.1", () -> ShadowDialog.getLatestDialog() != update && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString().contains("1.0.1"));
    }

    @Test
    public void launchRoutesCelebrityByViewAs_andStoredArabicGivesArabicStrings() {
        // A celebrity viewing as celebrity lands on the dashboard. Switching only viewas to
        // customer sends the same account to MainActivity, so routing follows viewas, not
        // usertype.
        session(101, "nadia@example.com", "celebrity", "celebrity");
        opens(Celebritydashboard.class, route(splash()));
        SharedPreferenceHelper.save("viewas", "customer");
        opens(MainActivity.class, route(splash()));

        // Arabic stored before launch gives Arabic strings and a right-to-left layout.
        // setLocale("en") on the live activity switches getString back to English.
        SharedPreferenceHelper.save("pref_lang", "ar");
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class, splash()).setup().get();
        assertEquals("فشل", splash.getString(R.string.fail));
        assertEquals(View.LAYOUT_DIRECTION_RTL, splash.getResources().getConfiguration().getLayoutDirection());
        splash.setLocale("en");
        assertEquals("Failed", splash.getString(R.string.fail));
    }

    @Test
    public void notificationTapOpensTheBooking_whichMarksTheAlertRead() {
        opens(MainActivity.class, signIn("sara@example.com", "Password1"));
        // Finds the signed-in user's completed booking and its video_received alert in the stub
        // data. The alert is then marked unread, so the later wait proves that the screen set it
        // read.
        State st = ApiServer.state();
        State.VideoRequest booking = null;
        for (State.VideoRequest r : st.requests.values()) {
            if (r.customerId == 1 && "complete".equals(r.status)) booking = r;
        }
        State.Alert alert = null;
        for (State.Alert a : st.alertsFor(1)) {
            if ("video_received".equals(a.type) && a.alertData.equals(String.valueOf(booking.id))) alert = a;
        }
        alert.read = false;

        // Splashscreen turns the notification's id into bookingid and adds the booking's status.
        // Launching MyVideodetail is what marks the alert read.
        Intent next = route(notification("video_received", String.valueOf(booking.id), String.valueOf(alert.id)));
        opens(MyVideodetail.class, next);
        assertEquals(String.valueOf(booking.id), next.getStringExtra("bookingid"));
        assertEquals("complete", next.getStringExtra("status"));
        launch(MyVideodetail.class, next);
        State.Alert tapped = alert;
        waitFor("the alert marked read", () -> tapped.read);
    }

    @Test
    public void notificationTypeGroupsRouteAsSplashSays() {
        session(1, "sara@example.com", "customer", "customer");
        // Signed in as a customer: a rejected request opens as cancelled and a booking request as
        // pending. complete_profile opens the profile form, while rate_us, welcome and unknown
        // types land on MainActivity; rate_us also passes type and alertid along.
        assertEquals("cancelled", route(notification("request_rejected", "5", "7")).getStringExtra("status"));
        assertEquals("pending", route(notification("booking_request", "5", "7")).getStringExtra("status"));
        opens(Personainformation.class, route(notification("complete_profile", "", "7")));
        Intent rate = route(notification("rate_us", "", "7"));
        opens(MainActivity.class, rate);
        assertEquals("rate_us", rate.getStringExtra("type"));
        assertEquals("7", rate.getStringExtra("alertid"));
        opens(MainActivity.class, route(notification("welcome", "", "7")));
        opens(MainActivity.class, route(notification("something_new", "", "7")));

        session(101, "nadia@example.com", "celebrity", "customer");
        // For a celebrity viewing as customer, upload_pic opens the timeline editor and switches
        // viewas back to celebrity. After that, rate_us and unknown types go to the dashboard.
        opens(Edittimelinevideos.class, route(notification("upload_pic", "", "7")));
        assertEquals("celebrity", SharedPreferenceHelper.get("viewas"));
        opens(Celebritydashboard.class, route(notification("rate_us", "", "7")));
        opens(Celebritydashboard.class, route(notification("something_new", "", "7")));

        // logout routes to Welcome. Launching Welcome with that intent clears the email but keeps
        // the language stored before launch, here Arabic.
        Intent logout = route(notification("logout", "", ""));
        opens(Welcome.class, logout);
        SharedPreferenceHelper.save("pref_lang", "ar");
        launch(Welcome.class, logout);
        assertEquals("", SharedPreferenceHelper.get("email"));
        assertEquals("ar", SharedPreferenceHelper.get("pref_lang"));
        // signed out, a notification tap lands on Welcome whatever its type
        opens(Welcome.class, route(notification("video_received", "5", "7")));
    }

    @Test
    public void referralLinkIsKeptUntilSignInAndOpenedAtTheStandIn() {
        // A referral link while signed out opens Welcome and keeps the code. The next sign-in
        // carries it to MainActivity as refcode, and MainActivity reports one referral open from
        // referrer 1.
        Intent next = route(link("https://service.example/invite?ref=SARA1"));
        opens(Welcome.class, next);
        launch(Welcome.class, next);
        Intent home = signIn("john@example.com", "Password1");
        opens(MainActivity.class, home);
        assertEquals("SARA1", home.getStringExtra("refcode"));
        launch(MainActivity.class, home);
        waitFor("the referral opened", () -> !ApiServer.state().referralOpens.isEmpty());
        assertEquals(1, ApiServer.state().referralOpens.get(0).referrerId);
    }

    @Test
    public void signedOutLinksRouteByParameter() {
        Intent share = route(link("https://service.example/profile?share=101"));
        opens(CelebrityDetail.class, share);
        assertEquals(101, share.getIntExtra("celeid", 0));

        // Seeds a reset code for user 1 so the link's code matches. Welcome forwards to
        // ResetPassword, and submitting two matching passwords updates that user in the stub.
        State.Otp token = new State.Otp();
        token.code = "4821";
        token.email = "sara@example.com";
        token.userId = 1;
        ApiServer.state().otps.add(token);
        Intent reset = route(link("https://service.example/app?reset_password=4821"));
        opens(Welcome.class, reset);
        Welcome welcome = launch(Welcome.class, reset);
        Intent form = shadowOf(welcome).getNextStartedActivity();
        opens(ResetPassword.class, form);
        ResetPassword resetPassword = launch(ResetPassword.class, form);
        type(resetPassword, R.id.password, "Newpass123");
        type(resetPassword, R.id.confirmpassword, "Newpass123");
        click(resetPassword, R.id.resetpasslayoyt);
        waitFor("the new password stored", () -> ApiServer.state().user("1").password.equals("Newpass123"));

        // A terms link opens the in-app page. A link to another host is passed on unchanged as a
        // plain ACTION_VIEW intent.
        opens(Termsansconditions.class, route(link("https://service.example/terms-conditions")));
        Intent browser = route(link("https://www.example.org/news"));
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://www.example.org/news", browser.getDataString());
    }

    @Test
    public void signedInLinksRouteByUserType() {
        session(2, "john@example.com", "customer", "customer");
        assertEquals(102, route(link("https://service.example/profile?share=102")).getIntExtra("celeid", 0));
        // Extra query parameters after share do not change the parsed id.
        assertEquals(102, route(link("https://service.example/profile?share=102&utm_source=app")).getIntExtra("celeid", 0));
        Intent ref = route(link("https://service.example/invite?ref=SARA1"));
        opens(MainActivity.class, ref);
        assertEquals("SARA1", ref.getStringExtra("refcode"));
        opens(Termsansconditions.class, route(link("https://service.example/terms-conditions")));

        session(101, "nadia@example.com", "celebrity", "celebrity");
        // For a celebrity, the same referral link goes to the dashboard instead of MainActivity,
        // and the dashboard reports the open.
        Intent dashboard = route(link("https://service.example/invite?ref=SARA1"));
        opens(Celebritydashboard.class, dashboard);
        assertEquals("SARA1", dashboard.getStringExtra("refcode"));
        launch(Celebritydashboard.class, dashboard);
        waitFor("the referral opened", () -> !ApiServer.state().referralOpens.isEmpty());
    }

    @Test
    public void welcomeRegistersTheDeviceAndLetsAGuestIn() {
        // Welcome registers the device as soon as it launches. Skip enters as a guest:
        // MainActivity gets an empty refcode, UserId stays empty and Welcome finishes.
        Welcome welcome = launch(Welcome.class);
        waitFor("the device registered", () -> !ApiServer.state().devices.isEmpty());
        assertEquals("android", ApiServer.state().devices.get(0).deviceType);
        click(welcome, R.id.skip);
        Intent home = shadowOf(welcome).getNextStartedActivity();
        opens(MainActivity.class, home);
        assertEquals("", home.getStringExtra("refcode"));
        assertEquals("", SharedPreferenceHelper.get("UserId"));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void welcomeOpensLanguagePrivacyAndTerms_whichLoadTheirPages() {
        // Each link starts its own screen, and each page loads its text from the stub. With Arabic
        // stored before launch, the terms title comes back in Arabic.
        Welcome welcome = launch(Welcome.class);
        click(welcome, R.id.language);
        opens(LanguagePrefrances.class, shadowOf(welcome).getNextStartedActivity());
        click(welcome, R.id.privacypolicy);
        Intent privacy = shadowOf(welcome).getNextStartedActivity();
        opens(Privcypolicy.class, privacy);
        click(welcome, R.id.termsofservices);
        Intent terms = shadowOf(welcome).getNextStartedActivity();
        opens(Termsansconditions.class, terms);

        Privcypolicy policy = launch(Privcypolicy.class, privacy);
        waitFor("the privacy page", () -> text(policy, R.id.title).equals("Privacy policy")
                && text(policy, R.id.text).contains("What we collect"));
        SharedPreferenceHelper.save("pref_lang", "ar");
        Termsansconditions page = launch(Termsansconditions.class, terms);
        waitFor("the terms page", () -> text(page, R.id.title).equals("الشروط والأحكام"));
    }
}
