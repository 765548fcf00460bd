/*
 * Drives the customer side of the app under Robolectric and checks the results both on screen and
 * in the `State` records that `ApiServer.state()` returns. Each test signs a user in and opens
 * `MainActivity` through `home`, or another first screen. It then moves by clicking view ids,
 * starting each screen from the `Intent` its predecessor started. The static helpers find
 * fragments, the list on the current `ViewPager` page, and the newest dialog, so that tests read
 * and tap views by id rather than by position. Tests keep references to `State` records they
 * fetched earlier and poll those records' fields after the app acts, so those records must be the
 * objects the server updates.
 */
package com.telmevia.androidgrantedapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.telmevia.androidgrantedapp.Activities.Celebritydashboard;
import com.telmevia.androidgrantedapp.Activities.Changepassword;
import com.telmevia.androidgrantedapp.Activities.Gethelp;
import com.telmevia.androidgrantedapp.Activities.Givefeedback;
import com.telmevia.androidgrantedapp.Activities.Invitefriend;
import com.telmevia.androidgrantedapp.Activities.LanguagePrefrances;
import com.telmevia.androidgrantedapp.Activities.MainActivity;
import com.telmevia.androidgrantedapp.Activities.MyVideodetail;
import com.telmevia.androidgrantedapp.Activities.Notificationssetting;
import com.telmevia.androidgrantedapp.Activities.Personainformation;
import com.telmevia.androidgrantedapp.Activities.Playvideo;
import com.telmevia.androidgrantedapp.Activities.Prefrances;
import com.telmevia.androidgrantedapp.Activities.Privcypolicy;
import com.telmevia.androidgrantedapp.Activities.Termsansconditions;
import com.telmevia.androidgrantedapp.Activities.Welcome;
import com.telmevia.androidgrantedapp.Fragments.Myvideosfrgment;
import com.telmevia.androidgrantedapp.Fragments.Notificationsfragment;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import apistub.ApiServer;
import apistub.State;

/** A signed-in customer's videos, notifications, notification settings and account. */
public class CustomerAccountJobsTest extends AppTestSupport {
    /**
     * The customer account most tests sign in as; the tests look up her data with id 1
     * (`customerId == 1`, `alertsFor(1)`, `user("1")`), so this account is expected to have that
     * id.
     */
    private static final String SARA = "sara@example.com", PASSWORD = "Password1";

    /** MainActivity as Splashscreen starts it for a signed-in customer, on the page the user taps. */
    private static MainActivity home(int tab) {
        // Both extras are put on the `Intent` before launch; `click(main, tab)` then selects the
        // page whose layout id the caller passes, such as `R.id.myvideoslayout` or
        // `R.id.profilelayout`.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("refcode", "").putExtra("record_session", "1");
        MainActivity main = launch(MainActivity.class, i);
        click(main, tab);
        return main;
    }

    /**
     * Returns the first fragment of class `cls` added directly to the activity's support fragment
     * manager; fragments nested in child managers are not searched. It throws an `AssertionError`
     * naming the class, so a missing page fails with a clear message rather than a later null
     * dereference.
     */
    private static <F extends Fragment> F page(FragmentActivity a, Class<F> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static TabLayout statusTabs(MainActivity main) {
        // `getView()` must be non-null here, so this is only called once the My videos page has
        // been created.
        return page(main, Myvideosfrgment.class).getView().findViewById(R.id.tablayout);
    }

    /** The list of the status tab on show in My videos. */
    private static RecyclerView statusList(MainActivity main) {
        Myvideosfrgment f = page(main, Myvideosfrgment.class);
        ViewPager vp = f.getView().findViewById(R.id.viewpagger);
        // `FragmentPagerAdapter` tags each page fragment it adds as `"android:switcher:" + pagerId
        // + ":" + position`; with the pager on item 1 this looks up `"android:switcher:<id>:1"`,
        // the fragment now on show.
        Fragment tab = f.getChildFragmentManager().findFragmentByTag("android:switcher:" + vp.getId() + ":" + vp.getCurrentItem());
        // Returns null, not an exception, while the page fragment or its view does not exist yet,
        // so conditions given to `waitFor` can keep polling until it appears.
        return tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.recyclerview);
    }

    private static int count(RecyclerView rv) {
        // Yields -1 when there is no list or no adapter yet, which keeps a condition such as
        // `count(...) == 0` from passing before the page has loaded.
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Lays the whole list out, as if scrolled through. */
    private static RecyclerView expand(RecyclerView rv) {
        // `RecyclerView` only binds rows that fit inside its bounds, so an exact 720 by 20000
        // pixel size makes it bind every row of these short lists; rows beyond 20000 pixels would
        // still be left unbound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 20000);
        return rv;
    }

    private static View row(RecyclerView rv, int i) {
        // `findViewHolderForAdapterPosition` returns null for a row that is not laid out, so `i`
        // must be a valid adapter position of a loaded list.
        return expand(rv).findViewHolderForAdapterPosition(i).itemView;
    }

    private static View withText(View root, String text) {
        // Matches only a `TextView` whose whole text equals `text` exactly; partial or differently
        // cased text does not match.
        return first(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    /** The dialog on show that holds the view id. */
    private static Dialog dialog(int id) {
        // Only the most recent dialog is checked, so a dialog still showing beneath a newer one is
        // never found; the id goes into the label in hex to identify it if the wait fails.
        waitFor("a dialog with view " + Integer.toHexString(id), () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        });
        // The latest dialog is read again after the wait, which is the dialog the condition just
        // accepted.
        return ShadowDialog.getLatestDialog();
    }

    private static String dialogText(int id) {
        return ((TextView) dialog(id).findViewById(id)).getText().toString();
    }

    private static void tap(int id) {
        dialog(id).findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, such as a dismissal or a request
        // callback, before the caller's next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** MyVideodetail of a request, its list tab, and a tap on its video: the Playvideo that opens. */
    private static Playvideo playFrom(Intent detailIntent) {
        MyVideodetail detail = launch(MyVideodetail.class, detailIntent);
        // The history list is only filled after the `reqtype` tab is clicked, so the wait below
        // needs this click first.
        click(detail, R.id.reqtype);
        RecyclerView events = detail.findViewById(R.id.recyclerview);
        waitFor("the request's history", () -> count(events) > 0);
        // Clicks the first visible view with id `img` in the laid-out history; the `Intent` that
        // this click starts is then launched as a `Playvideo`.
        first(expand(events), v -> v.getId() == R.id.img && v.isShown()).performClick();
        return launch(Playvideo.class, waitForStart(detail));
    }

    /**
     * Checks that Sara's requests are filtered by status tab, open their detail, and move between
     * tabs once the server changes a request's status.
     */
    @Test
    public void myVideosListsRequestsByStatusAndOpensTheirDetail() {
        signIn(SARA, PASSWORD);
        MainActivity main = home(R.id.myvideoslayout);
        // The first status tab is the one on show after `home`, and the seeded data gives Sara two
        // requests there.
        waitFor("the pending requests", () -> count(statusList(main)) == 2);
        row(statusList(main), 0).performClick();
        Intent open = opens(MyVideodetail.class, waitForStart(main));
        // The `bookingid` extra of the started `Intent` names the request, so the test reads the
        // matching server record through it.
        State.VideoRequest r = state().request(open.getStringExtra("bookingid"));
        // Joining status and customer id into one string checks both in a single assertion: the
        // request must be pending and must belong to customer 1.
        assertEquals("pending 1", r.status + " " + r.customerId);

        MyVideodetail detail = launch(MyVideodetail.class, open);
        waitFor("the booking detail", () -> text(detail, R.id.orderno).equals(r.orderNo));
        assertTrue(detail.findViewById(R.id.detaillayout).isShown());
        assertEquals(r.instructions, text(detail, R.id.instructions));
        click(detail, R.id.reqtype);
        RecyclerView events = detail.findViewById(R.id.recyclerview);
        // The detail's history has one row for each entry in `r.events`.
        waitFor("the request's history", () -> count(events) == r.events.size());

        // the celebrity voids it: it leaves Pending and shows under Cancelled
        Services.voidrequest(main, String.valueOf(r.celebrityId), String.valueOf(r.id), "void", r.cost, "", "", "1", resp -> { });
        // `voidrequest` gives no callback result to the test, so it waits on the record's own
        // status field.
        waitFor("the void", () -> r.status.equals("cancelled"));
        statusTabs(main).getTabAt(2).select();
        // The voided request adds to the requests already in tab 2, so that tab then shows two
        // rows.
        waitFor("two cancelled requests", () -> count(statusList(main)) == 2);
        // The total is taken from the server after the void, so tab 3 is expected to list every
        // request of customer 1 whatever its status.
        long all = state().requests.values().stream().filter(x -> x.customerId == 1).count();
        statusTabs(main).getTabAt(3).select();
        waitFor("all of Sara's requests", () -> count(statusList(main)) == all);
    }

    /**
     * Opens a completed video and goes through like, report, download, private and public, and a
     * reaction, each time checking the record the server keeps.
     */
    @Test
    public void watchAVideoLikeReportDownloadHideAndReact() throws Exception {
        signIn(SARA, PASSWORD);
        MainActivity main = home(R.id.myvideoslayout);
        waitFor("the pending requests", () -> count(statusList(main)) == 2);
        statusTabs(main).getTabAt(1).select();
        // Tab 1 holds seven requests in the seeded data; row 2 is one whose `liked` flag starts
        // false, which the next assertion confirms so that the like below is shown to come from
        // the tap.
        waitFor("the completed requests", () -> count(statusList(main)) == 7);
        row(statusList(main), 2).performClick();
        Intent open = waitForStart(main);
        State.VideoRequest r = state().request(open.getStringExtra("bookingid"));
        assertFalse(r.liked);

        Playvideo pv = playFrom(open);
        // Reads the URI of the media item the `PlayerView`'s player holds; it must end in the
        // request's video path after a slash.
        String uri = ((PlayerView) pv.findViewById(R.id.video_view)).getPlayer().getCurrentMediaItem().playbackProperties.uri.toString();
        assertTrue(uri, uri.endsWith("/" + r.video));

        click(pv, R.id.unlike);
        // Both conditions must hold: the server recorded the like, and the screen swapped to the
        // shown `like` view.
        waitFor("the like", () -> r.liked && pv.findViewById(R.id.like).isShown());

        click(pv, R.id.menu);
        // The report dialog holds a text field with id `report` and a `decline` button that sends
        // it; the reason is typed straight into the field before that button is tapped.
        tap(R.id.report);
        ((TextView) dialog(R.id.decline).findViewById(R.id.report)).setText("Not the video I asked for");
        tap(R.id.decline);
        // Exactly one report is expected, so the seeded data holds no reports before this one.
        waitFor("the report", () -> r.reported && state().reports.size() == 1);
        assertEquals("Not the video I asked for", state().reports.get(0).reason);
        assertEquals(str(R.string.success), dialogText(R.id.title));
        // Dismisses the success dialog so that the next `dialog(...)` call cannot find it.
        tap(R.id.actiontext);

        // download: the app asks for storage, the user allows it, and the file lands on the device
        click(pv, R.id.menu);
        tap(R.id.download);
        // Robolectric records the permission request the download made; the test grants those
        // permissions to the application and then delivers the result itself.
        ShadowActivity.PermissionsRequest asked = shadowOf(pv).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A new `int` array is all zeros, and 0 is `PackageManager.PERMISSION_GRANTED`, so each
        // requested permission is reported as granted.
        pv.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // The file is expected in the app's own Movies directory, named after the last path
        // segment of `r.video`.
        File saved = new File(pv.getExternalFilesDir(Environment.DIRECTORY_MOVIES), new File(r.video).getName());
        assertEquals(str(R.string.videodownloaded), dialogText(R.id.message));
        tap(R.id.actiontext);
        // The size of the saved file must equal the size of the bytes the server holds for that
        // video path.
        assertEquals(state().files.get(r.video).bytes.length, saved.length());

        click(pv, R.id.menu);
        // While the video is public the menu offers the `only_private` choice; tapping it makes
        // the video private and closes the player.
        assertEquals(pv.getString(R.string.only_private), dialogText(R.id.publicprivate));
        tap(R.id.publicprivate);
        waitFor("the video made private", () -> !r.videoPublic && pv.isFinishing());

        // Each `playFrom` call reopens the same request from the same `Intent`, since each change
        // above finishes its player.
        Playvideo again = playFrom(open);
        click(again, R.id.menu);
        tap(R.id.publicprivate);
        waitFor("the video made public", () -> r.videoPublic);

        Playvideo third = playFrom(open);
        click(third, R.id.message);
        // The text of the first reaction is captured before the tap, so the check uses the exact
        // string the dialog offered.
        String picked = dialogText(R.id.reaction1);
        tap(R.id.reaction1);
        tap(R.id.send);
        waitFor("the reaction", () -> r.reactions.contains(picked) && third.isFinishing());
    }

    /**
     * Checks that the notification list shows every alert, that alerts open their request, and
     * that marking all alerts read clears each unread marker.
     */
    @Test
    public void notificationsListOpenAndMarkAllRead() {
        signIn(SARA, PASSWORD);
        MainActivity main = home(R.id.notificationlayout);
        RecyclerView groups = page(main, Notificationsfragment.class).getView().findViewById(R.id.recyclerview);
        waitFor("the alerts", () -> {
            int shown = 0;
            // Each group row holds its own nested list with the same `recyclerview` id, and the
            // rows of those nested lists are summed; while `groups` has no adapter, `count`
            // returns -1 and the loop does not run.
            for (int g = 0; g < count(groups); g++) shown += count(row(groups, g).findViewById(R.id.recyclerview));
            return shown == state().alertsFor(1).size();
        });
        // At least one seeded alert of customer 1 is unread, so the unread icon starts out
        // visible.
        assertEquals(View.VISIBLE, main.findViewById(R.id.unreadicon).getVisibility());

        // a video_received alert's View button opens the video, and the customer stays a customer
        View received = withText(expand(groups), state().alertsFor(1).stream().filter(a -> a.type.equals("video_received")).findFirst().get().message);
        while (received.findViewById(R.id.actbtn) == null) received = (View) received.getParent();
        // The view found by the alert's message text is a child of its row, so the loop above
        // climbs parents until it reaches a view that contains the row's `actbtn`.
        received.findViewById(R.id.actbtn).performClick();
        opens(MyVideodetail.class, waitForStart(main));
        // Following the alert must leave the `viewas` preference on the customer string.
        assertEquals(str(R.string.customer), SharedPreferenceHelper.get("viewas"));

        // an unread request_accepted alert opens its request, which marks it read
        State.Alert alert = state().alertsFor(1).stream().filter(a -> !a.read && a.type.equals("request_accepted")).findFirst().get();
        // This is the first unread `request_accepted` alert in server order; its `alertData` is
        // the booking id that the opened detail receives.
        withText(expand(groups), alert.message).performClick();
        Intent open = opens(MyVideodetail.class, waitForStart(main));
        assertEquals(alert.alertData, open.getStringExtra("bookingid"));
        MyVideodetail detail = launch(MyVideodetail.class, open);
        // The alert turns read once the detail screen is open, and not when the row is tapped.
        waitFor("the alert read", () -> alert.read);
        waitFor("the request detail", () -> !text(detail, R.id.orderno).isEmpty());

        click(main, R.id.optionmenuimg);
        // The first `actiontext` tap confirms marking all alerts read; the second, after the
        // success title appears, dismisses that dialog.
        tap(R.id.actiontext);
        waitFor("all read", () -> state().allAlertsRead(1));
        assertEquals(main.getString(R.string.success), dialogText(R.id.title));
        tap(R.id.actiontext);
        // Both the page's unread icon and each visible per-row `unread` marker must be gone.
        waitFor("the unread markers gone", () -> main.findViewById(R.id.unreadicon).getVisibility() == View.GONE
                && first(groups, v -> v.getId() == R.id.unread && v.getVisibility() == View.VISIBLE) == null);
    }

    /** Profile page (4) of MainActivity, a tap on one of its rows, and the screen it opens. */
    private static <T extends Activity> T fromProfile(MainActivity main, int rowId, Class<T> cls) {
        // Returns the launched screen, so the caller can drive it while `main` stays open
        // underneath for the next profile row.
        click(main, rowId);
        return launch(cls, opens(cls, waitForStart(main)));
    }

    private static SwitchButton sw(Activity a, int id) {
        return a.findViewById(id);
    }

    /** A tap on a switch: it flips, animates and then tells its listener. */
    private static void flip(Activity a, int id) {
        sw(a, id).toggle();
        // Advances the main looper's clock by one second, long enough for the switch's animation
        // to end and its listener to run before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Checks that the notification settings screen loads the six switches from the user's stored
     * settings and saves changes back.
     */
    @Test
    public void notificationSettingsLoadAndSaveTheSixSwitches() {
        signIn(SARA, PASSWORD);
        State.User sara = state().user("1");
        // One setting is set to 0 before the screen loads, so that loading is also shown to turn a
        // switch off; `switch_prophcalls` shows this key.
        sara.notificationSettings.put("promotions_phonecalls_notifications", 0);
        MainActivity main = home(R.id.profilelayout);
        Notificationssetting screen = fromProfile(main, R.id.notilayout, Notificationssetting.class);
        // `switch_push` being checked is taken as the sign that the stored settings have arrived.
        waitFor("the settings", () -> sw(screen, R.id.switch_push).isChecked());
        assertFalse(sw(screen, R.id.switch_prophcalls).isChecked());
        flip(screen, R.id.switch_email);
        flip(screen, R.id.switch_prophcalls);
        click(screen, R.id.save);
        waitFor("the saved settings", screen::isFinishing);
        // Flipping `switch_email` off and `switch_prophcalls` on saves 0 and 1 under these keys.
        assertEquals(0, (int) sara.notificationSettings.get("messages_email_notifications"));
        assertEquals(1, (int) sara.notificationSettings.get("promotions_phonecalls_notifications"));

        Notificationssetting reopened = fromProfile(main, R.id.notilayout, Notificationssetting.class);
        waitFor("the settings", () -> sw(reopened, R.id.switch_prophcalls).isChecked());
        assertFalse(sw(reopened, R.id.switch_email).isChecked());
        // The four switches that were not touched must still read as on after the reload.
        for (int id : new int[]{R.id.switch_push, R.id.switch_propush, R.id.switch_proemail, R.id.switch_protextmsg}) assertTrue(sw(reopened, id).isChecked());
    }

    /**
     * Checks Sara's details, then adds one category on the preferences screen and checks what the
     * server stores.
     */
    @Test
    public void personalInformationAndPreferences() {
        signIn(SARA, PASSWORD);
        MainActivity main = home(R.id.profilelayout);
        Personainformation info = fromProfile(main, R.id.perinfolayout, Personainformation.class);
        waitFor("Sara's details", () -> text(info, R.id.firstname).equals("Sara"));
        click(info, R.id.categorieslayout);
        Prefrances prefs = launch(Prefrances.class, opens(Prefrances.class, waitForStart(info)));
        RecyclerView list = prefs.findViewById(R.id.prflist_recyclerview);
        waitFor("the categories", () -> count(list) == state().categories.size());
        ((View) withText(expand(list), "Musicians").getParent()).performClick();
        click(prefs, R.id.finishlayout);
        Intent back = opens(MainActivity.class, waitForStart(prefs));
        assertTrue(state().userByEmail(SARA).preferences.containsAll(Arrays.asList("11", "12", "21", "31", "41")));
        // Exactly five ids with all five present means the pick was added and no id was stored
        // twice.
        assertEquals(5, state().userByEmail(SARA).preferences.size());                 // each id once
        MainActivity again = launch(MainActivity.class, back);
        // `MainActivity` started from the preferences screen's `Intent` opens on page 4.
        assertEquals(4, ((ViewPager) again.findViewById(R.id.viewpagger)).getCurrentItem());
    }

    /**
     * Checks that choosing Arabic saves the language on the server and on the device and restarts
     * `MainActivity` with Arabic text.
     */
    @Test
    public void languageRestartsTheAppInArabic() {
        signIn(SARA, PASSWORD);
        MainActivity main = home(R.id.profilelayout);
        LanguagePrefrances screen = fromProfile(main, R.id.language_preference, LanguagePrefrances.class);
        click(screen, R.id.sel_arabic);
        click(screen, R.id.save);
        Intent restart = opens(MainActivity.class, waitForStart(screen));
        // The language is stored both on the server record and in the `pref_lang` shared
        // preference.
        assertEquals("ar", state().userByEmail(SARA).language);
        assertEquals("ar", SharedPreferenceHelper.get("pref_lang"));
        MainActivity again = launch(MainActivity.class, restart);
        click(again, R.id.myvideoslayout);
        // The first status tab must no longer read "Pending" once the restarted activity uses the
        // new language.
        assertNotEquals("Pending", statusTabs(again).getTabAt(0).getText().toString());
        assertNotNull(withText(again.getWindow().getDecorView(), "فيديوهاتي"));       // the tab's word
        click(again, R.id.profilelayout);
        assertNotNull(withText(again.getWindow().getDecorView(), "تسجيل الخروج"));    // a layout's label
    }

    /**
     * Covers the invite link and its share, the help and feedback forms, the policy and terms
     * pages, and logging out.
     */
    @Test
    public void inviteHelpFeedbackPagesAndLogOut() {
        signIn(SARA, PASSWORD);
        State.User sara = state().userByEmail(SARA);
        MainActivity main = home(R.id.profilelayout);
        Invitefriend invite = fromProfile(main, R.id.invitefriendlayout, Invitefriend.class);
        String link = text(invite, R.id.linktext);
        // The shown invite link must end with `ref=` followed by Sara's referral code.
        assertTrue(link, link.endsWith("ref=" + sara.referralCode));
        click(invite, R.id.linkimg);
        // `Intent.createChooser` places the share `Intent` under `EXTRA_INTENT`, so the text being
        // shared is read from there.
        Intent share = waitForStart(invite).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(link, share.getStringExtra(Intent.EXTRA_TEXT));

        Gethelp help = fromProfile(main, R.id.gethelplayout, Gethelp.class);
        flip(help, R.id.switch_account);
        click(help, R.id.save);
        // Tapping `actiontext` confirms the help request; the screen only finishes after this
        // confirmation.
        tap(R.id.actiontext);
        waitFor("the help request sent", help::isFinishing);
        Givefeedback feedback = fromProfile(main, R.id.givefeedbacklayout, Givefeedback.class);
        flip(feedback, R.id.switch_repbug);
        type(feedback, R.id.tellusmorm, "The app closes when I rotate it.");
        click(feedback, R.id.save);
        tap(R.id.actiontext);
        waitFor("the feedback sent", feedback::isFinishing);
        // Two records in all means none are seeded and each form stored one; they are kept in the
        // order the forms were sent.
        assertEquals(2, state().feedback.size());
        State.Feedback first = state().feedback.get(0), second = state().feedback.get(1);
        // The help form stores type `help` with the chosen switch's topic, `account`, for user 1.
        assertEquals("1 help account", first.userId + " " + first.type + " " + first.feedbackFor);
        assertEquals("feedback report a bug The app closes when I rotate it.", second.type + " " + second.feedbackFor + " " + second.message);

        click(main, R.id.privacypolicylayout);
        // Privacy and terms are only checked to start their screens; they are not launched.
        opens(Privcypolicy.class, waitForStart(main));
        click(main, R.id.termsofservlayout);
        opens(Termsansconditions.class, waitForStart(main));

        // log out: the session goes and Welcome opens
        click(main, R.id.logoutlayout);
        // The logout row opens a dialog whose `logout` button confirms.
        tap(R.id.logout);
        opens(Welcome.class, waitForStart(main));
        // The concatenation equals "" only when both stored values are empty strings.
        assertEquals("", SharedPreferenceHelper.get("UserId") + SharedPreferenceHelper.get("usertype"));
    }

    /**
     * Checks that a celebrity can switch to the customer view and back, with the `viewas`
     * preference following each switch.
     */
    @Test
    public void celebritySwitchesBetweenCelebrityAndCustomerView() {
        // Signing in as this user must start `Celebritydashboard` rather than `MainActivity`.
        opens(Celebritydashboard.class, signIn("nadia@example.com", PASSWORD));
        Celebritydashboard dash = launch(Celebritydashboard.class, new Intent(RuntimeEnvironment.getApplication(), Celebritydashboard.class).putExtra("record_session", "1"));
        click(dash, R.id.profilelayout);
        // The `switch_user` control is only shown once the dashboard's profile page is on screen.
        waitFor("the switch", () -> dash.findViewById(R.id.switch_user).isShown());
        click(dash, R.id.switch_user);
        MainActivity main = launch(MainActivity.class, opens(MainActivity.class, waitForStart(dash)));
        assertEquals(main.getString(R.string.customer), SharedPreferenceHelper.get("viewas"));
        click(main, R.id.profilelayout);
        // In the customer view, the profile's `viewtext` offers the celebrity view as the way
        // back.
        assertEquals(main.getString(R.string.cele_view), text(main, R.id.viewtext));
        click(main, R.id.switch_user);
        opens(Celebritydashboard.class, waitForStart(main));
        assertEquals(main.getString(R.string.celebrity), SharedPreferenceHelper.get("viewas"));
    }

    /**
     * Checks the change password screen's field validation and then the server's answer to a wrong
     * and a correct current password.
     */
    @Test
    public void changePasswordChecksItsFieldsThenSavesTheNewOne() {
        signIn(SARA, PASSWORD);
        Changepassword screen = fromProfile(home(R.id.profilelayout), R.id.cngpasslayout, Changepassword.class);
        // Each row gives current, new and confirm input followed by the expected errors; for
        // example, "abc1"/"abc2" fails the length check on the new field and the match check on
        // the confirm field.
        String[][] cases = {
                // current, new, confirm -> the three error texts ("" = none shown)
                {"", "", "", str(R.string.currentpass), str(R.string.newpass), str(R.string.confirmpas)},
                {PASSWORD, "abc1", "abc2", "", str(R.string.passlength), str(R.string.passnotmatch)},
                {PASSWORD, "lettersonly", "lettersonly", "", str(R.string.passval), ""},
                {PASSWORD, "Newpass123", "Newpass124", "", "", str(R.string.passnotmatch)},
        };
        // The three error views, in the order of columns 3 to 5 of each case.
        int[] errors = {R.id.errorcurrentpass, R.id.errornewpass, R.id.errorconfirmpass};
        // The newest dialog is recorded now, so that no new dialog after the cases shows none of
        // them reached the server.
        Dialog before = ShadowDialog.getLatestDialog();
        for (String[] c : cases) {
            type(screen, R.id.currentpassword, c[0]);
            type(screen, R.id.new_password, c[1]);
            type(screen, R.id.confirm_password, c[2]);
            click(screen, R.id.save);
            for (int k = 0; k < 3; k++) {
                TextView error = screen.findViewById(errors[k]);
                // An error view counts as "" unless it is `VISIBLE`, and the joined inputs name
                // the failing case.
                assertEquals(String.join("|", c), c[3 + k], error.getVisibility() == View.VISIBLE ? error.getText().toString() : "");
            }
        }
        assertSame("nothing sent", before, ShadowDialog.getLatestDialog());
        // a wrong current password passes the checks; the stand-in refuses it and the screen stays
        type(screen, R.id.currentpassword, "Wrongpass1");
        type(screen, R.id.confirm_password, "Newpass123");
        click(screen, R.id.save);
        // The server refuses the wrong current password: a `fail` title appears, and the stored
        // password stays the same.
        assertEquals(str(R.string.fail), dialogText(R.id.title));
        tap(R.id.actiontext);
        assertFalse(screen.isFinishing());
        assertEquals(PASSWORD, state().userByEmail(SARA).password);

        // Only the current password is retyped; the new and confirm fields still hold
        // "Newpass123".
        type(screen, R.id.currentpassword, PASSWORD);
        click(screen, R.id.save);
        assertEquals(str(R.string.success), dialogText(R.id.title));
        tap(R.id.actiontext);
        waitFor("the screen closed", screen::isFinishing);
        assertEquals("Newpass123", state().userByEmail(SARA).password);
    }

    /**
     * Checks that saving is blocked when every message channel is off or every promotion channel
     * is off.
     */
    @Test
    public void notificationSettingsNeedAMessageAndAPromotionChannel() {
        signIn(SARA, PASSWORD);
        Notificationssetting screen = fromProfile(home(R.id.profilelayout), R.id.notilayout, Notificationssetting.class);
        waitFor("the settings", () -> sw(screen, R.id.switch_push).isChecked());
        flip(screen, R.id.switch_push);
        // With push and email both off, no message channel is left on, which brings up
        // `messages_validation` on save.
        flip(screen, R.id.switch_email);
        click(screen, R.id.save);
        assertEquals(str(R.string.messages_validation), dialogText(R.id.message));
        tap(R.id.actiontext);
        flip(screen, R.id.switch_email);
        // Email is turned back on and all four promotion switches off, so the promotion rule is
        // now the only one broken.
        for (int id : new int[]{R.id.switch_propush, R.id.switch_proemail, R.id.switch_protextmsg, R.id.switch_prophcalls}) flip(screen, id);
        click(screen, R.id.save);
        assertEquals(str(R.string.pro_tipsvalidation), dialogText(R.id.message));
        tap(R.id.actiontext);
        assertFalse(screen.isFinishing());
        // Neither attempt saved anything: no stored setting became 0 and the screen stays open.
        assertFalse(state().user("1").notificationSettings.containsValue(0));
    }

    /** What the stand-in holds. */
    private static State state() {
        // Each check against server data goes through this state.
        return ApiServer.state();
    }
}
