/*
 * Runs the celebrity's jobs as the seeded user NADIA against ApiServer's State. Tests first edit
 * State's live objects (timestamps, statuses, lists), then sign in and open Celebritydashboard or
 * a single screen with the extras the app would give. They act on the views and afterwards read
 * the same objects to see what the server applied. Dashboard pages are found by the view pager's
 * "android:switcher:<pager id>:<position>" fragment tags, nested one level for the progress and
 * video tabs. Results of activities started for a result are handed back with answer(), and
 * recording is simulated by writing seeded random bytes into the recorder's file.
 */
package com.telmevia.androidgrantedapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.google.android.material.tabs.TabLayout;
import com.telmevia.androidgrantedapp.Activities.Addbank_information;
import com.telmevia.androidgrantedapp.Activities.Celebritydashboard;
import com.telmevia.androidgrantedapp.Activities.Edittimelinevideos;
import com.telmevia.androidgrantedapp.Activities.Getaddtimeline_categories;
import com.telmevia.androidgrantedapp.Activities.MyVideodetail;
import com.telmevia.androidgrantedapp.Activities.PortrateActivity;
import com.telmevia.androidgrantedapp.Activities.Uploadvideo;
import com.telmevia.androidgrantedapp.Fragments.Addtimeline_fragment;
import com.telmevia.androidgrantedapp.Utils.BaseCameraActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.Random;
import java.util.function.Predicate;

import apistub.ApiServer;
import apistub.State;

/** The celebrity's jobs (progress, requests, recording and sending, timeline profile, bank account) against the API stand-in, as the seeded celebrity Nadia (101). */
public class CelebrityJobsTest extends AppTestSupport {

    /**
     * The seeded celebrity's user id; request and account lookups filter on it.
     */
    private static final int NADIA = 101;

    @Test
    public void homeShowsCountsAndChartByPeriod() throws Exception {
        // this week: both pending requests, one completion; February 2023: one completion
        long now = State.now() - 60;
        // nadias picks the nth of her requests with that status in map order. Changing its fields
        // changes what the server reports.
        nadias("pending", 0).created = now;
        nadias("pending", 1).created = now;
        nadias("complete", 0).completedAt = now;
        // Both timestamps fall in February 2023, the month picked on the monthly page below.
        nadias("complete", 1).created = epoch(2023, 2, 10);
        nadias("complete", 1).completedAt = epoch(2023, 2, 14);
        Celebritydashboard d = dashboard();

        // The progress page is a nested fragment that may not exist yet, so null is checked before
        // its text.
        waitFor("weekly figures", () -> progress(d, 0) != null && text(progress(d, 0), R.id.penreq).equals("2"));
        View weekly = progress(d, 0);
        assertEquals("$100", text(weekly, R.id.penammount));
        LineChart chart = weekly.findViewById(R.id.linechart);
        // One entry per day of the week: seven points.
        assertEquals(7, chart.getData().getDataSetByIndex(0).getEntries().size());   // a point a day
        // a tap on today's point, the week's top: its marker shows the amount
        int today = paidIndex(chart.getData());
        // Drawing into a bitmap-backed canvas makes the chart compute its content area. Until then
        // the viewport has no size and a touch cannot be mapped to a point.
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);   // lays out the content area that the tap is aimed at
        Field port = LineChart.class.getDeclaredField("viewPortHandler");
        port.setAccessible(true);
        ViewPortHandler vp = (ViewPortHandler) port.get(chart);
        // Seven points span six gaps, so point i sits at contentLeft + i/6 of the width; for
        // example index 3 lands halfway across. The top edge is aimed at because today's point is
        // the week's maximum.
        float x = vp.contentLeft() + today * vp.contentWidth() / 6, y = vp.contentTop();
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart make a tap, which highlights the nearest point. The second
        // draw renders the marker for it.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        chart.draw(canvas);
        // markerView is a private field of the chart, read by reflection to reach its text view.
        Field marker = LineChart.class.getDeclaredField("markerView");
        marker.setAccessible(true);
        assertEquals("$50.0", text(marker.get(chart), R.id.tvContent));

        tab(d, 1);
        waitFor("monthly page", () -> progress(d, 1) != null);
        View monthly = progress(d, 1);
        // pickMonth sets the picker to day 3 of the month and confirms it; DatePicker months are
        // zero-based, hence month - 1 there.
        pickMonth(monthly, 2023, 2);
        waitFor("February 2023", () -> text(monthly, R.id.selmonth).contains("2023") && text(monthly, R.id.videocompleted).equals("1"));
        assertEquals("1", text(monthly, R.id.receivedreq));
        // February 2023 has 28 days, so the monthly chart has 28 x labels.
        assertEquals(28, chart(monthly).getXValCount());

        tab(d, 2);
        // The wait uses the received total because the all-time page fills in after its own
        // request.
        waitFor("all-time figures", () -> progress(d, 2) != null && text(progress(d, 2), R.id.receivedreq).equals("6"));
        View all = progress(d, 2);
        assertEquals("2", text(all, R.id.penreq));
        assertEquals("3", text(all, R.id.videocompleted));
        assertEquals("1", text(all, R.id.videocancel));
    }

    @Test
    public void requestsByStatusDetailAndDecline() {
        State.VideoRequest johns = nadias("pending", 1);
        johns.paymentType = 1;   // a card payment: declining voids it as well
        Celebritydashboard d = dashboard();
        click(d, R.id.myvideoslayout);
        // Page 1 of the dashboard pager is the videos fragment. list() waits until its tab 0 shows
        // exactly two rows.
        Fragment videos = page(d.getSupportFragmentManager(), 1);
        RecyclerView pending = list(videos, 0, 2);

        // John's request opens; it is declined with a reason
        press(pending.getChildAt(1), R.id.mainlayout);
        MyVideodetail detail = launch(MyVideodetail.class, waitForStart(d));
        RecyclerView rows = detail.findViewById(R.id.recyclerview);
        // The detail list is expected to have three rows; row 2 holds the actions.
        waitFor("request rows", () -> rows.getChildCount() == 3);
        press(rows.getChildAt(2), R.id.declinevideo);
        // dialogWith waits for the showing dialog that contains the reason field.
        Dialog decline = dialogWith(R.id.declinereason);
        press(decline, R.id.decline);
        // An empty reason only shows the error; the request must stay pending until a reason is
        // given.
        assertEquals(View.VISIBLE, v(decline, R.id.erroemessage).getVisibility());
        set(decline, R.id.declinereason, "Sorry, I am travelling this week.");
        press(decline, R.id.decline);
        waitFor("declined", () -> johns.status.equals("cancelled"));
        // Voiding the card payment is awaited apart from the status, since the test does not
        // assume both change together.
        waitFor("the card payment voided", () -> johns.paymentVoided);
        assertEquals("Sorry, I am travelling this week.", johns.cancelReason);
        // The row is re-read after the update; row 2 then shows the declined marker.
        waitFor("declined row", () -> rows.getChildCount() == 3
                && rows.getChildAt(2).findViewById(R.id.reqdecline).getVisibility() == View.VISIBLE);
    }

    @Test
    public void recordAndSendRequestedVideo() throws Exception {
        State.VideoRequest omar = nadias("pending", 0);
        signIn("nadia@example.com", "Password1");
        // bookingid goes as a string while celebrityid is an int.
        MyVideodetail detail = launch(MyVideodetail.class, new Intent(app(), MyVideodetail.class)
                .putExtra("bookingid", String.valueOf(omar.id)).putExtra("celebrityid", NADIA).putExtra("status", "pending"));
        RecyclerView rows = detail.findViewById(R.id.recyclerview);
        waitFor("request rows", () -> rows.getChildCount() == 3);

        // permissions are asked for first; once granted the recorder opens
        press(rows.getChildAt(2), R.id.recordvideotext);
        // The permissions the screen asked for are granted in the shadow app, then the result is
        // delivered by hand. new int[n] is all zeros, which is PERMISSION_GRANTED.
        String[] asked = shadowOf(detail).getLastRequestedPermission().requestedPermissions;
        shadowOf(app()).grantPermissions(asked);
        detail.onRequestPermissionsResult(shadowOf(detail).getLastRequestedPermission().requestCode, asked, new int[asked.length]);
        // started() takes the next intent started for a result, here the recorder.
        Intent start = started(detail);
        assertEquals(1, start.getIntExtra("paymenttype", 0));
        // A 1 MiB clip; its random bytes are compared byte for byte with what the server stored at
        // the end.
        byte[] clip = clip(1024 * 1024);
        PortrateActivity camera = record(start, clip);

        // on to Uploadvideo (limit as a number): payment captured, then the video sent
        Intent preview = waitForStart(camera);
        // The limit arrives as an int extra; 60 seconds matches the "01:00" the recorder's timer
        // shows.
        assertEquals(60, preview.getIntExtra("videolimit", 0));
        Uploadvideo upload = launch(Uploadvideo.class, preview);
        click(upload, R.id.uploadvideo);
        // Both the status and the screen finishing are awaited, so the whole send, not just the
        // server write, has ended.
        waitFor("video sent", () -> omar.status.equals("complete") && upload.isFinishing());
        // The last two events in order: the acceptance (payment capture) before the video data.
        assertEquals("request_accepted", omar.events.get(omar.events.size() - 2).type);
        assertEquals("video_data", omar.events.get(omar.events.size() - 1).type);
        // Across all progress dialogs shown, the highest progress must reach 100.
        assertEquals(100, ShadowDialog.getShownDialogs().stream().filter(x -> x instanceof ProgressDialog)
                .mapToInt(x -> ((ProgressDialog) x).getProgress()).max().getAsInt());
        // Waits until no thread is running code of Uploadvideo's nested classes (names starting
        // "Uploadvideo$"). The progress poll therefore stops here rather than outliving the test.
        waitFor("the progress poll to end", () -> Thread.getAllStackTraces().values().stream().noneMatch(stack ->
                Arrays.stream(stack).anyMatch(f -> f.getClassName().startsWith(Uploadvideo.class.getName() + "$"))));
        assertArrayEquals(clip, ApiServer.state().files.get(omar.video).bytes);
    }

    @Test
    public void timelineProfileEdit() throws Exception {
        // Granting everything up front keeps every permission prompt out of this flow.
        shadowOf(app()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // nadia is the server's live user object; the assertions after the save read its fields
        // directly.
        State.User nadia = ApiServer.state().users.get(NADIA);
        Celebritydashboard d = dashboard();
        // The timeline button shows page 2 of the dashboard pager.
        click(d, R.id.addtimelineimg);
        View timeline = page(d.getSupportFragmentManager(), 2).getView();
        waitFor("profile", () -> text(timeline, R.id.celetitle).equals("Singer and songwriter"));

        // price (USD100 is id 5), title, description
        press(timeline, R.id.sel_priceover_layout);
        // wheelPick taps row 4 of the wheel's first column and submits.
        wheelPick(4);
        assertEquals("USD100", text(timeline, R.id.reqprice));
        set(timeline, R.id.celetitle, "Singer, songwriter and host");
        set(timeline, R.id.tellusmorm, "Birthday songs from Doha.");

        // categories: Football added in the picker, Singers removed here
        RecyclerView chips = timeline.findViewById(R.id.categoriesrecyclerview);
        // The last chip of the categories list is the add button.
        press(chips.getChildAt(chips.getChildCount() - 1), R.id.addlayout);
        Intent pick = started(d);
        Getaddtimeline_categories picker = launch(Getaddtimeline_categories.class, pick);
        // The picker's result is delivered to the dashboard, the activity that started it, and
        // reaches the timeline fragment through it.
        tapChip(picker.getWindow().getDecorView(), "Football");
        click(picker, R.id.finishlayout);
        answer(d, pick, shadowOf(picker).getResultIntent());
        // Tapping an existing chip in the timeline removes it, leaving the categories expected
        // below.
        tapChip(chips, "Singers");

        // profile picture: the gallery answers with a content URI
        press(timeline, R.id.profilepiclayout);
        waitFor("photo choices", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        Intent gallery = started(d);
        File picture = new File(app().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "portrait.jpg");
        // A real file is written so the path the cursor returns points at existing bytes.
        Files.write(picture.toPath(), clip(4096));
        Uri picked = Uri.parse("content://com.example.gallery/images/7");
        // The cursor answers a query on the picked content URI with the file's path in the DATA
        // column. That is how the app turns the gallery URI into a file.
        RoboCursor row = new RoboCursor();
        row.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
        row.setResults(new Object[][]{{picture.getAbsolutePath()}});
        shadowOf(app().getContentResolver()).setCursor(picked, row);
        answer(d, gallery, new Intent().setData(picked));

        // social: Facebook (first one missing) added, Twitter removed; save
        press(timeline, R.id.add_social);
        // Row 0 of the social wheel is expected to be Facebook, the first network not yet set.
        wheelPick(0);
        Dialog account = dialogWith(R.id.accountName);
        set(account, R.id.accountName, "nadia.sings.fb");
        press(account, R.id.add);
        // Removing Twitter is expected to save it as an empty string, not drop the key.
        press(timeline, R.id.close_twitter);
        press(timeline, R.id.savebtn);
        // the answer reaches the app only once the stand-in has applied the whole save
        waitFor("profile saved", () -> ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown.isShowing()
                && shown.findViewById(R.id.message) != null && text(shown, R.id.message).equals("Your profile has been saved.")));
        assertEquals("Singer, songwriter and host", nadia.title);
        assertEquals(5, nadia.priceId);
        assertEquals(Arrays.asList(21, 41), nadia.categories);
        assertEquals("nadia.sings.fb", nadia.social.get("facebook"));
        assertEquals("", nadia.social.get("twitter"));
        assertEquals("portrait.jpg", ApiServer.state().files.get(nadia.profileImg).originalName);

        // Edittimelinevideos loads it; new profile video, one best video removed and one added
        Edittimelinevideos edit = launch(Edittimelinevideos.class);
        waitFor("saved profile", () -> text(edit, R.id.celetitle).equals("Singer, songwriter and host"));
        // The second best video is kept because the first is removed below.
        int kept = nadia.bestVideos.get(1).id;
        click(edit, R.id.updateprofilevideo);
        // recorded() runs the recorder, lets it upload, and feeds its result back. The id extra is
        // the upload's key in ApiServer's uploads.
        Intent newProfileVideo = recorded(edit);
        RecyclerView best = edit.findViewById(R.id.bestvideosrecyclerview);
        press(best.getChildAt(0), R.id.imagelayout);
        // Idling lets the list rebind after the removal before its last row is read again.
        idle();
        // The last row of the best-videos list is the add-more row.
        press(best.getChildAt(best.getChildCount() - 1), R.id.addmore);
        Intent added = recorded(edit);
        click(edit, R.id.savebtn);
        // OK on the save's answer (and on any earlier answer still open) closes the screen
        waitFor("timeline saved and closed", () -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && shown.findViewById(R.id.actiontext) != null) shown.findViewById(R.id.actiontext).performClick();
            }
            return edit.isFinishing();
        });
        // The profile video is stored as the path of the upload the recorder made.
        assertEquals(ApiServer.state().uploads.get(newProfileVideo.getIntExtra("id", 0)).path, nadia.profileVideo);
        assertEquals(2, nadia.bestVideos.size());
        // The kept video stays first and the newly added one follows.
        assertEquals(kept, nadia.bestVideos.get(0).id);
        assertEquals(added.getIntExtra("id", 0), nadia.bestVideos.get(1).id);
    }

    /** Add-more asks for the camera first; once that is granted it records a best video, not the profile video. */
    @Test
    public void addMoreRecordsABestVideoOnceThePermissionsAreGranted() throws Exception {
        String[] needed = {Manifest.permission.INTERNET, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
        Celebritydashboard d = dashboard();
        click(d, R.id.addtimelineimg);
        Fragment timeline = page(d.getSupportFragmentManager(), 2);
        waitFor("profile", () -> text(timeline.getView(), R.id.celetitle).equals("Singer and songwriter"));
        // addmore is a private field of the fragment, read by reflection to press that exact
        // button.
        Field addmore = Addtimeline_fragment.class.getDeclaredField("addmore");   // the screen's own add-more button
        addmore.setAccessible(true);
        ((View) addmore.get(timeline)).performClick();
        shadowOf(app()).grantPermissions(needed);
        // The result goes to the fragment, which made the request; zeros mean every permission
        // granted.
        timeline.onRequestPermissionsResult(9012, needed, new int[needed.length]);   // the fragment's request code, all granted
        // The recorder is told to record a best video through the "video" extra.
        assertEquals("bestvideo", started(d).getStringExtra("video"));
    }

    /** A timeline with no best videos and no categories still offers to add both. */
    @Test
    public void emptyTimelineListsOfferToAdd() {
        State.User nadia = ApiServer.state().users.get(NADIA);
        // Both lists are emptied before the dashboard loads, so the server answers with none.
        nadia.bestVideos.clear();
        nadia.categories.clear();
        Celebritydashboard d = dashboard();
        click(d, R.id.addtimelineimg);
        View timeline = page(d.getSupportFragmentManager(), 2).getView();
        waitFor("profile", () -> text(timeline, R.id.celetitle).equals("Singer and songwriter"));
        RecyclerView best = timeline.findViewById(R.id.bestvideosrecyclerview), chips = timeline.findViewById(R.id.categoriesrecyclerview);
        // With nothing to show, each list holds only its add row.
        waitFor("the add rows", () -> best.getChildCount() == 1 && chips.getChildCount() == 1);
        assertEquals(View.VISIBLE, v(best.getChildAt(0), R.id.addmore).getVisibility());
        assertEquals(View.VISIBLE, v(chips.getChildAt(0), R.id.addlayout).getVisibility());
    }

    @Test
    public void bankAccountShowEditDeleteAdd() {
        signIn("nadia@example.com", "Password1");
        Addbank_information bank = launch(Addbank_information.class);
        // The saved account appears once its request is answered.
        waitFor("saved account", () -> v(bank, R.id.bankdetaillayout).getVisibility() == View.VISIBLE);
        assertEquals("Harbour Bank", text(bank, R.id.bankname));

        // edit: prefilled, with the UK sort code
        click(bank, R.id.editlayout);
        // The form dialog is the one holding the sort code field.
        Dialog form = dialogWith(R.id.sort_code);
        // The edit form is expected to be prefilled with the saved sort code.
        assertEquals("202015", text(form, R.id.sort_code));
        set(form, R.id.bankname, "Harbour Bank Plc");
        press(form, R.id.savebtn);
        // ok() closes the message shown after saving, before the list is checked.
        ok();
        waitFor("edited account shown", () -> text(bank, R.id.bankname).equals("Harbour Bank Plc"));

        // delete, once confirmed
        click(bank, R.id.delete);
        // The delete only happens after the confirm dialog's right action.
        press(dialogWith(R.id.rightaction), R.id.rightaction);
        waitFor("no account", () -> v(bank, R.id.nobanklayout).getVisibility() == View.VISIBLE);
        // Deletion removes the entry from the server's map, not just from the screen.
        assertNull(ApiServer.state().bankAccounts.get(NADIA));
        ok();

        // add: empty required fields show errors; then a US account with a routing number
        click(bank, R.id.addbank);
        Dialog empty = dialogWith(R.id.sort_code);
        // Saving empty shows inline errors rather than sending anything.
        press(empty, R.id.savebtn);
        assertEquals(View.VISIBLE, v(empty, R.id.errorbankname).getVisibility());
        assertEquals(View.VISIBLE, v(empty, R.id.errornationality).getVisibility());
        press(empty, R.id.nationalitylayout);
        // The country search dialog is recognised by its search field.
        Dialog countries = dialogWith(R.id.editTextSearch);
        RecyclerView list = countries.findViewById(R.id.recyclerView);
        set(countries, R.id.editTextSearch, "states");
        // "states" filters the country list down to one row.
        waitFor("United States only", () -> list.getChildCount() == 1);
        press(list.getChildAt(0), R.id.textViewName);
        assertEquals("United States", text(empty, R.id.countryname));
        set(empty, R.id.bankname, "Gulf Bank");
        set(empty, R.id.accountname, "Nadia Haddad");
        set(empty, R.id.account_number, "123456789");
        set(empty, R.id.iban, "US00123456789");
        set(empty, R.id.swift_code, "GULFUS33");
        set(empty, R.id.sort_code, "021000021");
        press(empty, R.id.savebtn);
        ok();
        // The account line shows the name, "..." and the last four digits: "123456789" ends in
        // "6789".
        waitFor("new account shown", () -> text(bank, R.id.username).equals("Nadia Haddad...6789"));
        assertEquals(231, ApiServer.state().bankAccounts.get(NADIA).bankCountryId);
        assertEquals("021000021", ApiServer.state().bankAccounts.get(NADIA).sortCode);
    }

    // ---- the rules the jobs rest on ----

    /** Chart labels: weekly the dates from this Monday, monthly the month's days (a leap February has 29),
     *  all time the stand-in's labels in its order; each point sits on its label. */
    @Test
    public void progressChartBranchesByPeriod() {
        LocalDate today = LocalDate.now();
        // One second before the server's now, so it counts in this week's chart.
        nadias("complete", 0).completedAt = State.now() - 1;
        // 29 February 2024 exists only in a leap year, and the monthly chart below must have 29
        // days.
        nadias("complete", 1).completedAt = epoch(2024, 2, 29);
        nadias("complete", 2).completedAt = epoch(2023, 11, 5);
        Celebritydashboard d = dashboard();

        waitFor("weekly chart", () -> progress(d, 0) != null && chart(progress(d, 0)) != null);
        String[] week = new String[7];
        // The expected labels are the day of month of Monday through Sunday of this week; if today
        // is Thursday the 16th they run 13 to 19.
        for (int i = 0; i < 7; i++) week[i] = String.valueOf(today.with(DayOfWeek.MONDAY).plusDays(i).getDayOfMonth());
        assertEquals(Arrays.asList(week), chart(progress(d, 0)).getXVals());
        // getValue() is 1 for Monday, so subtracting one gives today's index from a Monday start.
        assertEquals(today.getDayOfWeek().getValue() - 1, paidIndex(chart(progress(d, 0))));

        tab(d, 1);
        waitFor("monthly page", () -> progress(d, 1) != null);
        View monthly = progress(d, 1);
        pickMonth(monthly, 2024, 2);
        waitFor("February 2024", () -> chart(monthly) != null && chart(monthly).getXValCount() == 29);
        // Index 28 is the 29th, the last day of the month.
        assertEquals(28, paidIndex(chart(monthly)));

        tab(d, 2);
        waitFor("all-time chart", () -> progress(d, 2) != null && chart(progress(d, 2)) != null);
        LineData all = chart(progress(d, 2));
        // The expected labels are the month numbers of the three completions set above, in the
        // order the server lists them.
        assertEquals(Arrays.asList("11", "2", String.valueOf(today.getMonthValue())), all.getXVals());
        // The first point sits on label 0.
        assertEquals(0, all.getDataSetByIndex(0).getEntries().get(0).getXIndex());
    }

    /** Uploadvideo compresses a file of 11 MB or more before sending it; a smaller one goes as it is. */
    @Test
    public void compressionStartsAt11MB() throws Exception {
        signIn("nadia@example.com", "Password1");
        // Two pending requests, so each size gets its own send.
        State.VideoRequest below = nadias("pending", 0), at = nadias("pending", 1);
        below.paymentType = 2;
        // 11 * 1024 * 1024 - 1 = 11,534,335 bytes goes as recorded and keeps its name; one byte
        // more, 11,534,336, produces the compressed name.
        assertEquals("recordvideo.mp4", sent(below, 11 * 1024 * 1024 - 1).originalName);
        assertTrue(sent(at, 11 * 1024 * 1024).originalName.endsWith("grantedvideo.mp4"));
    }

    /** A send that the server refuses leaves the screen up without its preview; the sound buttons still answer. */
    @Test
    public void refusedSendKeepsTheScreenWorking() throws Exception {
        signIn("nadia@example.com", "Password1");
        State.VideoRequest cancelled = nadias("pending", 0);
        cancelled.status = "cancelled";   // by the customer, while the video was being recorded
        // A 1024-byte file is enough, since the server refuses before the size matters.
        Uploadvideo upload = uploadScreen(cancelled, 1024);
        click(upload, R.id.uploadvideo);
        waitFor("the refusal", () -> ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown.isShowing()
                && shown.findViewById(R.id.message) != null && text(shown, R.id.message).equals("This request was cancelled.")));
        // After the refusal the sound button still responds and stays visible.
        click(upload, R.id.volup);
        assertEquals(View.VISIBLE, upload.findViewById(R.id.volup).getVisibility());
    }

    /** The dashboard closed before its figures arrive: their late answers find no screen and are dropped. */
    @Test
    public void dashboardClosedBeforeItsFiguresArrive() throws Exception {
        signIn("nadia@example.com", "Password1");
        // Built but not yet created; the lifecycle is driven below.
        ActivityController<Celebritydashboard> d = Robolectric.buildActivity(Celebritydashboard.class,
                new Intent(app(), Celebritydashboard.class).putExtra("refcode", "").putExtra("record_session", "1"));
        // LOCK is a private static of ApiServer, taken by reflection.
        Field lock = ApiServer.class.getDeclaredField("LOCK");
        lock.setAccessible(true);
        // While this thread holds the lock, requests sent during setup cannot be answered, so
        // every answer arrives after destroy.
        synchronized (lock.get(null)) {   // a slow network: the stand-in answers once the screen is gone
            d.setup().pause().stop().destroy();
        }
        // Once the late answers are handled, no dialog may be left showing.
        waitFor("the late answers", () -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** Video and camera sizes: phones over 5.6 in, smaller phones (their screen size), tablets. */
    @Test
    public void recordingSizesByDevice() throws Exception {
        // Each array is videoWidth, videoHeight, cameraWidth, cameraHeight, read from the recorder
        // started under those device qualifiers.
        assertArrayEquals(new int[]{720, 1280, 720, 1280}, recordingSizes("w360dp-h640dp-normal-xhdpi"));
        assertArrayEquals(new int[]{640, 1280, 640, 420}, recordingSizes("w411dp-h891dp-normal-xxhdpi"));
        assertArrayEquals(new int[]{640, 480, 720, 1280}, recordingSizes("w800dp-h1280dp-xlarge-mdpi"));
    }

    // ---- helpers ----

    /** Signs Nadia in and opens the dashboard with the extras Splashscreen gives it. */
    private static Celebritydashboard dashboard() {
        signIn("nadia@example.com", "Password1");
        // The extras match what the app passes when it starts the dashboard.
        return launch(Celebritydashboard.class, new Intent(app(), Celebritydashboard.class).putExtra("refcode", "").putExtra("record_session", "1"));
    }

    private static Fragment page(FragmentManager fm, int position) {
        // Pages are found by the tag the view pager gives them, built from its view id and the
        // page position.
        return fm.findFragmentByTag("android:switcher:" + R.id.viewpagger + ":" + position);
    }

    /** A progress page of the home: 0 weekly, 1 monthly, 2 all time. */
    private static View progress(Celebritydashboard d, int tab) {
        // Page 0 is the home; its child fragment manager holds the progress pages by tab.
        Fragment f = page(page(d.getSupportFragmentManager(), 0).getChildFragmentManager(), tab);
        return f == null ? null : f.getView();
    }

    private static void tab(Celebritydashboard d, int index) {
        ((TabLayout) v(page(d.getSupportFragmentManager(), 0).getView(), R.id.tablayout)).getTabAt(index).select();
        // Idling lets the selected tab's page be created before it is looked up.
        idle();
    }

    private static LineData chart(View page) {
        return ((LineChart) v(page, R.id.linechart)).getData();
    }

    private static void pickMonth(View page, int year, int month) {
        // Pressing the month opens a date picker dialog, awaited as the newest showing dialog.
        press(page, R.id.selmonth);
        AlertDialog picker = (AlertDialog) waitForDialog();
        ((DatePicker) first(picker.getWindow().getDecorView(), x -> x instanceof DatePicker)).updateDate(year, month - 1, 3);
        // The positive button confirms the date set on the picker.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static RecyclerView list(Fragment videos, int tab, int count) {
        // The tab's page, its view and the exact row count may all arrive late, so each is checked
        // each poll.
        waitFor("tab " + tab, () -> {
            Fragment f = page(videos.getChildFragmentManager(), tab);
            return f != null && f.getView() != null && ((RecyclerView) v(f.getView(), R.id.recyclerview)).getChildCount() == count;
        });
        return (RecyclerView) v(page(videos.getChildFragmentManager(), tab).getView(), R.id.recyclerview);
    }

    /** Runs the recorder; the clip is the file the device's camera would write. */
    private static PortrateActivity record(Intent start, byte[] clip) throws IOException {
        // The timer is expected to show zero of one minute before recording.
        PortrateActivity camera = launch(PortrateActivity.class, start);
        assertEquals("00:00 / 01:00", text(camera, R.id.timer));
        click(camera, R.id.recordbtn);
        // videofile is the recorder's own output file; the clip takes the camera's place in
        // filling it.
        Files.write(camera.videofile.toPath(), clip);
        // idleFor advances the main looper's clock six seconds, so the recorder's timed tasks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        click(camera, R.id.recordbtn);
        return camera;
    }

    /** A timeline video: the recorder the screen started uploads it and hands back its result. */
    private static Intent recorded(Activity screen) throws IOException {
        Intent start = started(screen);
        PortrateActivity camera = record(start, clip(200 * 1024));
        // The recorder uploads the timeline video itself and finishes when done.
        waitFor("timeline video uploaded", camera::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // The result goes back to the screen that started the recorder, as the system would
        // deliver it.
        answer(screen, start, shadowOf(camera).getResultIntent());
        return shadowOf(camera).getResultIntent();
    }

    /** Uploadvideo, started as the recorder starts it, sends a file of this size. */
    private static State.StoredFile sent(State.VideoRequest r, int size) throws IOException {
        // Each call launches a fresh Uploadvideo for the request and presses send.
        click(uploadScreen(r, size), R.id.uploadvideo);
        waitFor("video of " + size + " bytes sent", () -> r.status.equals("complete"));
        // The server must hold exactly as many bytes as were written.
        assertEquals(size, ApiServer.state().files.get(r.video).bytes.length);
        return ApiServer.state().files.get(r.video);
    }

    /** Uploadvideo as the recorder starts it, with a recorded file of this size for the request. */
    private static Uploadvideo uploadScreen(State.VideoRequest r, int size) throws IOException {
        // The file is named as the recorder names it, in the app's movies directory.
        File file = new File(app().getExternalFilesDir(Environment.DIRECTORY_MOVIES), "recordvideo.mp4");
        Files.write(file.toPath(), clip(size));
        return launch(Uploadvideo.class, new Intent(app(), Uploadvideo.class).putExtra("video", "recordvideo")
                .putExtra("uploadfile", file.getAbsolutePath()).putExtra("viddeoduration", "12").putExtra("requestid", String.valueOf(r.id))
                .putExtra("paymenttype", r.paymentType).putExtra("videolimit", 60).putExtra("video_playurl", Uri.fromFile(file).toString()));
    }

    private static int[] recordingSizes(String qualifiers) throws Exception {
        // The new qualifiers take effect for the activity launched next.
        RuntimeEnvironment.setQualifiers(qualifiers);
        PortrateActivity camera = launch(PortrateActivity.class, new Intent(app(), PortrateActivity.class));
        String[] names = {"videoWidth", "videoHeight", "cameraWidth", "cameraHeight"};
        int[] sizes = new int[4];
        for (int k = 0; k < 4; k++) {
            // The sizes are private fields declared on BaseCameraActivity and are read from the
            // PortrateActivity instance.
            Field f = BaseCameraActivity.class.getDeclaredField(names[k]);
            f.setAccessible(true);
            sizes[k] = f.getInt(camera);
        }
        return sizes;
    }

    private static void wheelPick(int row) {
        // The wheel dialog holds the options1 view; its first child holds one view per row.
        Dialog wheel = dialogWith(R.id.options1);
        ((ViewGroup) ((ViewGroup) v(wheel, R.id.options1)).getChildAt(0)).getChildAt(row).performClick();
        press(wheel, R.id.btnSubmit);
    }

    /** Taps the chip showing the name, once there. */
    private static void tapChip(View root, String name) {
        // A chip is found by its label; the label's parent is what takes the click.
        Predicate<View> label = x -> x instanceof TextView && ((TextView) x).getText().toString().equals(name);
        waitFor(name, () -> first(root, label) != null);
        ((View) first(root, label).getParent()).performClick();
    }

    private static Intent started(Activity from) {
        // Takes the next intent started for a result off the shadow's queue.
        return shadowOf(from).getNextStartedActivityForResult().intent;
    }

    private static void answer(Activity to, Intent request, Intent result) {
        // receiveResult delivers RESULT_OK with the result intent as if the started activity had
        // finished.
        shadowOf(to).receiveResult(request, Activity.RESULT_OK, result);
        idle();
    }

    private static View v(Object in, int id) {
        // Looks a view up in an Activity, a Dialog or a View; any other object fails the cast to
        // View.
        return in instanceof Activity ? ((Activity) in).findViewById(id) : in instanceof Dialog ? ((Dialog) in).findViewById(id) : ((View) in).findViewById(id);
    }

    private static String text(Object in, int id) {
        return ((TextView) v(in, id)).getText().toString();
    }

    private static void set(Object in, int id, String text) {
        ((TextView) v(in, id)).setText(text);
    }

    private static void press(Object in, int id) {
        v(in, id).performClick();
    }

    /** Closes the newest message dialog. */
    private static void ok() {
        // The newest message dialog is found by its OK view, which is then pressed.
        press(dialogWith(R.id.actiontext), R.id.actiontext);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static State.VideoRequest nadias(String status, int nth) {
        // seen++ == nth compares before counting, so nth 0 returns the first match and nth 1 the
        // second, in map iteration order.
        int seen = 0;
        for (State.VideoRequest r : ApiServer.state().requests.values()) {
            if (r.celebrityId == NADIA && r.status.equals(status) && seen++ == nth) return r;
        }
        throw new AssertionError("no " + status + " request #" + nth);
    }

    /** The x index of the chart's first point with earnings. */
    private static int paidIndex(LineData data) {
        // The value must be above zero; points with no earnings are skipped.
        for (Entry e : data.getDataSetByIndex(0).getEntries()) if (e.getVal() > 0) return e.getXIndex();
        throw new AssertionError("no point with earnings");
    }

    private static long epoch(int y, int m, int d) {
        // Noon of that date in the JVM's default zone, as epoch seconds.
        return LocalDate.of(y, m, d).atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    private static byte[] clip(int size) {
        byte[] b = new byte[size];
        // Seeding with the size gives the same bytes each time for the same size.
        new Random(size).nextBytes(b);
        return b;
    }
}
