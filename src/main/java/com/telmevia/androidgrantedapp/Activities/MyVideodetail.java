/*
 * Shows one video booking to either a customer or a celebrity, with two tabs: a detail panel
 * filled from a booking-details request and a list of video request entries filled from a
 * request-detail request. onCreate picks the startup path from the intent extras. With an alert id
 * it first marks the notification read, and that callback then loads the booking details; without
 * one it loads the booking details directly, and onResume refreshes the request list each time the
 * screen resumes. The user type stored in SharedPreferenceHelper chooses which adapter backs the
 * list and which labels the detail panel shows. Recording first passes a runtime permission check,
 * and two flags keep permission messages from repeating until the dialog calls back.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telmevia.androidgrantedapp.Adapters.Celebrity_videodetailadapter;
import com.telmevia.androidgrantedapp.Adapters.MyVideodetailadapter;
import com.telmevia.androidgrantedapp.Models.Bookingdetailmodel;
import com.telmevia.androidgrantedapp.Models.Markallreadmodel;
import com.telmevia.androidgrantedapp.Models.VideorequesrdetailModel;
import com.telmevia.androidgrantedapp.Models.Videorequestdata;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Networkhandling;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.dialoges.Permissions_msgdialog;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatenotifications;
import com.telmevia.androidgrantedapp.interfaces.Updatevideosdetail;
import com.telmevia.androidgrantedapp.interfaces.Videorecordingcall;

import java.util.ArrayList;

public class MyVideodetail extends AppCompatActivity implements View.OnClickListener, Updatenotifications, Showerror, Videorecordingcall, Updatevideosdetail {

    private static final String TAG = "MyVideodetail";

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.detail)
    TextView detail;

    @BindView(R.id.reqtype)
    TextView reqtype;

    @BindView(R.id.detaillayout)
    LinearLayout detaillayout;

    @BindView(R.id.seealltype)
    TextView seealltype;

    @BindView(R.id.orderno)
    TextView orderno;

    @BindView(R.id.reqtypetext)
    TextView reqtypetext;

    @BindView(R.id.bookingtype)
    TextView bookingtype;

    @BindView(R.id.videofor)
    TextView videofor;

    @BindView(R.id.videofrom)
    TextView videofrom;

    @BindView(R.id.instructions)
    TextView instructions;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.vidfortitle)
    TextView vidfortitle;

    @BindView(R.id.costmsg)
    TextView costmsg;

    @BindView(R.id.tal)
    TextView talent;

    @BindView(R.id.celname)
    TextView celname;

    @BindView(R.id.celeimg)
    ImageView celeimg;

    @BindView(R.id.reqtypetitle)
    TextView reqtypetitle;

    @BindView(R.id.talentlayout)
    RelativeLayout talentlayout;

    @BindView(R.id.paymenttype)
    TextView paymenttype;

    @BindView(R.id.acctualcost)
    TextView acctualcost;

    MyVideodetailadapter myVideodetailadapter;

    LinearLayoutManager linearLayoutManager;
    /**
     * Shared with whichever adapter is created in onCreate; responses clear and refill this same
     * list so the adapter keeps seeing it without being handed a new one.
     */
    ArrayList<Videorequestdata> videorequestdata = new ArrayList<>();
    Showerror showerror;
    /**
     * Booking id taken from the "bookingid" extra; used by every request and passed to the
     * recording screen.
     */
    String bookinid = "";
    Networkhandling networkhandling;
    Permissions_msgdialog permissions_msgdialog;
    /**
     * Both limits come from each request-detail response and stay empty until one arrives;
     * recordvideo and the permission result forward them unchanged to the recording screen.
     */
    String videolimit = "";
    String video_time_limit_min = "";
    /**
     * These two flags each let one kind of permission message show once; updatenotifications
     * clears both.
     */
    boolean permissiondialoge = false;
    boolean settings_permissiondialoge = false;
    /**
     * Request code for the recording screen started with startActivityForResult.
     */
    private final static int VIDEO_CAPTURE = 101;
    /**
     * Admin cost from booking details, shown only in the celebrity cost line; it stays empty until
     * a response carries a non-null value.
     */
    String acctualprice = "";
    /**
     * Set from each celebrity request-detail response; the celebrity adapter gets the value this
     * field holds when onCreate builds it.
     */
    String videostaus = "";
    private static int REQUEST_PERMISSION = 9012;
    /**
     * Payment kind: 1 card, 2 in-app, 3 credits, going by the labels chosen for each value below;
     * it stays 0 until a booking-details or request-detail response sets it, and whichever arrives
     * last wins.
     */
    int payment_type = 0;
    /**
     * Id from the booking data, passed as "celeid" when the talent row is tapped; 0 until booking
     * details load.
     */
    int celeid;
    Celebrity_videodetailadapter celebrity_videodetailadapter;
    String ip_address = "";
    /**
     * Alert id parsed in onCreate; the "readnoti" retry in showerror reuses this value.
     */
    int alertid = 0;
    /**
     * Set to true when a permission result first launches the recorder, and nothing shown here
     * sets it back to false.
     */
    boolean permissionsgrated = false;
    String bookingid = "";
    int cele_id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_videodetail);
        // Binding has to follow setContentView, because the bound views only exist after the
        // layout is inflated, and it has to come before any listener is attached to them.
        ButterKnife.bind(this);
        // Initialised before the first SharedPreferenceHelper.get call below.
        SharedPreferenceHelper.initialize(this);
        Intent intent = getIntent();
        showerror = this;
        bookinid = intent.getStringExtra("bookingid");
        permissions_msgdialog = new Permissions_msgdialog(this, this);

        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        ip_address = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

        networkhandling = new Networkhandling(this);
        back.setOnClickListener(this);
        detail.setOnClickListener(this);
        reqtype.setOnClickListener(this);
        talentlayout.setOnClickListener(this);

        // Notification launch path; "alertid" arrives as a string and must be a decimal number for
        // Integer.valueOf to parse it.
        if (intent.hasExtra("alertid")) {
            alertid = Integer.valueOf(intent.getStringExtra("alertid"));
            if (networkhandling.isNetworkAvailable()) {
                // A cancelled booking opens on the detail tab; a completed one does so only for a
                // celebrity opened from a "video_send" notification.
                if (intent.getStringExtra("status").equalsIgnoreCase(getResources().getString(R.string.cancelled))) {
                    detail.performClick();
                }
                if (intent.getStringExtra("status").equalsIgnoreCase(getResources().getString(R.string.complete))) {
                    if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.celebrity))) {
                        if (intent.getStringExtra("notitype").equalsIgnoreCase("video_send")) {
                            detail.performClick();
                        }
                    }
                }
                // On this path booking details are not requested here; readall_webservice loads
                // them in its success callback.
                readall_webservice(alertid);
            } else {
                // Tagged "readnoti" so that showerror retries the read-notification request with
                // alertid.
                CheckValidations.geterror(this, getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "readnoti", getResources().getString(R.string.oktext));
            }
        } else {
            if (networkhandling.isNetworkAvailable()) {
                getbookingdetails_webservice();
            } else {
                // Tagged "nonetwork", so showerror retries the request-detail call, not the
                // booking-details call.
                CheckValidations.geterror(this, getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "nonetwork", getResources().getString(R.string.oktext));
            }
        }
        // Title from the "name" extra; the booking-details response fills it only when this left
        // it empty.
        seealltype.setText(intent.getStringExtra("name"));
        if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer))) {
            // A customer viewing a pending booking starts on the detail tab.
            if (intent.getStringExtra("status").equalsIgnoreCase(getResources().getString(R.string.pending))) {
                detail.performClick();
            }
            myVideodetailadapter = new MyVideodetailadapter(this, videorequestdata, this, bookinid, this);
            linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(myVideodetailadapter);

        } else {
            Log.e(TAG, "onCreate: " + payment_type);
            // Celebrity branch; the adapter receives the current payment_type and videostaus, and
            // later payment types reach it through setpaymenttype in the request-detail callback.
            bookingid = intent.getStringExtra("bookingid");
            cele_id = intent.getIntExtra("celebrityid", 0);
            celebrity_videodetailadapter = new Celebrity_videodetailadapter(this, this, videorequestdata, intent.getStringExtra("bookingid"), intent.getIntExtra("celebrityid", 0), videostaus, this, this, payment_type);
            linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(celebrity_videodetailadapter);

        }

        // Nested scrolling is turned off so the list scrolls with its parent instead of by itself.
        recyclerView.setNestedScrollingEnabled(false);
        // Extra given when the app was opened from the background; checkview may switch the stored
        // view mode.
        if (getIntent().hasExtra("app_inbackground")){
            checkview();
        }
    }

    /**
     * Acts only for a celebrity whose stored view mode is customer; the "changeview_to_cele" flag
     * it saves is read by onBackPressed to send the user back to the celebrity dashboard.
     */
    public void checkview(){
        if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.celebrity))) {
            // A celebrity currently viewing as customer is switched back to the celebrity view
            if (SharedPreferenceHelper.get("viewas").equalsIgnoreCase(getResources().getString(R.string.customer))) {
                SharedPreferenceHelper.save("changeview_to_cele", "yes");
                SharedPreferenceHelper.save("redirectto_noti", "no");
                SharedPreferenceHelper.save("viewas", getResources().getString(R.string.celebrity));
            }
        }
    }


    /**
     * Loads the request entries for a booking. On success the shared list is replaced in place and
     * the adapter for the current user type is notified. The celebrity branch also stores the
     * video status and payment type, and pushes the payment type into its adapter before
     * notifying, so rebound rows see the new value.
     */
    private void getrequestdetail_webservice(String bookinid) {
        Services.getvideorequesrdetail(this, SharedPreferenceHelper.get("UserId"), bookinid, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof VideorequesrdetailModel) {
                    VideorequesrdetailModel videorequesrdetailModel = (VideorequesrdetailModel) response;
                    if (videorequesrdetailModel.getStatus()) {
                        if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer))) {
                            videorequestdata.clear();
                            videorequestdata.addAll(videorequesrdetailModel.getData());
                            myVideodetailadapter.notifyDataSetChanged();
                        } else {
                            videorequestdata.clear();
                            videostaus = videorequesrdetailModel.getVideo_status();
                            payment_type = videorequesrdetailModel.getPayment_type();
                            Log.e(TAG, "onResponse: " + payment_type);
                            videorequestdata.addAll(videorequesrdetailModel.getData());
                            celebrity_videodetailadapter.setpaymenttype(payment_type);
                            celebrity_videodetailadapter.notifyDataSetChanged();
                        }
                        // Time limits are kept for the recording screen, and the request tab's
                        // label becomes the server's request status.
                        videolimit = videorequesrdetailModel.getVideo_time_limit();
                        video_time_limit_min = videorequesrdetailModel.getVideo_time_limit_min();
                        reqtype.setText(videorequesrdetailModel.getRequest_status());
                    } else {
                        // A false status shows the server's message, with an empty tag, so
                        // showerror takes no follow-up action.
                        CheckValidations.geterror(MyVideodetail.this, videorequesrdetailModel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }

                } else {
                    // Any response that is not the expected model is reported as a network error.
                    CheckValidations.geterror(MyVideodetail.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;

            // Detail tab: highlights itself, dims the request tab, hides the list and shows the
            // detail panel.
            case R.id.detail:
                detail.setBackground(getResources().getDrawable(R.drawable.purple_sel_bg));
                reqtype.setBackground(getResources().getDrawable(R.drawable.blackreact));

                detail.setTextColor(getResources().getColor(R.color.white));
                reqtype.setTextColor(getResources().getColor(R.color.white));

                recyclerView.setVisibility(View.GONE);
                detaillayout.setVisibility(View.VISIBLE);

                // The customer labels depend on payment_type; while it is still 0 neither branch
                // runs and the labels keep their earlier text.
                if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer))) {
                    if (payment_type == 1) {
                        talent.setText(getResources().getString(R.string.talent_requested));
                        costmsg.setText(getResources().getString(R.string.totalcosttext));
                        acctualcost.setVisibility(View.GONE);
                    } else if (payment_type == 2 || payment_type == 3) {
                        talent.setText(getResources().getString(R.string.talent_requested));
                        costmsg.setText(R.string.inapp_purchasedesc);
                        acctualcost.setVisibility(View.GONE);
                    }
                } else {
                    // Celebrity view shows the admin cost as a deduction, for example acctualprice
                    // "40" gives "- 40" followed by the usdafterfee text.
                    talent.setText(getResources().getString(R.string.custname));
                    costmsg.setText(getResources().getString(R.string.bookingcomptext));
                    acctualcost.setVisibility(View.VISIBLE);
                    acctualcost.setText("- " + acctualprice + getResources().getString(R.string.usdafterfee));
                }

                break;

            // Request tab: the reverse of the detail tab, showing the list and hiding the detail
            // panel.
            case R.id.reqtype:
                reqtype.setBackground(getResources().getDrawable(R.drawable.purple_sel_bg));
                detail.setBackground(getResources().getDrawable(R.drawable.blackreact));

                detail.setTextColor(getResources().getColor(R.color.white));
                reqtype.setTextColor(getResources().getColor(R.color.white));

                recyclerView.setVisibility(View.VISIBLE);
                detaillayout.setVisibility(View.GONE);

                break;

            case R.id.talentlayout:
                // Navigation happens only when the label reads talent_requested, which only the
                // customer branches set, so in the celebrity view the tap does nothing.
                if (talent.getText().toString().equalsIgnoreCase(getResources().getString(R.string.talent_requested))) {
                    Intent intent = new Intent(MyVideodetail.this, CelebrityDetail.class);
                    intent.putExtra("celeid", celeid);
                    startActivity(intent);
                }


                break;
        }
    }


    /**
     * Videorecordingcall entry. When a permission is missing, checkPermission has already issued
     * the request and returns false, and the launch continues in onRequestPermissionsResult
     * instead.
     */
    @Override
    public void recordvideo() {
        if (checkPermission()) {
            Intent intent = new Intent(this, PortrateActivity.class);
            intent.putExtra("video", "recordvideo");
            intent.putExtra("requestid", bookinid);
            intent.putExtra("videolimit", videolimit);
            intent.putExtra("paymenttype", payment_type);
            intent.putExtra("video_time_limit_min", video_time_limit_min);
            startActivityForResult(intent, VIDEO_CAPTURE);
        }
    }

    /**
     * Below API 23 it returns true without checking, since there are no runtime permission
     * requests there; from API 23 up it requests all five permissions together if any one is
     * missing.
     */
    public boolean checkPermission() {
        String[] permissions = {Manifest.permission.INTERNET,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO};

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkAllGrantedOrNot(permissions)) {
                requestPermissions(permissions, REQUEST_PERMISSION);
                return false;
            }
        }
        return true;
    }

    /**
     * Checks every permission without stopping early; the result is true only when all are
     * granted.
     */
    private boolean checkAllGrantedOrNot(String[] requiredPermissions) {
        boolean isAllGranted = true;
        for (String permission : requiredPermissions) {
            if (!hasPermission(this, permission)) {
                isAllGranted = false;
            }
        }
        return isAllGranted;
    }

    public boolean hasPermission(Context context, String permission) {
        // checkCallingOrSelfPermission also accepts permissions held by this app's own process, so
        // here it checks the app's own grants.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Runs through each grant result. A granted entry rechecks all five permissions and launches
     * the recorder only if all are now held and it has not launched before. A denied entry shows
     * one of two messages, for example with CAMERA granted and RECORD_AUDIO denied the CAMERA
     * entry's recheck fails and the RECORD_AUDIO entry shows a message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            for (int results : grantResults) {
                if (results == PackageManager.PERMISSION_GRANTED) {
                    String[] permissions1 = {Manifest.permission.INTERNET,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO};
                    if (!permissionsgrated && checkAllGrantedOrNot(permissions1)) {
                        permissionsgrated = true;
                        Intent intent = new Intent(this, PortrateActivity.class);
                        intent.putExtra("video", "recordvideo");
                        intent.putExtra("requestid", bookinid);
                        intent.putExtra("videolimit", videolimit);
                        intent.putExtra("paymenttype", payment_type);
                        intent.putExtra("video_time_limit_min", video_time_limit_min);
                        startActivityForResult(intent, VIDEO_CAPTURE);
                    }
                } else {
                    // When none of the four dangerous permissions wants a rationale, which is also
                    // the case after "don't ask again", the message points to settings; otherwise
                    // the rationale message is shown.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.CAMERA) && !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.RECORD_AUDIO) &&
                            !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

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
     * Updatevideosdetail callback: reloads the request list for the current booking.
     */
    @Override
    public void updaterequestdetail() {
        getrequestdetail_webservice(bookinid);
    }


    /**
     * Also runs right after onCreate, so on first open the request list is requested alongside the
     * booking details or read-notification call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: ");
        if (networkhandling.isNetworkAvailable()) {
            getrequestdetail_webservice(bookinid);
        } else {
            CheckValidations.geterror(this, getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "nonetwork", getResources().getString(R.string.oktext));
        }

    }


    /**
     * Fills the detail panel: order number, recipient, payment kind, sender, request type,
     * instructions, price and celebrity name and image.
     */
    private void getbookingdetails_webservice() {
        Services.getbookingdetails(this, bookinid, SharedPreferenceHelper.get("UserId"), new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof Bookingdetailmodel) {
                    Bookingdetailmodel bookingdetailmodel = (Bookingdetailmodel) response;
                    if (bookingdetailmodel.getStatus()) {
                        if (bookingdetailmodel != null) {
                            orderno.setText(bookingdetailmodel.getData().getOrderNo());
                            celeid = bookingdetailmodel.getData().getId();
                            // A null or empty "video for" hides that row and marks the booking as
                            // for the user themself.
                            if (bookingdetailmodel.getData().getVideoFor() == null || bookingdetailmodel.getData().getVideoFor().isEmpty()) {
                                videofor.setVisibility(View.GONE);
                                vidfortitle.setVisibility(View.GONE);
                                bookingtype.setText(getResources().getString(R.string.myself));
                            } else {
                                videofor.setText(bookingdetailmodel.getData().getVideoFor());
                                videofor.setVisibility(View.VISIBLE);
                                vidfortitle.setVisibility(View.VISIBLE);
                                bookingtype.setText(getResources().getString(R.string.someone_else));
                            }
                            // Overwrites the payment type set by any earlier request-detail
                            // response.
                            payment_type = bookingdetailmodel.getData().getPayment_type();
                            Log.e(TAG, "payment_type: " + payment_type);

                            if (bookingdetailmodel.getData().getPayment_type() == 1){
                                // Card
                                paymenttype.setText(getResources().getString(R.string.credit_debitcard));
                            } else if (bookingdetailmodel.getData().getPayment_type() == 2){
                                // In app
                                paymenttype.setText(R.string.applein_app);
                            }
                            else if (bookingdetailmodel.getData().getPayment_type() == 3){
                                // Credit
                                paymenttype.setText(R.string.granted_credits);
                            }

                            videofrom.setText(bookingdetailmodel.getData().getVideoFrom());
                            reqtypetext.setText(bookingdetailmodel.getData().getRequestType());
                            // The name extra takes priority; celebrity first and last names are
                            // used only when the title is still empty.
                            if (seealltype.getText().toString().isEmpty()) {
                                seealltype.setText(bookingdetailmodel.getData().getCelebrityFname()+" "+bookingdetailmodel.getData().getCelebrityLname());
                            }
                            instructions.setText(bookingdetailmodel.getData().getInstructions());

                            price.setText(bookingdetailmodel.getData().getCost() + " " + getResources().getString(R.string.usd));
                            // A null admin cost keeps the previous value, which starts as an empty
                            // string.
                            if (bookingdetailmodel.getData().getAdmin_cost()!=null){
                                acctualprice = bookingdetailmodel.getData().getAdmin_cost();
                            }
                            // Same labels as the detail tab click, set again here because the
                            // click may have run before this response supplied the payment type
                            // and admin cost.
                            if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer))) {
                                if (bookingdetailmodel.getData().getPayment_type() == 1) {
                                    talent.setText(getResources().getString(R.string.talent_requested));
                                    costmsg.setText(getResources().getString(R.string.totalcosttext));
                                    acctualcost.setVisibility(View.GONE);
                                } else if (bookingdetailmodel.getData().getPayment_type() == 2 || bookingdetailmodel.getData().getPayment_type() == 3) {
                                    talent.setText(getResources().getString(R.string.talent_requested));
                                    costmsg.setText(R.string.inapp_purchasedesc);
                                    acctualcost.setVisibility(View.GONE);
                                }
                            } else {
                                talent.setText(getResources().getString(R.string.custname));
                                costmsg.setText(getResources().getString(R.string.bookingcomptext));
                                acctualcost.setVisibility(View.VISIBLE);
                                acctualcost.setText("- " + acctualprice + getResources().getString(R.string.usdafterfee));
                            }
                            celname.setText(bookingdetailmodel.getData().getCelebrityFname()+" "+bookingdetailmodel.getData().getCelebrityLname());
                            // Glide loads the image asynchronously into celeimg, tied to this
                            // activity's lifecycle.
                            Glide.with(MyVideodetail.this).load(bookingdetailmodel.getData().getCelebrityImage()).into(celeimg);
                        }
                    } else {
                        CheckValidations.geterror(MyVideodetail.this, bookingdetailmodel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }

                } else {
                    CheckValidations.geterror(MyVideodetail.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }

    /**
     * Receives the tag given to CheckValidations.geterror; only "nonetwork" and "readnoti" retry,
     * each re-checking connectivity and showing the same error again if still offline, and any
     * other tag does nothing.
     */
    @Override
    public void showerror(String msg, String tag) {
        if (tag.equalsIgnoreCase("nonetwork")) {
            if (networkhandling.isNetworkAvailable()) {
                getrequestdetail_webservice(bookinid);
            } else {
                CheckValidations.geterror(this, getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "nonetwork", getResources().getString(R.string.oktext));
            }

        }else  if (tag.equalsIgnoreCase("readnoti")) {
            if (networkhandling.isNetworkAvailable()) {
                readall_webservice(alertid);
            } else {
                CheckValidations.geterror(this, getResources().getString(R.string.noconnection), showerror, getResources().getString(R.string.fail), "readnoti", getResources().getString(R.string.oktext));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first and finishes the screen; the code after it still stops the adapter's
        // player and may start another screen.
        super.onBackPressed();

        if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.customer))) {
            myVideodetailadapter.stopplayer();
            // When the screen was opened from a push, the customer home screen is started with
            // CLEAR_TOP and NEW_TASK so back leads into the app instead of out of it.
            if (getIntent().hasExtra("push")) {
                Intent intent = new Intent(MyVideodetail.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else {
            celebrity_videodetailadapter.stopplayer();

            if (getIntent().hasExtra("push")) {
                Intent intent = new Intent(this, Celebritydashboard.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }else {
                // Flag set by checkview; it is consumed here so the switch back to the celebrity
                // dashboard happens once, and "redirectto_noti" is set to yes for the dashboard.
                if (SharedPreferenceHelper.get("changeview_to_cele").equalsIgnoreCase("yes")){
                    SharedPreferenceHelper.save("redirectto_noti", "yes");
                    SharedPreferenceHelper.save("changeview_to_cele", "no");
                    SharedPreferenceHelper.save("viewas", getResources().getString(R.string.celebrity));
                    Intent intent = new Intent(this, Celebritydashboard.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Marks the alert read, sending the user id, alert id as text and the Wi‑Fi address. On
     * success it stores the all-read result and then loads the booking details, so on the
     * notification path the two requests always run in that order.
     */
    public void readall_webservice(Integer alertid) {
        Services.readnotifications(this, SharedPreferenceHelper.get("UserId"), String.valueOf(alertid), "", ip_address, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if (response instanceof Markallreadmodel) {
                    Markallreadmodel markallreadmodel = (Markallreadmodel) response;
                    if (markallreadmodel.getStatus()) {
                        if (markallreadmodel != null) {
                            if (markallreadmodel.getData().getAllAlertRead() != null && markallreadmodel.getData().getAllAlertRead()) {
                                SharedPreferenceHelper.save("", "false");
                            } else {
                                SharedPreferenceHelper.save("", "true");
                            }
                            getbookingdetails_webservice();

                        }
                    } else {
                        CheckValidations.geterror(MyVideodetail.this, markallreadmodel.getMessage(), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                    }
                } else {
                    CheckValidations.geterror(MyVideodetail.this, getResources().getString(R.string.networkerror), showerror, getResources().getString(R.string.fail), "", getResources().getString(R.string.oktext));
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // With no stored user id a new intent is ignored.
        if (SharedPreferenceHelper.get("UserId").isEmpty()){

        } else {
            if (intent.hasExtra("")) {
                bookinid = intent.getStringExtra("bookingid");
                onResume();
            }
            // Repeats onCreate's notification handling for the new intent, but parses its alert id
            // straight into the call, so the alertid field used by the "readnoti" retry keeps its
            // earlier value.
            if (intent.hasExtra("alertid")) {
                if (intent.getStringExtra("status").equalsIgnoreCase(getResources().getString(R.string.cancelled))) {
                    detail.performClick();
                }
                if (intent.getStringExtra("status").equalsIgnoreCase(getResources().getString(R.string.complete))) {
                    if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(getResources().getString(R.string.celebrity))) {
                        if (intent.getStringExtra("notitype").equalsIgnoreCase("video_send")) {
                            detail.performClick();
                        }
                    }
                }
                readall_webservice(Integer.valueOf(intent.getStringExtra("alertid")));
            }
        }
    }

    /**
     * Updatenotifications callback from the permission dialog, which was built with this activity
     * as its listener; clearing both flags lets the next denial show a message again.
     */
    @Override
    public void updatenotifications() {
        permissiondialoge = false;
        settings_permissiondialoge = false;
    }
}
