/*
 * Shows the details of one booking. onCreate inflates the layout, binds the annotated views with
 * ButterKnife, reads the integer "bookingid" extra as text and calls getbookingdetails_webservice
 * only when an id was given. That method sends the booking id and the stored "UserId" through
 * Services.getbookingdetails. Its callback fills the views from the returned Bookingdetailmodel,
 * or shows a failure dialog through CheckValidations.geterror with this activity as the Showerror
 * listener. The back icon is the only click this activity handles.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telmevia.androidgrantedapp.Models.Bookingdetailmodel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;

import java.util.Locale;

/**
 * Implements View.OnClickListener for the back icon, and Showerror so the activity can pass itself
 * to CheckValidations.geterror as the dialog listener.
 */
public class BookingDetails extends AppCompatActivity implements View.OnClickListener, Showerror {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.orderno)
    TextView orderno;
    @BindView(R.id.costmsg)
    TextView costmsg;
    @BindView(R.id.cele_name)
    TextView cele_name;
    @BindView(R.id.celeimg)
    ImageView celeimg;
    @BindView(R.id.celname)
    TextView celname;
    @BindView(R.id.videofor)
    TextView videofor;
    @BindView(R.id.videofrom)
    TextView videofrom;
    @BindView(R.id.bookingtype)
    TextView bookingtype;
    @BindView(R.id.reqtype)
    TextView reqtype;
    @BindView(R.id.tal)
    TextView talent;
    @BindView(R.id.instructions)
    TextView instructions;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.videofortext)
    TextView videofortext;
    @BindView(R.id.paymenttype)
    TextView paymenttype;

    /**
     * Set to this activity in onCreate and passed to both geterror calls in the response callback.
     */
    Showerror showerror;

    /**
     * Stays empty unless the intent carries "bookingid"; an empty value means no request is sent.
     */
    String bookingid= "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_details);
        // Must run after setContentView, because the @BindView fields are looked up in the
        // inflated layout; every bound field is null before this call.
        ButterKnife.bind(this);

        Intent in = getIntent();
        showerror= this;
        // Initialized here, before getbookingdetails_webservice reads "UserId" from it.
        SharedPreferenceHelper.initialize(this);

        Log.e("TAG", "onCreate: "+ Locale.getDefault().getLanguage());

        if(in.hasExtra("bookingid"))
        {
           // The extra is read as an int with default 0 and turned into text, so 42 becomes "42".
           // A key holding 0, or a non-int value, gives "0", which is still non-empty and still
           // triggers the request.
           bookingid = String.valueOf(in.getIntExtra("bookingid",0));
        }

        Log.e("TAG", "onCreate: "+bookingid );

        back.setOnClickListener(this);

        if(!bookingid.isEmpty())
        {
            getbookingdetails_webservice();
        }

    }

    /**
     * Requests the booking by id for the stored user and fills the screen in the callback; the
     * result handling depends only on the type and status of the response object.
     */
    private void getbookingdetails_webservice() {
        Services.getbookingdetails(this, bookingid,SharedPreferenceHelper.get("UserId") , new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // Any response that is not a Bookingdetailmodel falls to the network-error dialog
                // further down.
                if(response instanceof Bookingdetailmodel)
                {
                    Bookingdetailmodel bookingdetailmodel= (Bookingdetailmodel) response;
                    // A false status skips all view updates and shows the server's message in a
                    // failure dialog instead.
                    if(bookingdetailmodel.getStatus())
                    {
                        if(bookingdetailmodel != null)
                        {
                            orderno.setText(bookingdetailmodel.getData().getOrderNo());
                            // A non-empty VideoFor marks a booking for someone else, which shows
                            // the label and value and sets the someone_else text. Otherwise both
                            // views are set to GONE so they take no space, and myself is shown.
                            if( bookingdetailmodel.getData().getVideoFor() != null && !bookingdetailmodel.getData().getVideoFor().isEmpty())
                            {
                                videofortext.setVisibility(View.VISIBLE);
                                videofor.setVisibility(View.VISIBLE);
                                videofor.setText(bookingdetailmodel.getData().getVideoFor());
                                bookingtype.setText(getResources().getString(R.string.someone_else));
                            }
                            else{
                                videofortext.setVisibility(View.GONE);
                                videofor.setVisibility(View.GONE);
                                bookingtype.setText(getResources().getString(R.string.myself));
                            }


                            // Codes 1, 2 and 3 map to card, in-app and credits labels; any other
                            // code leaves paymenttype with whatever text the layout gave it.
                            if(bookingdetailmodel.getData().getPayment_type() == 1)
                            {
                                paymenttype.setText(getResources().getString(R.string.credit_debitcard));
                            }
                            else if (bookingdetailmodel.getData().getPayment_type()== 2)
                            {
                                paymenttype.setText(R.string.applein_app);
                            }
                            else if(bookingdetailmodel.getData().getPayment_type() == 3)
                            {
                                paymenttype.setText(R.string.granted_credits);
                            }

                            // payment type: 1 credit card, 2 in-app purchase, 3 Granted Credits
                            if(bookingdetailmodel.getData().getPayment_type() == 1)
                            {
                                costmsg.setText(getResources().getString(R.string.totalcosttext));
                            }
                            else if(bookingdetailmodel.getData().getPayment_type()== 2 || bookingdetailmodel.getData().getPayment_type() == 3)
                            {
                                // Codes 2 and 3 share the in-app purchase description; any code
                                // other than 1 to 3 leaves costmsg unchanged.
                                costmsg.setText(R.string.inapp_purchasedesc);
                            }
                            videofrom.setText(bookingdetailmodel.getData().getVideoFrom());
                            reqtype.setText(bookingdetailmodel.getData().getRequestType());
                            instructions.setText(bookingdetailmodel.getData().getInstructions());
                            // The cost is followed by a space and the usd string, so a cost of 50
                            // gives "50 " plus that string.
                            price.setText(bookingdetailmodel.getData().getCost()+" "+getResources().getString(R.string.usd));

                            // The first and last name are joined by a single space and the same
                            // text fills both name views.
                            cele_name.setText(bookingdetailmodel.getData().getCelebrityFname()+" "+bookingdetailmodel.getData().getCelebrityLname());
                            celname.setText(bookingdetailmodel.getData().getCelebrityFname()+" "+bookingdetailmodel.getData().getCelebrityLname());
                            // Glide loads the image into celeimg asynchronously and ties the
                            // request to this activity's lifecycle.
                            Glide.with(BookingDetails.this).load(bookingdetailmodel.getData().getCelebrityImage()).into(celeimg);
                        }
                    }
                    else{

                        // The server message is passed with this activity as listener, the fail
                        // string as one label, an empty string and the ok-text string.
                        CheckValidations.geterror(BookingDetails.this,bookingdetailmodel.getMessage(),
                                showerror,getResources().getString(R.string.fail),"",getResources().getString(R.string.oktext));

                    }
                }
                else{
                    CheckValidations.geterror(BookingDetails.this,getResources().getString(R.string.networkerror),
                            showerror,getResources().getString(R.string.fail),"",getResources().getString(R.string.oktext));

                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back id is handled; clicks from any other view are ignored.
        switch (view.getId())
        {
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    /**
     * Listener for the error dialogs; the body is empty, so it takes no action.
     */
    @Override
    public void showerror(String error, String text) {

    }
}
