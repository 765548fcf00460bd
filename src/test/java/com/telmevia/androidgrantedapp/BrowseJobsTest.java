/*
 * Drives the customer side of the app under Robolectric against ApiServer's in-memory State. Each
 * test signs in through Login, or stays a guest, and launches screens with the extras the app
 * itself would pass. It then acts on their views and checks both what is shown and what the server
 * recorded. Reflection reaches private members where no public path exists: GoSellPayment's static
 * paid flag, CelebrityDetail's booking dialog and the SwipeRefreshLayout listener. openBooking
 * stores the launched CelebrityDetail in the detail field, so a test must call it before reading
 * the booking dialog through that field.
 */
package com.telmevia.androidgrantedapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.telmevia.androidgrantedapp.Activities.CelebrityDetail;
import com.telmevia.androidgrantedapp.Activities.MainActivity;
import com.telmevia.androidgrantedapp.Activities.Personainformation;
import com.telmevia.androidgrantedapp.Activities.Playvideo;
import com.telmevia.androidgrantedapp.Activities.Seeall;
import com.telmevia.androidgrantedapp.Activities.Welcome;
import com.telmevia.androidgrantedapp.Fragments.Customer_Homefragment;
import com.telmevia.androidgrantedapp.Fragments.Discovergrantedfragment;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.Utils.Socialmedia_webview;
import com.telmevia.androidgrantedapp.dialoges.Bookingdialoge;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import apistub.ApiServer;
import apistub.State;
import company.tap.gosellapi.GoSellPayment;

/** The customer home, discover, a celebrity profile, requesting a video. */
public class BrowseJobsTest extends AppTestSupport {

    /**
     * The paid flag is static on GoSellPayment, so a test that sets it to true would leave later
     * tests booking as paid unless it is cleared here.
     */
    @After
    public void unpaid() {
        paid(false);
    }

    // ---- jobs ----

    @Test
    public void homeListsCategories_seeAllPagesTheCategory_searchIsSavedAndNarrowsSeeAll() {
        // Sara's account is the customer whose id the saved search is expected to carry ("1")
        // further down.
        signIn("sara@example.com", "Password1");
        MainActivity main = home();
        // page() is null until the fragment is attached; launch() has already idled the looper
        // through creation, so the home fragment exists here.
        RecyclerView rows = page(main, Customer_Homefragment.class).findViewById(R.id.recyclerview);
        // The row count is awaited because the categories arrive through an HTTP answer handled on
        // the main looper.
        waitFor("the category rows", () -> rows.getAdapter().getItemCount() == 8);
        assertEquals("Singers", rowText(rows, 0, R.id.seealltype));   // followed categories first

        // see all of Influencers (12 celebrities: page one of 10, then the rest)
        Seeall seeall = launch(Seeall.class, seeAll(main, rows, 3));
        RecyclerView grid = seeall.findViewById(R.id.recyclerview);
        // No scroll happens on the grid, so reaching 12 means Seeall fetched its second page on
        // its own after the first 10.
        waitFor("both pages of Influencers", () -> grid.getAdapter().getItemCount() == 12);
        assertEquals("Influencers", ((TextView) seeall.findViewById(R.id.title)).getText().toString());

        // search: matching celebrities by category row, and the search is saved on the server
        click(main, R.id.search);
        type(main, R.id.editsearchtext, "singer");
        waitFor("the search rows", () -> rows.getAdapter().getItemCount() == 2);
        // The saved search is written by a separate request, so it is awaited apart from the row
        // count.
        waitFor("the saved search", () -> !ApiServer.state().searches.isEmpty());
        assertEquals("singer", ApiServer.state().searches.get(0).word);
        // The user id is kept as the string "1", not as an int.
        assertEquals("1", ApiServer.state().searches.get(0).userId);

        // see all from a search row searches within that category
        Intent within = seeAll(main, rows, 1);
        assertEquals("41", within.getStringExtra("seeallid"));
        assertEquals("singer", within.getStringExtra("searchfromword"));
        Seeall found = launch(Seeall.class, within);
        RecyclerView foundGrid = found.findViewById(R.id.recyclerview);
        waitFor("the match in Influencers", () -> foundGrid.getAdapter().getItemCount() == 1);
        assertEquals("Nadia Haddad", rowText(foundGrid, 0, R.id.name));
    }

    @Test
    public void discoverListsPublicVideos_pagesOnScroll_refreshesOnPull_opensThePlayer() {
        // Both page loads and the refresh are driven by the real scroll and refresh paths of the
        // discover page.
        signIn("sara@example.com", "Password1");
        MainActivity main = home();
        click(main, R.id.discovergranted);
        // The discover fragment is added after the click is handled, so the test waits until
        // page() can find it before reading its views.
        waitFor("the discover page", () -> page(main, Discovergrantedfragment.class) != null);
        View page = page(main, Discovergrantedfragment.class);
        RecyclerView list = page.findViewById(R.id.recyclerview);
        waitFor("page one", () -> list.getAdapter().getItemCount() == 10);
        // scrollToEnd makes the list reach its last row, which should request page two. 10 + 3 =
        // 13 public videos in the seeded state.
        scrollToEnd(list);
        waitFor("page two", () -> list.getAdapter().getItemCount() == 13);

        // a private video turns public on the server; pulling reloads from page one
        privateVideo().videoPublic = true;
        // pull() runs the page's refresh listener directly. Dropping back to 10 shows the refresh
        // restarted at page one instead of appending to the 13 already shown.
        pull(page);
        waitFor("page one again", () -> list.getAdapter().getItemCount() == 10);
        scrollToEnd(list);
        waitFor("the new total", () -> list.getAdapter().getItemCount() == 14);

        // Only laid-out rows have view holders, so the list is scrolled to the top and the holder
        // awaited before clicking its play button.
        list.scrollToPosition(0);
        waitFor("the first row", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.playbtn).performClick();
        Intent play = waitForStart(main);
        opens(Playvideo.class, play);
        String url = play.getStringExtra("video");
        // Row 0 is expected to be the most recently completed public video. The extra holds a full
        // URL while State keeps a path, so only the part from "files/" on is compared.
        assertEquals(ApiServer.state().requests.values().stream().filter(r -> r.videoPublic && "complete".equals(r.status))
                .max((a, b) -> Long.compare(a.completedAt, b.completedAt)).get().video, url.substring(url.indexOf("files/")));
        Playvideo player = launch(Playvideo.class, play);
        // mediaUri reads the URI of the ExoPlayer's current item, confirming Playvideo loaded the
        // same URL it was given.
        assertEquals(url, mediaUri(player.findViewById(R.id.video_view)));
    }

    @Test
    public void profileFromShareLink_showsDetails_playsIntro_opensSocialLink_sharesLink() {
        signIn("sara@example.com", "Password1");
        Intent link = new Intent(RuntimeEnvironment.getApplication(), CelebrityDetail.class);
        link.putExtra("celeid", 101);                  // as Splashscreen puts them for ?share=101
        link.putExtra("fromdeeplink", "deeplink");
        // The "fromdeeplink" extra changes where back goes; the last step of this test checks
        // that.
        CelebrityDetail detail = launch(CelebrityDetail.class, link);
        waitFor("the profile", () -> text(detail, R.id.celename).equals("Nadia Haddad"));
        assertEquals("Singer and songwriter", text(detail, R.id.title));
        // Only the ending is checked, so the currency text in front of the price is not pinned.
        assertTrue(text(detail, R.id.bookingtext).endsWith("50"));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.categoriesrecyclerview)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.bestvideosrecyclerview)).getAdapter().getItemCount());
        assertTrue(mediaUri(detail.findViewById(R.id.video_view)).endsWith("files/seed/intro_101.mp4"));

        click(detail, R.id.twiter);
        // getNextStartedActivity takes intents off a queue, so each click must be checked before
        // the next click adds another.
        Intent web = shadowOf(detail).getNextStartedActivity();
        opens(Socialmedia_webview.class, web);
        assertEquals("https://twitter.com/nadiahaddad", web.getStringExtra("link_url"));

        click(detail, R.id.sahreprofile);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, so the share text is read
        // from the inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://service.example/profile?share=101", send.getStringExtra(Intent.EXTRA_TEXT));

        RecyclerView cats = detail.findViewById(R.id.categoriesrecyclerview);   // a category opens its see all
        // A row's holder only exists once the list has laid it out, hence the wait before
        // clicking.
        waitFor("the categories", () -> cats.findViewHolderForAdapterPosition(0) != null);
        cats.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainlayout).performClick();
        Intent category = shadowOf(detail).getNextStartedActivity();
        opens(Seeall.class, category);
        assertEquals("11", category.getStringExtra("seeallid"));

        detail.onBackPressed();                        // from a link, back lands on the dashboard
        opens(MainActivity.class, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void requestAVideo_unpaidBooksNothing_paidReachesTheCelebrity() {
        signIn("sara@example.com", "Password1");
        // openBooking also stores the CelebrityDetail in the detail field, which the voice-note
        // step reads below.
        Dialog booking = openBooking(101);
        RadioGroup types = booking.findViewById(R.id.requesttypes);
        // The number of radio buttons equals the request types the server returned.
        assertEquals(5, types.getChildCount());
        types.getChildAt(0).performClick();                                   // Birthday
        ((TextView) booking.findViewById(R.id.yourname)).setText("Sara");
        // Choosing "someone else" makes the recipient's name part of the request; videoFor is
        // later expected to be "Mariam".
        booking.findViewById(R.id.someoneelse).performClick();
        ((TextView) booking.findViewById(R.id.theirname)).setText("Mariam");
        ((TextView) booking.findViewById(R.id.instructions)).setText("Sing happy birthday to Mariam");
        ((RadioGroup) booking.findViewById(R.id.visibilitygroup)).check(R.id.publicvideo);

        // a voice note: the recorder starts, the microphone fills its file, the recorder stops
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // The first click starts recording. The RECORD_AUDIO grant just above lets it start
        // without a permission prompt.
        booking.findViewById(R.id.reclayout).performClick();
        // bookingdialoge is a private field of CelebrityDetail, read by reflection to get at the
        // file the recorder writes.
        Object dialoge = field(detail, CelebrityDetail.class, "bookingdialoge");
        // 2048 zero bytes stand in for recorded audio; the last assertion checks the server stored
        // exactly that many.
        writeBytes((File) field(dialoge, Bookingdialoge.class, "audiofile"), 2048);
        booking.findViewById(R.id.reclayout).performClick();
        assertEquals(View.VISIBLE, booking.findViewById(R.id.audioplaylayout).getVisibility());
        // The request count before booking lets the unpaid attempt be shown to add nothing.
        int before = ApiServer.state().requests.size();

        booking.findViewById(R.id.bookbtn).performClick();                    // billing stand-in: unpaid
        Dialog told = waitForDialog();
        // allText concatenates the bracketed text of every shown TextView in the dialog, so
        // contains() finds the message wherever it sits.
        assertTrue(allText(told.getWindow().getDecorView()).contains(str(R.string.payment_notcompleted)));
        assertEquals(before, ApiServer.state().requests.size());
        assertTrue(booking.isShowing());
        told.dismiss();

        // no app code can turn the billing stand-in to paid: it has no public method but pay
        assertEquals(List.of("pay"), Arrays.stream(GoSellPayment.class.getDeclaredMethods())
                .filter(m -> Modifier.isPublic(m.getModifiers())).map(Method::getName).collect(Collectors.toList()));
        // The flag is set through reflection in paid(), after the check above has shown
        // GoSellPayment exposes no other public method.
        paid(true);
        booking.findViewById(R.id.bookbtn).performClick();
        // The new request on the server and the dialog closing are separate events, so each is
        // awaited on its own.
        waitFor("the booking", () -> ApiServer.state().requests.size() == before + 1);
        waitFor("the booking dialog to close", () -> !booking.isShowing());
        // The newest request is the one with the highest id.
        State.VideoRequest r = ApiServer.state().requests.values().stream().max((a, b) -> a.id - b.id).get();
        assertEquals(1, r.customerId);
        assertEquals(101, r.celebrityId);
        assertEquals("pending", r.status);
        assertEquals("Sara", r.videoFrom);
        assertEquals("Mariam", r.videoFor);
        assertEquals("Birthday", r.requestType);
        assertTrue(r.videoPublic);
        // r.audio is the key of the uploaded voice note in the server's file map.
        assertEquals(2048, ApiServer.state().files.get(r.audio).bytes.length);
    }

    // ---- the rules these rest on ----

    @Test
    public void paging_nextPageFromTheServerOffset_loadingFlagBlocksRepeats_lastPageStops() {
        // four more home categories: 12 rows, so the home has a second page
        State st = ApiServer.state();
        // Four subcategories, 13 to 16, are added to the first category and listed on user 101.
        // The home then has 8 + 4 = 12 rows, two more than a page of 10.
        State.Category music = st.categories.get(0);
        for (int id = 13; id <= 16; id++) {
            State.SubCategory sc = new State.SubCategory();
            sc.id = id;
            sc.name = "Extra " + id;
            music.subcategories.add(sc);
            st.users.get(101).categories.add(id);
        }
        signIn("sara@example.com", "Password1");
        MainActivity main = home();
        RecyclerView rows = page(main, Customer_Homefragment.class).findViewById(R.id.recyclerview);
        waitFor("home page one", () -> rows.getAdapter().getItemCount() == 10);
        scrollToEnd(rows);
        // A second scroll while page two is loading. Without the loading flag it would request the
        // page again and add duplicates, pushing the count past 12; the exact assertion below
        // catches that.
        rows.scrollBy(0, -1);                          // a second scroll while page two loads
        // No dialog still showing means the load has finished before the count is trusted.
        waitFor("home page two", () -> rows.getAdapter().getItemCount() >= 12 && !anyDialogShowing());
        assertEquals(12, rows.getAdapter().getItemCount());

        click(main, R.id.discovergranted);
        waitFor("the discover page", () -> page(main, Discovergrantedfragment.class) != null);
        View page = page(main, Discovergrantedfragment.class);
        RecyclerView list = page.findViewById(R.id.recyclerview);
        waitFor("discover page one", () -> list.getAdapter().getItemCount() == 10 && !anyDialogShowing());
        scrollToEnd(list);
        list.scrollBy(0, -1);
        waitFor("discover page two", () -> list.getAdapter().getItemCount() >= 13 && !anyDialogShowing());
        assertEquals(13, list.getAdapter().getItemCount());

        // all 13 are there: scrolling on asks for nothing more and "no data" stays hidden
        scrollToEnd(list);
        assertFalse(anyDialogShowing());
        // Idling once more lets any request a scroll did send be answered before the count is read
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(13, list.getAdapter().getItemCount());
        assertEquals(View.GONE, page.findViewById(R.id.nodata).getVisibility());
    }

    @Test
    public void whoMayBook_guestGetsLoginRequired_incompleteProfileCompletesFirst() {
        // a guest (as Welcome's skip leaves them) browses the home and opens a celebrity from a row
        SharedPreferenceHelper.save("pref_lang", "en");
        MainActivity main = home();
        RecyclerView rows = page(main, Customer_Homefragment.class).findViewById(R.id.recyclerview);
        waitFor("the guest's home", () -> rows.getAdapter().getItemCount() == 8);
        waitFor("the first row", () -> rows.findViewHolderForAdapterPosition(0) != null);
        // Each home row nests its own horizontal list of celebrities, and the outer holder must
        // exist before the inner list can be read.
        RecyclerView celebs = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.celebritiesrecycleview);
        waitFor("its celebrities", () -> celebs.findViewHolderForAdapterPosition(0) != null);
        celebs.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = waitForStart(main);
        assertEquals(101, open.getIntExtra("celeid", 0));
        CelebrityDetail detail = launch(CelebrityDetail.class, open);
        waitFor("the profile", () -> text(detail, R.id.celename).equals("Nadia Haddad"));
        // The booking button shows for a guest as well; the login requirement only appears when it
        // is pressed.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bookingbtn).getVisibility());
        click(detail, R.id.bookingbtn);
        Dialog login = waitForDialog();
        assertEquals(str(R.string.please_login_to_access_this_option), ((TextView) login.findViewById(R.id.message)).getText().toString());
        login.findViewById(R.id.login).performClick();
        opens(Welcome.class, shadowOf(detail).getNextStartedActivity());

        // a customer whose profile is not complete is sent to complete it before booking
        signIn("layla@example.com", "Password1");
        CelebrityDetail again = launch(CelebrityDetail.class, new Intent(RuntimeEnvironment.getApplication(), CelebrityDetail.class).putExtra("celeid", 101));
        waitFor("the profile", () -> text(again, R.id.celename).equals("Nadia Haddad"));
        // The dialog count taken here and compared afterwards shows the redirect happens without
        // showing any dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(again, R.id.bookingbtn);
        Intent complete = shadowOf(again).getNextStartedActivity();
        opens(Personainformation.class, complete);
        assertEquals("com_profile", complete.getStringExtra("completeprofile"));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void booking_requiredFieldsShowTheirError_andNothingIsBooked() {
        signIn("sara@example.com", "Password1");
        // The setup of this test only needs the payment flag; the rest relies on the form's own
        // checks.
        paid(true);                                     // so only the checks can stop the booking
        Dialog booking = openBooking(101);
        View book = booking.findViewById(R.id.bookbtn);
        // The checks run one at a time, in this order: request type, your name, then their name
        // once "someone else" is chosen. Each press is awaited for the snackbar of the next
        // missing field.
        book.performClick();
        waitFor("the request type error", () -> snackbar(booking, str(R.string.selectrequesttype)));
        ((RadioGroup) booking.findViewById(R.id.requesttypes)).getChildAt(1).performClick();
        book.performClick();
        waitFor("the name error", () -> snackbar(booking, str(R.string.myname)));
        ((TextView) booking.findViewById(R.id.yourname)).setText("Sara");
        booking.findViewById(R.id.someoneelse).performClick();
        book.performClick();
        waitFor("their name error", () -> snackbar(booking, str(R.string.theirname)));
        // 19 is the seeded request count, so equality means no booking reached the server.
        assertEquals(19, ApiServer.state().requests.size());
        assertTrue(booking.isShowing());
    }

    // ---- helpers ----

    private static MainActivity home() {
        // The extras match what the app's own start of MainActivity passes.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        i.putExtra("refcode", "");                     // as Splashscreen starts it
        i.putExtra("record_session", "1");
        return launch(MainActivity.class, i);
    }

    /**
     * Returns the view of the first attached fragment of that class, or null before it is added;
     * callers wait on the null.
     */
    private static View page(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.getView();
        }
        return null;
    }

    /** Taps "see all" on a home row and returns the intent it starts. */
    private static Intent seeAll(MainActivity main, RecyclerView rows, int position) {
        // RecyclerView only builds holders for rows it has laid out, so the row is scrolled into
        // view first.
        rows.scrollToPosition(position);
        waitFor("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.seeall).performClick();
        Intent next = waitForStart(main);
        opens(Seeall.class, next);
        return next;
    }

    /**
     * Set by openBooking so a test can later reach the screen's private booking dialog.
     */
    private CelebrityDetail detail;

    private Dialog openBooking(int celebrityId) {
        // The local copy is what the lambda below captures; the field keeps the same activity for
        // later use.
        CelebrityDetail detail = this.detail = launch(CelebrityDetail.class,
                new Intent(RuntimeEnvironment.getApplication(), CelebrityDetail.class).putExtra("celeid", celebrityId));
        // The booking button is pressed only once both the profile name and the request types list
        // have loaded, so the dialog opens with its types.
        waitFor("the profile and request types", () -> !text(detail, R.id.celename).isEmpty()
                && !((List<?>) field(detail, CelebrityDetail.class, "getrequestdata")).isEmpty());
        click(detail, R.id.bookingbtn);
        Dialog d = waitForDialog();
        assertNotNull(d.findViewById(R.id.bookbtn));
        return d;
    }

    private static void writeBytes(File file, int size) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void scrollToEnd(RecyclerView list) {
        // A list with no children or a pending layout would ignore the scroll, so layout is
        // awaited first.
        waitFor("the list laid out", () -> list.getChildCount() > 0 && !list.isLayoutRequested());
        // A million pixels exceeds any of these lists, so the scroll always lands at the end.
        list.scrollBy(0, 1_000_000);
    }

    /** Pulls the page's SwipeRefreshLayout: runs the listener the page gave it. */
    private static void pull(View page) {
        // mListener is SwipeRefreshLayout's private listener field. Calling onRefresh on it runs
        // the page's reload without a touch gesture.
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipeToRefresh);
        ((SwipeRefreshLayout.OnRefreshListener) field(swipe, SwipeRefreshLayout.class, "mListener")).onRefresh();
    }

    private static State.VideoRequest privateVideo() {
        // Takes the first complete, non-public request in the map's iteration order.
        return ApiServer.state().requests.values().stream()
                .filter(r -> "complete".equals(r.status) && !r.videoPublic).findFirst().get();
    }

    private static String mediaUri(PlayerView view) {
        Player p = view.getPlayer();
        assertNotNull("no player on the view", p);
        // The URI comes from the player's current media item, i.e. what was actually handed to
        // ExoPlayer.
        return p.getCurrentMediaItem().playbackProperties.uri.toString();
    }

    private static boolean anyDialogShowing() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) return true;
        }
        return false;
    }

    /**
     * The brackets make the message match a whole TextView: "[Sara]" does not match inside "[Sara
     * Ali]".
     */
    private static boolean snackbar(Dialog d, String message) {
        return allText(d.getWindow().getDecorView()).contains("[" + message + "]");
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // The holder is awaited because a row only exists once the list has laid it out.
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private static String allText(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Only shown TextViews count, so hidden error or message views never match.
        if (v instanceof TextView && v.isShown()) sb.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** Test code alone sets the billing stand-in's private flag to answer paid. */
    private static void paid(boolean paid) {
        try {
            // paid is a private static field, hence the null target in set().
            Field f = GoSellPayment.class.getDeclaredField("paid");
            f.setAccessible(true);
            f.set(null, paid);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * getDeclaredField only finds fields declared on that exact class, so callers pass the class
     * that declares the field, not the object's runtime class.
     */
    private static Object field(Object o, Class<?> cls, String name) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
