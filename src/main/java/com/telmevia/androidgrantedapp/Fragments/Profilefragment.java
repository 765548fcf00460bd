/*
 * Builds the profile tab: it shows the user's name, avatar and app version, and sends each
 * settings row to its screen through one click handler. Most rows first check that the "UserId"
 * preference is non-empty and that a network is available; failing either shows the login dialog
 * or an error. A tap on the avatar runs a chain of calls: a permission check, a chooser dialog,
 * then the camera or gallery, then onActivityResult, which shows the picked image and uploads it.
 * The upload saves the returned image URL under "proimg". Fields such as btnaction,
 * currentPhotoPath and mPhotoFile carry state between these steps, and preference keys hold the
 * session, role and language.
 */
package com.telmevia.androidgrantedapp.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telmevia.androidgrantedapp.Activities.Addbank_information;
import com.telmevia.androidgrantedapp.Activities.CelebrityDetail;
import com.telmevia.androidgrantedapp.Activities.Celebritydashboard;
import com.telmevia.androidgrantedapp.Activities.Changepassword;
import com.telmevia.androidgrantedapp.Activities.Gethelp;
import com.telmevia.androidgrantedapp.Activities.Givefeedback;
import com.telmevia.androidgrantedapp.Activities.Invitefriend;
import com.telmevia.androidgrantedapp.Activities.LanguagePrefrances;
import com.telmevia.androidgrantedapp.Activities.MainActivity;
import com.telmevia.androidgrantedapp.Activities.Notificationssetting;
import com.telmevia.androidgrantedapp.Activities.Personainformation;
import com.telmevia.androidgrantedapp.Activities.Privcypolicy;
import com.telmevia.androidgrantedapp.Activities.Termsansconditions;
import com.telmevia.androidgrantedapp.Activities.Welcome;
import com.telmevia.androidgrantedapp.Models.LoginModel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Networkhandling;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.dialoges.Loginrequireddialog;
import com.telmevia.androidgrantedapp.dialoges.Logoutdialoge;
import com.telmevia.androidgrantedapp.dialoges.Permissions_msgdialog;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatenotifications;

import company.tap.gosellapi.internal.custom_views.OTPFullScreenDialog;

import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Acts as the single click listener for every row. It also implements Updatenotifications so the
 * permission message dialog, which is given this fragment in onCreateView, can re-enable its
 * messages.
 */
public class Profilefragment extends Fragment implements View.OnClickListener, Updatenotifications {

    /**
     * The annotated views are filled in by ButterKnife.bind in onCreateView and are null before
     * that call.
     */
    @BindView(R.id.perinfolayout)
    RelativeLayout perinfolayout;
    @BindView(R.id.appversion)
    TextView appversion;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.cngpasslayout)
    LinearLayout cngpasslayout;
    @BindView(R.id.invitefriendlayout)
    RelativeLayout invitefriendlayout;
    @BindView(R.id.notilayout)
    RelativeLayout notilayout;
    @BindView(R.id.gethelplayout)
    RelativeLayout gethelplayout;
    @BindView(R.id.termsofservlayout)
    RelativeLayout termsofservlayout;
    @BindView(R.id.privacypolicylayout)
    RelativeLayout privacypolicylayout;
    @BindView(R.id.userimg)
    ImageView userimg;
    @BindView(R.id.logoutlayout)
    RelativeLayout logoutlayout;
    @BindView(R.id.timelinelayout)
    RelativeLayout timelinelayout;
    @BindView(R.id.bankinglayout)
    RelativeLayout bankinglayout;
    @BindView(R.id.loginlayout)
    RelativeLayout loginlayout;
    @BindView(R.id.toolslayout)
    LinearLayout toolslayout;
    @BindView(R.id.switch_user)
    RelativeLayout switch_user;
    @BindView(R.id.viewtext)
    TextView viewtext;
    /**
     * Built in onCreateView with the please-login message; every login-gated row shows it when
     * islogin returns false.
     */
    Loginrequireddialog loginrequireddialog;
    @BindView(R.id.givefeedbacklayout)
    RelativeLayout givefeedbacklayout;
    @BindView(R.id.language_preference)
    RelativeLayout language_preference;

    private static final int VIDEO_CAPTURE = 101;
    /**
     * Request code for the camera; the gallery uses the literal 2, and the two must differ so
     * onActivityResult can tell the results apart.
     */
    static final int REQUEST_TAKE_PHOTO = 1;
    /**
     * Holds the string form of currentUri after an image result, which is a plain file path rather
     * than a content URI.
     */
    String final_image_path = "";
    private Uri currentUri = null;
    /**
     * Both image-result branches switch this to "on".
     */
    String profile_img_update = "off";
    /**
     * Holds "userimg" or "tomeline". onRequestPermissionsResult reads it to decide what to resume
     * after a full grant: any value other than "userimg" opens CelebrityDetail.
     */
    String btnaction = "";
    /**
     * Once an image has been picked, onResume stops reloading the stored avatar, so the local
     * preview stays visible while the upload runs.
     */
    boolean updateimage = false;
    /**
     * The file handed to the multipart upload, rebuilt from the picked or captured path.
     */
    File mPhotoFile = null;
    /**
     * Request code matched in onRequestPermissionsResult to pick out this fragment's own
     * permission request.
     */
    private static int REQUEST_PERMISSION = 9012;
    Networkhandling networkhandling;
    /**
     * Set by createImageFile before the camera launches, and read back when the camera result
     * arrives.
     */
    private String currentPhotoPath;
    /**
     * This flag and the next make each permission message appear at most once, until
     * updatenotifications clears them.
     */
    boolean permissiondialoge = false;
    boolean settings_permissiondialoge = false;
    /**
     * Set once every permission is granted so the pending action runs only one time. Nothing in
     * this class sets it back to false, so later taps rely on CheckPermission returning true
     * instead.
     */
    boolean permissionsgrated = false;
    Permissions_msgdialog permissions_msgdialog;
    /**
     * Filled from PackageInfo in onCreateView. The version stays "" and the code stays 0 if the
     * lookup fails.
     */
    String version = "";
    int versioncode = 0;
    /**
     * Supplied by the two-argument constructor, or taken from the host activity in onCreateView
     * when the system used the no-argument constructor.
     */
    Context context;
    Showerror showerror;

    /**
     * Leaves context and showerror null; onCreateView fills them in from the host activity.
     */
    public Profilefragment() {

    }

    public Profilefragment(Context context, Showerror showerror) {
        this.context = context;
        this.showerror = showerror;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment framework adds the returned view to the
        // container itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_profile, container, false);
        if (context == null) {
            // Restored by the system through the no-argument constructor: both hosts show errors.
            context = getActivity();
            showerror = (Showerror) getActivity();
        }
        // Must run before any bound view is touched; every setOnClickListener and setText below
        // depends on it.
        ButterKnife.bind(this, view);
        loginrequireddialog = new Loginrequireddialog(context, getResources().getString(R.string.please_login_to_access));
        // Must come before the SharedPreferenceHelper.get calls further down in this method.
        SharedPreferenceHelper.initialize(context);
        permissions_msgdialog = new Permissions_msgdialog(context, this);
        networkhandling = new Networkhandling(context);
        // Every row shares this fragment as its listener, and onClick tells them apart by view id.
        perinfolayout.setOnClickListener(this);
        switch_user.setOnClickListener(this);
        cngpasslayout.setOnClickListener(this);
        invitefriendlayout.setOnClickListener(this);
        notilayout.setOnClickListener(this);
        gethelplayout.setOnClickListener(this);
        givefeedbacklayout.setOnClickListener(this);
        termsofservlayout.setOnClickListener(this);
        privacypolicylayout.setOnClickListener(this);
        logoutlayout.setOnClickListener(this);
        timelinelayout.setOnClickListener(this);
        bankinglayout.setOnClickListener(this);
        loginlayout.setOnClickListener(this);
        userimg.setOnClickListener(this);
        language_preference.setOnClickListener(this);

        // Reads the installed version name and code for the label. If the lookup throws, the
        // defaults stay and the label shows an empty version and 0.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
            versioncode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // With version "1.2" and code 5, this produces the version prefix followed by "1.2 (5)".
        // When the language preference is "ar", both numbers pass through translate_apicontent and
        // are formatted for that locale.
        appversion.setText(context.getResources().getString(R.string.version) + translate_apicontent(version)
                + " (" + translate_apicontent(String.valueOf(versioncode)) + ")");


        // Loads the stored avatar URL. The ic_profile drawable is shown while loading and also
        // whenever the load fails, for example when no URL is saved.
        Glide.with(context).load(SharedPreferenceHelper.get("proimg")).apply(new RequestOptions()
                .placeholder(getResources().getDrawable(R.drawable.ic_profile)).error(getResources().getDrawable(R.drawable.ic_profile))).into(userimg);

        // Resets the "moveto" preference to "false" each time this view is created.
        SharedPreferenceHelper.save("moveto", "false");


        // Shows the tools section only when the stored user type is non-empty and is not the
        // customer string, compared without regard to case.
        if (!SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer)) && !SharedPreferenceHelper.get("usertype").isEmpty()) {
            toolslayout.setVisibility(View.VISIBLE);
        } else {
            toolslayout.setVisibility(View.GONE);
        }

        // Hides the change-password row for the three social login types, since those accounts
        // have no password here; any other login type shows it.
        if (SharedPreferenceHelper.get("logintype").equalsIgnoreCase("instagram") ||
                SharedPreferenceHelper.get("logintype").equalsIgnoreCase("facebook") ||
                SharedPreferenceHelper.get("logintype").equalsIgnoreCase("google")) {
            cngpasslayout.setVisibility(View.GONE);
        } else {
            cngpasslayout.setVisibility(View.VISIBLE);
        }

        // Exactly one of the login and logout rows is visible, chosen by whether a UserId is
        // stored.
        if (islogin()) {
            logoutlayout.setVisibility(View.VISIBLE);
            loginlayout.setVisibility(View.GONE);
        } else {
            loginlayout.setVisibility(View.VISIBLE);
            logoutlayout.setVisibility(View.GONE);
        }


        // The label names the view the user can switch to: while viewing as a celebrity it offers
        // the customer view, and otherwise the celebrity view.
        if (SharedPreferenceHelper.get("viewas").equalsIgnoreCase(context.getString(R.string.celebrity))) {
            viewtext.setText(context.getString(R.string.customer_view));
        } else {
            viewtext.setText(context.getString(R.string.cele_view));
        }

        return view;

    }

    /**
     * Rows follow one pattern: if login is required and missing, show the login dialog; if the
     * network is down, show the no-connection error; otherwise open the screen. The login, logout,
     * privacy, terms and switch-user rows skip the login check, and the login and switch-user rows
     * also skip the network check.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {

            case R.id.language_preference:

                if (islogin()) {

                    if (networkhandling.isNetworkAvailable()) {

                        intent = new Intent(context, LanguagePrefrances.class);
                        context.startActivity(intent);
                    } else {
                        CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    loginrequireddialog.showlogin();
                }

                break;

            case R.id.bankinglayout:

                if (islogin()) {

                    if (networkhandling.isNetworkAvailable()) {
                        startActivity(new Intent(context, Addbank_information.class));
                    } else {
                        CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    loginrequireddialog.showlogin();
                }

                break;

            // No checks apply here. The flags clear the whole task, so Welcome becomes the only
            // activity and Back cannot return to this profile.
            case R.id.loginlayout:

                intent = new Intent(context, Welcome.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);

                break;

            case R.id.cngpasslayout:

                if (islogin()) {

                    if (networkhandling.isNetworkAvailable()) {
                        startActivity(new Intent(context, Changepassword.class));
                    } else {
                        CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    loginrequireddialog.showlogin();
                }

                break;

            case R.id.gethelplayout:

                if (islogin()) {

                    if (networkhandling.isNetworkAvailable()) {
                        startActivity(new Intent(context, Gethelp.class));
                    } else {
                        CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    loginrequireddialog.showlogin();
                }

                break;

            case R.id.givefeedbacklayout:

                if (islogin()) {

                    if (networkhandling.isNetworkAvailable()) {
                        startActivity(new Intent(context, Givefeedback.class));
                    } else {
                        CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    loginrequireddialog.showlogin();
                }
                break;

            case R.id.invitefriendlayout:

                if (islogin()) {

                    if (networkhandling.isNetworkAvailable()) {
                        startActivity(new Intent(context, Invitefriend.class));
                    } else {
                        CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    loginrequireddialog.showlogin();
                }

                break;

            case R.id.notilayout:

                if (islogin()) {

                    if (networkhandling.isNetworkAvailable()) {
                        startActivity(new Intent(context, Notificationssetting.class));
                    } else {
                        CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    loginrequireddialog.showlogin();
                }

                break;

            // Checks only the network, not login; the logout row is visible only when a UserId is
            // stored.
            case R.id.logoutlayout:

                if (networkhandling.isNetworkAvailable()) {
                    Logoutdialoge dialoge = new Logoutdialoge(context);
                    dialoge.showlogout();
                } else {
                    CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }

                break;

            case R.id.privacypolicylayout:

                if (networkhandling.isNetworkAvailable()) {
                    startActivity(new Intent(context, Privcypolicy.class));
                } else {
                    CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }

                break;

            case R.id.userimg:

                // Set before any check, so that if a permission request is started,
                // onRequestPermissionsResult knows to reopen the image chooser.
                btnaction = "userimg";

                if (islogin()) {

                    if (networkhandling.isNetworkAvailable()) {

                        // CheckPermission returns false when it has just sent a permission
                        // request. In that case the chooser opens later from
                        // onRequestPermissionsResult instead of here.
                        if (CheckPermission()) {
                            selectImage();
                        }

                    } else {
                        CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    loginrequireddialog.showlogin();
                }

                break;


            case R.id.timelinelayout:

                // This row opens CelebrityDetail without asking for permissions, but the value
                // still steers the fallback branch in onRequestPermissionsResult.
                btnaction = "tomeline";


                if (islogin()) {

                    if (networkhandling.isNetworkAvailable()) {

                        intent = new Intent(context, CelebrityDetail.class);
                        startActivity(intent);

                    } else {
                        CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }

                } else {
                     loginrequireddialog.showlogin();
                }

                break;


            case R.id.perinfolayout:

                if (islogin()) {

                    if (networkhandling.isNetworkAvailable()) {
                        startActivity(new Intent(context, Personainformation.class));
                    } else {
                        CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    loginrequireddialog.showlogin();
                }

                break;


            // Flips the "viewas" preference between celebrity and customer, updates the label,
            // then restarts the task at the matching home screen. The cleared task means the new
            // home screen rebuilds itself from the saved preference.
            case R.id.switch_user:

                if (SharedPreferenceHelper.get("viewas").equalsIgnoreCase(context.getString(R.string.celebrity))) {
                    SharedPreferenceHelper.save("viewas", context.getResources().getString(R.string.customer));
                    viewtext.setText(context.getString(R.string.cele_view));

                    intent = new Intent(context, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    SharedPreferenceHelper.save("viewas", context.getResources().getString(R.string.celebrity));
                    viewtext.setText(context.getString(R.string.customer_view));

                    intent = new Intent(context, Celebritydashboard.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }


                break;

            case R.id.termsofservlayout:

                if (networkhandling.isNetworkAvailable()) {
                    startActivity(new Intent(context, Termsansconditions.class));
                } else {
                    CheckValidations.geterror(getActivity(), getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
                break;

        }
    }

    /**
     * Offers take-photo, choose-from-gallery and cancel. The choice is matched by comparing the
     * tapped label with the same string resources, so the three labels must stay distinct. The
     * gallery pick returns under request code 2.
     */
    private void selectImage() {
        final CharSequence[] options = {getResources().getString(R.string.takephoto), getResources().getString(R.string.choosefrom), getResources().getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Builds the dialog title as HTML so the localized heading shows in bold italics.
        builder.setTitle(Html.fromHtml("<b><i>" + getResources().getString(R.string.add_photo) + "</i><b>"));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals(getResources().getString(R.string.takephoto))) {
                    dispatchTakePictureIntent();
                } else if (options[item].equals(getResources().getString(R.string.choosefrom))) {
                    Intent pickPhoto = new Intent(Intent.ACTION_PICK,
                            android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(pickPhoto, 2);
                } else if (options[item].equals(getResources().getString(R.string.cancel))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Does nothing unless some app can handle the capture intent. The camera writes straight to
     * the file behind the FileProvider URI, and the result comes back under REQUEST_TAKE_PHOTO.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            // An IOException or a null return leaves photoFile null, so the camera is not
            // launched and the error is shown.
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority string must match the FileProvider declared in the app manifest,
                // or getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(context,
                        "com.telmevia.androidgrantedapp.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            } else {
                // Reached when createImageFile threw or returned null; the user then sees the
                // generic network-error message.
                CheckValidations.getadaptererror(context, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "");
            }
        }
    }

    /**
     * Builds a name of "JPEG_", a yyyyMMdd_HHmmss timestamp and "_". createTempFile then adds
     * random digits and ".jpg", so two captures in the same second still get distinct files.
     * Returns null when the folder under the public Pictures directory cannot be created.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Granted_app_images.");
        if (!storageDir.exists()) {
            if (!storageDir.mkdirs()) {
                return null;
            }
        }
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path for the camera result
        currentPhotoPath = image.getAbsolutePath();
        // Uri.parse on an absolute path gives a URI with no scheme, so toString() returns the path
        // itself; later code relies on that when it rebuilds a File.
        currentUri = Uri.parse(currentPhotoPath);

        return image;
    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera or gallery leaves the preview and all state
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_TAKE_PHOTO) {

                updateimage = true;
                // Reads back the path saved by createImageFile. The camera has already written the
                // image there through the EXTRA_OUTPUT URI.
                File imgFile = new File(currentPhotoPath);
                currentUri = Uri.parse(currentPhotoPath);
                BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                final_image_path = currentUri.toString();
                profile_img_update = "on";
                mPhotoFile = new File(currentUri.toString());
                // Shows the new image at once, before the upload finishes; the updateimage flag
                // keeps onResume from replacing it.
                Glide.with(context).load(currentUri.toString()).into(userimg);

                // Uploads right after the preview; there is no confirmation step.
                uploadimage_webservice();

            } else if (requestCode == 2) {

                try {
                    updateimage = true;
                    // Turns the gallery's content URI into a file path through the DATA column. A
                    // null intent, a null cursor or a missing column throws, lands in the catch
                    // below and is only logged, so no upload happens.
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = context.getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    String picturePath;
                    try {
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        picturePath = cursor.getString(columnIndex);
                    } finally {
                        // Closing in finally releases the cursor even when the column lookup
                        // throws.
                        cursor.close();
                    }
                    currentUri = Uri.parse(picturePath);
                    final_image_path = currentUri.toString();
                    profile_img_update = "on";
                    // The path from the media store is used directly as the upload file.
                    mPhotoFile = new File(final_image_path);
                    Log.e(OTPFullScreenDialog.TAG, "onActivityResult: " + currentUri.toString());
                    Glide.with(context).load(currentUri.toString()).into(userimg);

                    uploadimage_webservice();

                } catch (Exception e) {
                    Log.e(OTPFullScreenDialog.TAG, "onActivityResult: " + e.getMessage());
                }
            }
        }
    }

    /**
     * Refreshes the name as first name, a space, then last name on every resume, so edits made on
     * the personal-information screen show up on return. The avatar reload is skipped once a local
     * image has been picked.
     */
    @Override
    public void onResume() {
        super.onResume();
        name.setText(SharedPreferenceHelper.get("firstname") + " " + SharedPreferenceHelper.get("lastname"));
        if (!updateimage) {
            Glide.with(context).load(SharedPreferenceHelper.get("proimg")).apply(new RequestOptions()
                    .placeholder(getResources().getDrawable(R.drawable.ic_profile)).error(getResources().getDrawable(R.drawable.ic_profile))).into(userimg);
        }
    }

    /**
     * A user counts as logged in exactly when the "UserId" preference is non-empty.
     */
    public boolean islogin() {
        if (SharedPreferenceHelper.get("UserId").isEmpty()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Below API 23, permissions are granted at install, so this returns true. From 23 on, if any
     * of the four is missing it requests all four together and returns false, and the caller must
     * wait for onRequestPermissionsResult.
     */
    public boolean CheckPermission() {
        String[] perms = {INTERNET, CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= 23) {
            // Marshmallow+
            if (!checkAllGrantedOrNot(perms)) {
                requestPermissions(perms, REQUEST_PERMISSION);
                return false;
            } else {
                return true;
            }
        }
        return true;
    }

    /**
     * Returns true only if every listed permission is granted; it checks them all rather than
     * stopping at the first missing one, and an empty array gives true.
     */
    private boolean checkAllGrantedOrNot(String[] permissions) {
        boolean flag = true;
        for (String permission : permissions) {
            boolean per = hasPermission(context, permission);
            if (!per) {
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Uses checkCallingOrSelfPermission, which covers the app's own grants when no IPC call is in
     * progress.
     */
    public boolean hasPermission(Context context, String permission) {
        if (context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Walks each result in turn. For four results [granted, denied, granted, granted], the granted
     * entries find the set incomplete and do nothing, while the denied entry shows one message. If
     * none of the three media permissions wants a rationale, which happens after a permanent
     * denial, the settings message is shown; otherwise the explanatory message is shown.
     */
    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] perms, int[] results) {
        super.onRequestPermissionsResult(permsRequestCode, perms, results);
        if (permsRequestCode == REQUEST_PERMISSION) {
            Log.e(OTPFullScreenDialog.TAG, "onRequestPermissionsResult: ");
            for (int per : results) {

                if (per == PackageManager.PERMISSION_GRANTED) {

                    String[] perms1 = {INTERNET, CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};

                    // The permissionsgrated guard stops the loop from resuming the action once per
                    // granted entry: with four grants it would otherwise open the chooser four
                    // times.
                    if (!permissionsgrated && checkAllGrantedOrNot(perms1)) {
                        permissionsgrated = true;

                        if (btnaction.equalsIgnoreCase("userimg")) {
                            selectImage();
                        } else {

                            Intent intent = new Intent(context, CelebrityDetail.class);
                            startActivity(intent);

                        }
                    }
                } else {

                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), CAMERA) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), READ_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), WRITE_EXTERNAL_STORAGE)) {
                        if (!settings_permissiondialoge) {
                            settings_permissiondialoge = true;
                            permissions_msgdialog.showerror(getResources().getString(R.string.media_permission), getResources().getString(R.string.settings_permission), getResources().getString(R.string.gotosettings));
                        }
                    } else {
                        if (!permissiondialoge) {
                            permissiondialoge = true;
                            permissions_msgdialog.showerror(getResources().getString(R.string.media_permission), getResources().getString(R.string.media_permissiondesc), getResources().getString(R.string.gotosettings));
                        }
                    }
                }
            }
        }

    }

    /**
     * Sends the stored UserId and mPhotoFile as a multipart request. On success, the returned
     * image URL is saved under "proimg" so later loads show the server copy. A false status shows
     * the server's message, and any response that is not a LoginModel is reported as a network
     * error.
     */
    public void uploadimage_webservice() {

        Services.saveprofilimageemultipart(getActivity(), SharedPreferenceHelper.get("UserId"), mPhotoFile, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof LoginModel) {
                    LoginModel model = (LoginModel) response;
                    if (model.getStatus()) {
                        if (model != null) {
                            SharedPreferenceHelper.save("proimg", model.getData().getProfile_img());
                        }
                    } else {
                        CheckValidations.getadaptererror(context, model.getMessage(), showerror, getResources().getString(R.string.fail), "");
                    }
                } else {
                    CheckValidations.getadaptererror(context, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "");
                }
            }
        });
    }

    /**
     * Clearing both flags lets the next denial show a permission message again.
     */
    @Override
    public void updatenotifications() {
        permissiondialoge = false;
        settings_permissiondialoge = false;
    }

    /**
     * When the language preference is "ar", the text is parsed as a double and formatted with the
     * Arabic (Qatar) NumberFormat; for other languages it is returned unchanged. For example, "5"
     * parses to 5.0, and the default formatter drops the zero fraction and prints 5 in that
     * locale's style.
     */
    public String translate_apicontent(String number) {

        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            Locale locale = new Locale("ar", "QA");
            NumberFormat format = NumberFormat.getInstance(locale);
            return format.format(Double.parseDouble(number));
        } else {
            return number;
        }
    }
}
