/*
 * Collects one video booking in a bottom sheet built on an inner Dialog, checks the entries, runs
 * the payment step and posts the booking with Services.bookrequest. The constructor builds the
 * sheet and wires every control, but booking_dialogshow must be called next to add the request
 * types, set the price and show it. The fields type, requesttypeid, audiofile and the recorder
 * state are shared by the click handler, the recorder methods and book. The dismiss listener is
 * the single exit, and it stops a running recording before the caller is told.
 */
package com.telmevia.androidgrantedapp.dialoges;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.telmevia.androidgrantedapp.Models.Bookingmodel;
import com.telmevia.androidgrantedapp.Models.Getrequestdata;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatevideosdetail;
import com.telmevia.androidgrantedapp.interfaces.Videorecordingcall;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

import company.tap.gosellapi.GoSellPayment;

/**
 * Books a video from one celebrity: request type, your name, their name (for someone else),
 * instructions, an optional voice note and public or private. The payment goes through the goSell
 * step, which answers unpaid here; then nothing is sent and the user is told. A paid booking is
 * sent with the transaction as payment_method. Every close, the successful one included, calls
 * updaterequestdetail so the caller restores its screen.
 */
public class Bookingdialoge extends Dialog implements View.OnClickListener {
    private static final String TAG = "Bookingdialoge";
    Context context;
    Dialog dialog;
    /**
     * price starts empty and is set by booking_dialogshow. It is shown on the button and passed
     * both to the payment step and to the booking.
     */
    String name, propic, celeid, price = "";
    /**
     * The value is either "myself" or "someoneelse" and changes only through settype. book uses it
     * to decide whether their name is required and sent.
     */
    String type = "myself";
    /**
     * Holds the tag of the checked request-type button, which is the Getrequestdata id as text. It
     * stays empty until a button is checked, and book rejects it then.
     */
    String requesttypeid = "";
    /**
     * The device's Wi-Fi address in dotted form, read once in the constructor and sent with the
     * booking.
     */
    String ip_address = "";
    Showerror showerror;
    Updatevideosdetail updatevideosdetail;
    Videorecordingcall videorecordingcall;

    ImageView close, celeimg, deleteaudio;
    TextView celename, myself, someoneelse, cractercount, rectext, audiotext, booktext;
    EditText yourname, theirname, instructions;
    LinearLayout theirlayout;
    RelativeLayout reclayout, audioplaylayout, bookbtn;
    RadioGroup requesttypes, visibilitygroup;

    /**
     * Recorder state, shared by recaudio, stoprecording and the dismiss listener.
     */
    MediaRecorder mediaRecorder;
    /**
     * The current voice-note file, or null once deleteaudiofile has run. book passes whatever it
     * holds.
     */
    File audiofile;
    /**
     * True only between a successful start in recaudio and the next stoprecording.
     */
    boolean recording = false;
    /**
     * The elapsedRealtime value at start, used to compute the length shown after stopping.
     */
    long recstart = 0;

    public Bookingdialoge(Context context, String name, String propic, String celeid, Showerror showerror, Updatevideosdetail updatevideosdetail, Videorecordingcall videorecordingcall) {
        super(context);
        this.context = context;
        this.name = name;
        this.propic = propic;
        this.celeid = celeid;
        this.showerror = showerror;
        this.updatevideosdetail = updatevideosdetail;
        this.videorecordingcall = videorecordingcall;

        // Inner dialog at the bottom of the screen, like the bank details dialog.
        dialog = new Dialog(context, R.style.BookingdialogTheme);
        // Copies the window's current attributes so that only the gravity and the slide animation
        // change and the other attributes keep their values.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(R.layout.bookingdialog_layout);
        // Taps outside the sheet are ignored.
        dialog.setCanceledOnTouchOutside(false);
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the lower fields and the
        // book button stay reachable.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // getIpAddress gives the IPv4 address as an int, and formatIpAddress turns it into dotted
        // text.
        ip_address = Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());

        close = dialog.findViewById(R.id.close);
        celeimg = dialog.findViewById(R.id.celeimg);
        celename = dialog.findViewById(R.id.celename);
        requesttypes = dialog.findViewById(R.id.requesttypes);
        myself = dialog.findViewById(R.id.myself);
        someoneelse = dialog.findViewById(R.id.someoneelse);
        yourname = dialog.findViewById(R.id.yourname);
        theirlayout = dialog.findViewById(R.id.theirlayout);
        theirname = dialog.findViewById(R.id.theirname);
        instructions = dialog.findViewById(R.id.instructions);
        cractercount = dialog.findViewById(R.id.cractercount);
        reclayout = dialog.findViewById(R.id.reclayout);
        rectext = dialog.findViewById(R.id.rectext);
        audioplaylayout = dialog.findViewById(R.id.audioplaylayout);
        audiotext = dialog.findViewById(R.id.audiotext);
        deleteaudio = dialog.findViewById(R.id.deleteaudio);
        visibilitygroup = dialog.findViewById(R.id.visibilitygroup);
        bookbtn = dialog.findViewById(R.id.bookbtn);
        booktext = dialog.findViewById(R.id.booktext);

        close.setOnClickListener(this);
        myself.setOnClickListener(this);
        someoneelse.setOnClickListener(this);
        reclayout.setOnClickListener(this);
        deleteaudio.setOnClickListener(this);
        bookbtn.setOnClickListener(this);

        celename.setText(name);
        // Glide loads the picture asynchronously and shows the placeholder until the picture
        // arrives.
        Glide.with(context).load(propic).placeholder(R.drawable.placeholder).into(celeimg);
        instructions.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length followed by the total350 text, so 12 typed characters
                // show "12" plus that string. Spaces count toward the length.
                cractercount.setText(s.length() + context.getResources().getString(R.string.total350));
            }
        });

        // Back key, close button and a successful booking all end here.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Stopping first releases the recorder before the caller refreshes. stoprecording
                // returns at once when nothing is recording.
                stoprecording();
                updatevideosdetail.updaterequestdetail();
            }
        });
    }

    /**
     * Fills the request types and the price, then shows the dialog.
     */
    public void booking_dialogshow(String price, ArrayList<Getrequestdata> requestTypes) {
        // Stored for book, which pays for and books this same amount.
        this.price = price;
        // Adds one radio button per request type, tagged with its id as text. generateViewId gives
        // each button a unique id, so the group can tell them apart and the listener can find the
        // checked one.
        for (Getrequestdata requestdata : requestTypes) {
            RadioButton radioButton = new RadioButton(context);
            radioButton.setId(View.generateViewId());
            radioButton.setText(requestdata.getName());
            radioButton.setTag(String.valueOf(requestdata.getId()));
            requesttypes.addView(radioButton);
        }
        requesttypes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the tag back, so requesttypeid becomes the id of the chosen type.
                requesttypeid = (String) group.findViewById(checkedId).getTag();
            }
        });
        // The button label is the book_now_for_700 text, then the price, a space and the usd text.
        // For example, price "25" gives that text + "25 " + usd.
        booktext.setText(context.getResources().getString(R.string.book_now_for_700) + price + " " + context.getResources().getString(R.string.usd));
        // Resets the recipient choice to myself each time the sheet is shown, which hides
        // their-name field.
        settype("myself");
        dialog.show();
    }

    public void booking_dialoghide() {
        dialog.dismiss();
    }

    /**
     * Starts the voice note. The caller runs it once the microphone permission is granted, and the
     * dialog runs it itself when the permission is already there.
     */
    public void recaudio() {
        // Creates a new timestamped file in the app's external Music folder for each recording.
        audiofile = new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "voicenote_" + System.currentTimeMillis() + ".m4a");
        mediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs the source, then the format, then the encoder and output file,
            // all before prepare and start.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(audiofile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            // recording is set only after start succeeds, so stoprecording never stops a recorder
            // that did not start.
            recording = true;
            recstart = SystemClock.elapsedRealtime();
            rectext.setText(R.string.stoprecording);
        } catch (Exception e) {
            Log.e(TAG, "recaudio: " + e.getMessage());
            // Any failure in setup or start releases the recorder and removes the file, which
            // leaves the record button visible.
            mediaRecorder.release();
            mediaRecorder = null;
            deleteaudiofile();
            Toast.makeText(context, R.string.recordfailed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps the voice note only when the recorder wrote something.
     */
    private void stoprecording() {
        // Returns at once unless a recording is running, so book and the dismiss listener can call
        // it unconditionally.
        if (!recording) {
            return;
        }
        recording = false;
        // Counts whole seconds, truncated, so 7,450 ms give 7.
        long seconds = (SystemClock.elapsedRealtime() - recstart) / 1000;
        try {
            // stop throws when no valid data was recorded, for example right after start. In that
            // case the file is dropped.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stoprecording: " + e.getMessage());
            deleteaudiofile();
        }
        // The recorder is released in both cases, so the microphone is given back.
        mediaRecorder.release();
        mediaRecorder = null;
        rectext.setText(R.string.recordvoicenote);
        // The note is kept only when the file exists and has bytes. Otherwise it is removed and
        // the record button returns.
        if (audiofile != null && audiofile.length() > 0) {
            // The label reads voicenoterecorded + "7" + secs for a 7-second note.
            audiotext.setText(context.getResources().getString(R.string.voicenoterecorded) + seconds + context.getResources().getString(R.string.secs));
            audioplaylayout.setVisibility(View.VISIBLE);
            reclayout.setVisibility(View.GONE);
        } else {
            deleteaudiofile();
        }
    }

    /**
     * Deletes the file and forgets it, so book sends none. It then swaps the play row back to the
     * record button.
     */
    private void deleteaudiofile() {
        if (audiofile != null) {
            audiofile.delete();
            audiofile = null;
        }
        audioplaylayout.setVisibility(View.GONE);
        reclayout.setVisibility(View.VISIBLE);
    }

    private void settype(String type) {
        this.type = type;
        // Any value other than "myself" is treated as someone else.
        boolean forme = type.equals("myself");
        myself.setBackground(context.getResources().getDrawable(forme ? R.drawable.roundcornersprimary_ract : R.drawable.roundcorner_white_prymstrokract));
        myself.setTextColor(context.getResources().getColor(forme ? R.color.white : R.color.colorPrimary));
        someoneelse.setBackground(context.getResources().getDrawable(forme ? R.drawable.roundcorner_white_prymstrokract : R.drawable.roundcornersprimary_ract));
        someoneelse.setTextColor(context.getResources().getColor(forme ? R.color.colorPrimary : R.color.white));
        // Their-name field is shown only for someone else, matching book, which sends and checks
        // that name only then.
        theirlayout.setVisibility(forme ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                booking_dialoghide();
                break;
            case R.id.myself:
                settype("myself");
                break;
            case R.id.someoneelse:
                settype("someoneelse");
                break;
            case R.id.reclayout:
                // While recording, the same button stops the recording. Otherwise it starts one
                // only when the microphone permission is held.
                if (recording) {
                    stoprecording();
                } else if (context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    recaudio();
                } else {
                    // The caller asks for the permissions and calls recaudio once they are granted.
                    videorecordingcall.recordvideo();
                }
                break;
            case R.id.deleteaudio:
                deleteaudiofile();
                break;
            case R.id.bookbtn:
                book(v);
                break;
        }
    }

    private void book(View v) {
        // Your name is required for every booking.
        String myname = yourname.getText().toString().trim();
        // A video for myself has no recipient: their name is sent empty and is not required.
        String forname = type.equals("myself") ? "" : theirname.getText().toString().trim();
        // The request type is checked first, and without one nothing else is validated.
        if (requesttypeid.isEmpty()) {
            CheckValidations.showerror(v, context.getResources().getString(R.string.selectrequesttype));
            return;
        }
        // For myself, your name also fills the recipient slot, so the same value goes through both
        // name checks.
        if (!CheckValidations.booinkvalidation(v, context, myname, type.equals("myself") ? myname : forname, "")) {
            return;
        }
        // A running recording is stopped before paying, so its file is complete when sent.
        stoprecording();

        // Payment step: without a paid transaction nothing is booked.
        JSONObject payment_method = GoSellPayment.pay(price, "USD");
        // A null answer means no completed payment. The message is shown and the sheet stays open
        // for another try.
        if (payment_method == null) {
            CheckValidations.getadaptererror(context, context.getResources().getString(R.string.payment_notcompleted), showerror, context.getResources().getString(R.string.fail), "");
            return;
        }
        // The public choice sends "1". Any other choice, or none checked (-1), sends "0".
        String public_private = visibilitygroup.getCheckedRadioButtonId() == R.id.publicvideo ? "1" : "0";
        // stoprecording kept the voice note only if something was recorded.
        Services.bookrequest(context, myname, forname, requesttypeid, instructions.getText().toString().trim(), SharedPreferenceHelper.get("UserId"), payment_method,
                price, audiofile, ip_address, public_private, celeid, "android", new GetResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        // A response that is not a Bookingmodel is reported as a network error.
                        if (response instanceof Bookingmodel) {
                            Bookingmodel bookingmodel = (Bookingmodel) response;
                            // On success the sheet is closed first, then the server's message is
                            // shown.
                            if (bookingmodel.getStatus()) {
                                // Dismissing calls updaterequestdetail on the caller.
                                booking_dialoghide();
                                CheckValidations.getadaptererror(context, bookingmodel.getMessage(), showerror, context.getResources().getString(R.string.success), "");
                            } else {
                                // On a server refusal its message is shown and the sheet stays
                                // open with the entered data.
                                CheckValidations.getadaptererror(context, bookingmodel.getMessage(), showerror, context.getResources().getString(R.string.fail), "");
                            }
                        } else {
                            CheckValidations.getadaptererror(context, context.getResources().getString(R.string.networkerror), showerror, context.getResources().getString(R.string.fail), "");
                        }
                    }
                });
    }
}
