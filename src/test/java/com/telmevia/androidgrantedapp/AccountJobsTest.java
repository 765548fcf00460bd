/*
 * Robolectric tests for the account flows: sign-up, login, social sign-in, password reset by code,
 * profile completion and personal-information edits. The tests use helpers inherited from
 * AppTestSupport and check results against ApiServer.state() and SharedPreferenceHelper. The
 * private helpers here locate the dialogs the app opens, drive the date picker and the country
 * list, and drain the queue of started intents. A typical test types into fields and clicks a
 * button. It then asserts on the error views or the dialog text, or it waits for the next started
 * intent and checks its target screen with opens. Some tests finish by checking what the server
 * stored.
 */
package com.telmevia.androidgrantedapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.telmevia.androidgrantedapp.Activities.Celebritydashboard;
import com.telmevia.androidgrantedapp.Activities.Completeprofile;
import com.telmevia.androidgrantedapp.Activities.Edittimelinevideos;
import com.telmevia.androidgrantedapp.Activities.Enterotp_verification;
import com.telmevia.androidgrantedapp.Activities.Forgotpass;
import com.telmevia.androidgrantedapp.Activities.Login;
import com.telmevia.androidgrantedapp.Activities.MainActivity;
import com.telmevia.androidgrantedapp.Activities.Personainformation;
import com.telmevia.androidgrantedapp.Activities.Prefrances;
import com.telmevia.androidgrantedapp.Activities.ResetPassword;
import com.telmevia.androidgrantedapp.Activities.Signup;
import com.telmevia.androidgrantedapp.Activities.Welcome;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.function.Predicate;

import apistub.ApiServer;
import apistub.State;

/** Sign up, log in, social sign-in, password reset by emailed code, profile completion. */
public class AccountJobsTest extends AppTestSupport {

    /** The error under a field: its message, or hidden for 0. */
    private static void assertError(Activity activity, int id, int message) {
        // A message of 0 means the error view must be GONE. Otherwise the view must be VISIBLE and
        // show exactly that string.
        assertEquals(message == 0 ? View.GONE : View.VISIBLE, activity.findViewById(id).getVisibility());
        if (message != 0) assertEquals(str(message), text(activity, id));
    }

    /** Waits for a showing dialog that passes the test, the newest first. */
    private static Dialog dialog(String what, Predicate<Dialog> test) {
        // A one-element array lets the polling lambda hand its match back out.
        Dialog[] found = new Dialog[1];
        waitFor(what, () -> {
            // Reset on every poll, so a dialog that matched earlier but has since closed is not
            // returned.
            found[0] = null;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                // Later entries overwrite earlier ones, so the last showing match in the
                // shown-dialog list is kept.
                if (d.isShowing() && test.test(d)) found[0] = d;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String dialogText(int id) {
        return ((TextView) dialogWith(id).findViewById(id)).getText().toString();
    }

    private static void clickInDialog(int id) {
        dialogWith(id).findViewById(id).performClick();
        // Runs the work that the click posted to the main looper, so the caller's next assertion
        // sees its effects.
        shadowOf(getMainLooper()).idle();
    }

    /** The last activity started (the started list is shared by every activity). */
    private static Intent lastStarted(Activity activity) {
        Intent last = null;
        // Each call removes one intent from the queue, so the loop drains it and keeps only the
        // newest. Any intents started before this call are discarded.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) last = next;
        return last;
    }

    /** Picks the date in the open birth-date picker and presses OK. */
    private static void pickDate(int year, int month, int day) {
        // Takes the newest showing android.app.AlertDialog as the picker.
        android.app.AlertDialog picker = (android.app.AlertDialog) dialog("the date picker", d -> d instanceof android.app.AlertDialog);
        ((DatePicker) first(picker.getWindow().getDecorView(), v -> v instanceof DatePicker)).updateDate(year, month - 1, day);
        // Before this, the month argument is converted for DatePicker's zero-based months. For
        // example, April passed as 4 is set as 3. Pressing OK then delivers the date to the
        // screen.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the row of Countrisdialoge that shows the label, once the countries have loaded. */
    private static void pickCountry(String label) {
        RecyclerView list = dialogWith(R.id.recyclerView).findViewById(R.id.recyclerView);
        // The countries arrive from the server asynchronously, so the list stays empty until then.
        waitFor("the countries", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        // Measuring and laying out at 720 px wide makes the RecyclerView create its row views.
        // Without this there would be no children for first to search.
        list.layout(0, 0, 720, list.getMeasuredHeight());
        // Matches the row's name text exactly, so a label that differs in case or spelling finds
        // nothing.
        first(list, v -> v.getId() == R.id.textViewName && ((TextView) v).getText().toString().equals(label)).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void signUpShowsFieldErrors_thenCreatesTheAccount() {
        Signup signup = launch(Signup.class);
        type(signup, R.id.email, "new.user@example");
        click(signup, R.id.signuplayoyt);
        assertError(signup, R.id.erroemessage, R.string.correctemapass);
        assertError(signup, R.id.errorpassmessage, R.string.passworderror);

        // the password needs 8 characters with a letter and a digit
        type(signup, R.id.email, "new.user@example.com");
        // Each entry breaks the rule in one way. "password" has no digit and "12345678" has no
        // letter. "Pass1" is under 8 characters, and "pass word1" contains a space. Every one must
        // show the password error and no email error.
        for (String weak : new String[]{"password", "12345678", "Pass1", "pass word1"}) {
            type(signup, R.id.password, weak);
            click(signup, R.id.signuplayoyt);
            assertError(signup, R.id.errorpassmessage, R.string.signuppassval);
            assertError(signup, R.id.erroemessage, 0);
        }
        // None of the rejected attempts may create the account on the server.
        assertNull(ApiServer.state().userByEmail("new.user@example.com"));

        type(signup, R.id.password, "Secret123");
        click(signup, R.id.signuplayoyt);
        // The sign-up answer arrives asynchronously, so the test waits for the started intent
        // rather than reading it at once.
        opens(Completeprofile.class, waitForStart(signup));
        State.User user = ApiServer.state().userByEmail("new.user@example.com");
        assertEquals("Secret123", user.password);
        // The stored user id is the server's numeric id as a string.
        assertEquals(String.valueOf(user.id), SharedPreferenceHelper.get("UserId"));
        assertEquals("email", SharedPreferenceHelper.get("logintype"));
    }

    @Test
    public void wrongPasswordOffersForgotPassword_rightOneSavesTheSession() {
        Login login = launch(Login.class);
        type(login, R.id.email, "sara@example.com");
        type(login, R.id.password, "Password2");
        click(login, R.id.loginlayoyt);
        assertEquals(str(R.string.login_failed), dialogText(R.id.title));
        assertEquals("The password is incorrect.", dialogText(R.id.message));
        // The left action of the login-failure dialog leads to Forgotpass when the email exists
        // but the password is wrong.
        clickInDialog(R.id.leftaction);
        opens(Forgotpass.class, shadowOf(login).getNextStartedActivity());

        // signIn returns the intent the login started; the account with id 1 is a customer whose
        // profile is complete.
        opens(MainActivity.class, signIn("sara@example.com", "Password1"));
        assertEquals("1", SharedPreferenceHelper.get("UserId"));
        assertEquals("customer", SharedPreferenceHelper.get("usertype"));
        assertTrue(SharedPreferenceHelper.getBoolean("profilecompleted", false));
    }

    @Test
    public void loginErrorOffersSignUpForAnUnknownEmail_tryAgainOnlyCloses() {
        Login login = launch(Login.class);
        type(login, R.id.email, "nobody@example.com");
        type(login, R.id.password, "Password1");
        click(login, R.id.loginlayoyt);
        // Kept so the test can check that the right action closes this same dialog.
        Dialog error = dialogWith(R.id.leftaction);
        assertEquals(str(R.string.sign_up_popuptext), dialogText(R.id.leftaction));
        clickInDialog(R.id.rightaction);
        assertFalse(error.isShowing());
        // "Try again" starts nothing.
        assertNull(shadowOf(login).getNextStartedActivity());

        // A second failing login shows the dialog again. For an unknown email its left action is
        // Sign up, which opens Signup.
        click(login, R.id.loginlayoyt);
        clickInDialog(R.id.leftaction);
        opens(Signup.class, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signInRoutesByUserTypeAndFirstLogin() {
        // The destination depends on the account. A celebrity goes to Celebritydashboard, and an
        // account with an incomplete profile goes to Completeprofile. After profileCompleted is
        // cleared, the next account goes to Edittimelinevideos with the extra from set to "login".
        opens(Celebritydashboard.class, signIn("nadia@example.com", "Password1"));
        assertEquals("celebrity", SharedPreferenceHelper.get("usertype"));
        opens(Completeprofile.class, signIn("layla@example.com", "Password1"));
        ApiServer.state().userByEmail("dana@example.com").profileCompleted = false;
        Intent timeline = signIn("dana@example.com", "Password1");
        opens(Edittimelinevideos.class, timeline);
        assertEquals("login", timeline.getStringExtra("from"));
    }

    @Test
    public void googleFacebookAndInstagramReachTheLoginApiWithTheirType() throws Exception {
        // Google, from Welcome: the sign-in screen's result carries the account
        Welcome welcome = launch(Welcome.class);
        click(welcome, R.id.googlesignlayout);
        // The intent started by the Google button; receiveResult answers it as the sign-in screen
        // would.
        Intent signInScreen = shadowOf(welcome).getNextStartedActivity();
        // The account's id becomes the social id that the server records alongside the login type
        // "google".
        GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g-77\",\"email\":\"rami.g@example.com\",\"givenName\":\"Rami\","
                + "\"familyName\":\"Nasser\",\"obfuscatedIdentifier\":\"g-77\",\"expirationTime\":\"0\",\"grantedScopes\":[]}");
        shadowOf(welcome).receiveResult(signInScreen, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
        opens(Completeprofile.class, waitForStart(welcome));
        State.User rami = ApiServer.state().userByEmail("rami.g@example.com");
        assertEquals("google", rami.loginType);
        assertEquals("g-77", rami.socialId);

        // Facebook, from Login: the Graph "me" answer
        Login login = launch(Login.class);
        // Called directly with a Graph-style "me" object. Its email matches the account with id 1,
        // so that account's login type becomes "facebook".
        login.facebookaccount(new JSONObject("{\"id\":\"fb-5\",\"first_name\":\"Sara\",\"email\":\"sara@example.com\"}"));
        opens(MainActivity.class, waitForStart(login));
        assertEquals("facebook", ApiServer.state().user("1").loginType);

        // Instagram, from Signup: the OAuth page redirects with the token
        Signup signup = launch(Signup.class);
        click(signup, R.id.instagramlayout);
        Dialog page = dialogWith(R.id.webview);
        WebView web = page.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://api.instagram.com/oauth/authorize/"));
        // Simulates the OAuth redirect carrying the token in the fragment. The client must close
        // the page and sign in with the token as the social id.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, str(R.string.instagram_redirect_uri) + "#access_token=IG.token.9");
        assertFalse(page.isShowing());
        opens(Completeprofile.class, waitForStart(signup));
        assertTrue(ApiServer.state().users.values().stream().anyMatch(u -> u.loginType.equals("instagram") && u.socialId.equals("IG.token.9")));
    }

    @Test
    public void forgotPasswordEmailedCodeNewPasswordSignsIn() {
        Forgotpass forgot = launch(Forgotpass.class);
        type(forgot, R.id.email, "john@example.com");
        click(forgot, R.id.resetpasslayout);
        assertEquals(str(R.string.forgotpasstitle), dialogText(R.id.title));
        clickInDialog(R.id.actiontext);
        Intent codeScreen = shadowOf(forgot).getNextStartedActivity();
        opens(Enterotp_verification.class, codeScreen);
        // Draining a second intent proves the code screen was started only once; the reset screen
        // itself finishes.
        assertNull("the code screen opens once", shadowOf(forgot).getNextStartedActivity());
        assertTrue(forgot.isFinishing());

        Enterotp_verification otp = launch(Enterotp_verification.class, codeScreen);
        // Types the code that the server generated for this email, so the test needs no fixed
        // value.
        type(otp, R.id.otptext, ApiServer.state().latestOtp("john@example.com").code);
        click(otp, R.id.resetpasslayout);
        Intent resetScreen = waitForStart(otp);
        opens(ResetPassword.class, resetScreen);

        ResetPassword reset = launch(ResetPassword.class, resetScreen);
        type(reset, R.id.password, "NewPass99");
        type(reset, R.id.confirmpassword, "NewPass99");
        click(reset, R.id.resetpasslayoyt);
        assertEquals(str(R.string.pass_changed), dialogText(R.id.title));
        clickInDialog(R.id.actiontext);
        opens(MainActivity.class, shadowOf(reset).getNextStartedActivity());
        assertEquals("NewPass99", ApiServer.state().userByEmail("john@example.com").password);
        // After the reset, the session belongs to the account with id 2.
        assertEquals("2", SharedPreferenceHelper.get("UserId"));
    }

    @Test
    public void completeProfileSavesNameBirthDateGenderCountry() {
        Completeprofile profile = launch(Completeprofile.class, signIn("layla@example.com", "Password1"));
        type(profile, R.id.firstname, "Layla");
        type(profile, R.id.lastname, "Saleh");
        click(profile, R.id.female);
        click(profile, R.id.date_of_birth);
        pickDate(1995, 4, 9);
        // The date is shown day first with two-digit day and month: 1995, 4, 9 becomes
        // "09/04/1995".
        assertEquals("09/04/1995", text(profile, R.id.date_of_birth));
        // typed before the countries arrive, the search filters them once they do
        profile.findViewById(R.id.nationalitylayout).performClick();
        Dialog countries = null;
        // The countries dialog is the last showing dialog that has the search field.
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown.isShowing() && shown.findViewById(R.id.editTextSearch) != null) countries = shown;
        ((TextView) countries.findViewById(R.id.editTextSearch)).setText("jordan");
        RecyclerView found = countries.findViewById(R.id.recyclerView);
        // The filter is done when exactly one row is left.
        waitFor("Jordan alone", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        // The nationality list shows "Jordanian", while the dialing-code list below shows country
        // names, and picking "Qatar" there sets "+974".
        pickCountry("Jordanian");
        click(profile, R.id.telephonecode);
        pickCountry("Qatar");
        assertEquals("+974", text(profile, R.id.telephonecode));
        type(profile, R.id.telephone_number, "55112233");
        click(profile, R.id.continuelayout);
        opens(Prefrances.class, waitForStart(profile));

        State.User layla = ApiServer.state().userByEmail("layla@example.com");
        assertEquals("Layla", layla.firstname);
        assertEquals("Female", layla.gender);
        assertEquals("09/04/1995", layla.dob);
        // The values are the ids the server recorded for the picked nationality and dialing-code
        // rows.
        assertEquals(108, layla.nationalityId);
        assertEquals(178, layla.dialingCodeId);
        assertEquals("55112233", layla.telephone);
        assertTrue(layla.profileCompleted);
    }

    @Test
    public void personalInformationUploadsPhotoAndSavesEdits() throws Exception {
        opens(MainActivity.class, signIn("john@example.com", "Password1"));
        // Permissions are granted, and an activity is registered for ACTION_IMAGE_CAPTURE so the
        // app's camera intent resolves.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, capture);
        // as on a device, public Pictures lies inside external storage (FileProvider's "external" root)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        Personainformation info = launch(Personainformation.class);
        waitFor("the profile", () -> text(info, R.id.firstname).equals("John"));
        click(info, R.id.imglayout);
        androidx.appcompat.app.AlertDialog choice = (androidx.appcompat.app.AlertDialog) dialog("the photo choice", d -> d instanceof androidx.appcompat.app.AlertDialog);
        // The first item of the photo choice is the camera, as the capture action asserted below
        // shows.
        choice.getListView().performItemClick(null, 0, 0);
        shadowOf(getMainLooper()).idle();
        // The newest started intent is taken, so the capture intent is found even if others were
        // queued before it.
        Intent shot = lastStarted(info);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes the picture where the FileProvider uri points (its "external" root)
        try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), output.getPath().replaceFirst("^/external/", "")))) {
            // An 8×8 PNG is enough for the app to have a real file to upload.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries no data, so the app must read the file it named in EXTRA_OUTPUT.
        shadowOf(info).receiveResult(shot, Activity.RESULT_OK, null);
        // The upload is done when the server's stored image path starts with "files/".
        waitFor("the photo stored", () -> ApiServer.state().user("2").profileImg.startsWith("files/"));

        type(info, R.id.firstname, "Johnny");
        click(info, R.id.male);
        click(info, R.id.date_of_birth);
        pickDate(1987, 12, 1);
        click(info, R.id.nationalitylayout);
        pickCountry("American");
        type(info, R.id.telephone_number, "7700-900124");   // typed with a hyphen, sent as digits
        click(info, R.id.save);
        // A successful save finishes the screen, so the test waits for that before reading the
        // server.
        waitFor("the saved profile to close the screen", info::isFinishing);
        State.User john = ApiServer.state().user("2");
        assertEquals("01/12/1987", john.dob);
        assertEquals("Male", john.gender);
        assertEquals(231, john.nationalityId);
        assertEquals("7700900124", john.telephone);
        // The first name is also saved locally, not only on the server.
        assertEquals("Johnny", SharedPreferenceHelper.get("firstname"));
    }

    @Test
    public void passwordResetRefusesUnknownEmailWrongCodeAndWeakPasswords() {
        Forgotpass forgot = launch(Forgotpass.class);
        type(forgot, R.id.email, "nobody@example.com");
        click(forgot, R.id.resetpasslayout);
        assertEquals(str(R.string.forgot_invalidemailtitle), dialogText(R.id.title));
        clickInDialog(R.id.actiontext);
        assertFalse(forgot.isFinishing());

        // The code screen is launched with the email extra directly, without going through
        // Forgotpass.
        Enterotp_verification otp = launch(Enterotp_verification.class, new Intent().putExtra("email", "john@example.com"));
        click(otp, R.id.resetpasslayout);
        // An empty code is refused locally with the enterotp message.
        assertEquals(str(R.string.enterotp), dialogText(R.id.message));
        clickInDialog(R.id.actiontext);
        type(otp, R.id.otptext, "12345");
        click(otp, R.id.resetpasslayout);
        // The wrong code is refused by the server, whose message is shown, and no screen is
        // started.
        waitFor("the refusal", () -> dialogText(R.id.message).equals("The verification code is not valid."));
        assertNull(lastStarted(otp));

        ResetPassword reset = launch(ResetPassword.class, new Intent().putExtra("emial", "john@example.com"));
        // Each row of entries pairs with the same row of expected errors (first field, confirm
        // field). Both empty gives two required errors. "Ab1" gives only the length error.
        // "abcdefgh" fails the letter-and-digit rule. "abcdefg1" against "Abcdefg1" differs only
        // in case, which gives the mismatch error on the confirm field.
        String[][] entries = {{"", ""}, {"Ab1", "Ab1"}, {"abcdefgh", "abcdefgh"}, {"abcdefg1", "Abcdefg1"}};
        int[][] errors = {{R.string.newpass, R.string.confirmpas}, {R.string.passlength, 0}, {R.string.passval, 0}, {0, R.string.passnotmatch}};
        for (int i = 0; i < entries.length; i++) {
            type(reset, R.id.password, entries[i][0]);
            type(reset, R.id.confirmpassword, entries[i][1]);
            click(reset, R.id.resetpasslayoyt);
            assertError(reset, R.id.erroemessage, errors[i][0]);
            assertError(reset, R.id.errorpassmessage, errors[i][1]);
        }
        // None of the refused attempts changed the stored password.
        assertEquals("Password1", ApiServer.state().userByEmail("john@example.com").password);
    }

    @Test
    public void profileRulesMarkEveryBadFieldAndSaveNothing() {
        signIn("layla@example.com", "Password1");
        Completeprofile profile = launch(Completeprofile.class);
        type(profile, R.id.firstname, "L");
        type(profile, R.id.lastname, "");
        click(profile, R.id.date_of_birth);
        // A birth date ten years back fails the age restriction.
        pickDate(Calendar.getInstance().get(Calendar.YEAR) - 10, 1, 1);
        click(profile, R.id.telephonecode);
        pickCountry("Qatar");
        // With Qatar picked, the phone error appears while typing, before Continue is pressed.
        type(profile, R.id.telephone_number, "-5511223");
        assertError(profile, R.id.errorphno, R.string.qtrinvalidnopno);
        type(profile, R.id.telephone_number, "4511223");
        click(profile, R.id.continuelayout);
        // The two arrays pair by index. Gender is never chosen and nationality never picked, so
        // those fields show their errors too.
        int[] fields = {R.id.errorname, R.id.errorlastname, R.id.errorgender, R.id.errordob, R.id.errorphno, R.id.errornationality};
        int[] errors = {R.string.minfname, R.string.lname, R.string.sel_gender, R.string.age_restriction, R.string.qtrinvalidnopno, R.string.country};
        for (int i = 0; i < fields.length; i++) assertError(profile, fields[i], errors[i]);

        // another country's number is not held to the Qatar rule
        click(profile, R.id.telephonecode);
        // Switching the dialing code to Jordan clears the phone error for the same number.
        pickCountry("Jordan");
        assertError(profile, R.id.errorphno, 0);
        assertNull(lastStarted(profile));
        // After all these errors no screen was started and the server still marks the profile
        // incomplete.
        assertFalse(ApiServer.state().userByEmail("layla@example.com").profileCompleted);
    }
}
