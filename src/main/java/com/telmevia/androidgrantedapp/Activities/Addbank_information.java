/*
 * Shows the signed-in user's single saved bank account and lets them add, edit or delete it. On
 * creation it binds views, builds the add/edit and delete-confirmation dialogs, records the device
 * Wi-Fi address and fetches the account for the stored UserId. A successful fetch fills the cached
 * detail fields that prefill the dialog, while a false status clears them and shows the
 * empty-state layout. The dialog and delete flows come back through the Addbankinterface,
 * Showerror and Updatetabs callbacks, which lead either to a fresh fetch or to the delete request.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.Models.Getbankdetailmodel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.dialoges.Addbankdetailsdialog;
import com.telmevia.androidgrantedapp.dialoges.Deleteconfirmation_dialog;
import com.telmevia.androidgrantedapp.interfaces.Addbankinterface;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatetabs;

public class Addbank_information extends AppCompatActivity implements View.OnClickListener , Addbankinterface , Showerror ,Updatetabs{

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.addbank)
    Button addbank;
    @BindView(R.id.editlayout)
    RelativeLayout editlayout;
    @BindView(R.id.savebtn)
    RelativeLayout savebtn;
    @BindView(R.id.nobanklayout)
    LinearLayout nobanklayout;
    @BindView(R.id.bankdetaillayout)
    LinearLayout bankdetaillayout;
    @BindView(R.id.bankname)
    TextView bankname;
    @BindView(R.id.username)
    TextView username;
    Addbankdetailsdialog addbankdetailsdialog;
    Deleteconfirmation_dialog deleteconfirmation_dialog;
    /**
     * Dotted address of the Wi-Fi connection, sent with the delete request.
     */
    String ip_address="";
    Showerror showerror;
    /**
     * Id of the fetched account as a string, used by deletebank_webservice; empty until a fetch
     * succeeds.
     */
    String bankid="";
    /**
     * Cached fields of the current account, passed in this order to the dialog so it opens
     * prefilled; all are reset to empty strings when no account exists or after a delete.
     */
    String user_bankname="";
    String accno="";
    String accname="";
    String acciban="";
    String acc_swiftcode="";
    String countryid="";
    String countryname="";
    String sortcode="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addbank_information);
        ButterKnife.bind(this);

        // Kept as a field so the anonymous callbacks can hand this activity to
        // CheckValidations.geterror as its Showerror.
        showerror=this;
        save.setVisibility(View.GONE);
        addbankdetailsdialog=new Addbankdetailsdialog(Addbank_information.this, this,this);
        deleteconfirmation_dialog=new Deleteconfirmation_dialog(this,this);
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        ip_address = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
        savebtn.setVisibility(View.GONE);
        addbank.setOnClickListener(this);
        back.setOnClickListener(this);
        delete.setOnClickListener(this);
        editlayout.setOnClickListener(this);
        // The first fetch decides whether the empty-state layout or the detail layout is shown.
        getbankdetail();
    }

    /**
     * Requests the account for the stored UserId and updates the screen when the callback fires. A
     * Getbankdetailmodel with a true status fills the cache and shows the detail layout, and a
     * false status clears the cache and shows the empty state. Any other response object produces
     * a network error dialog.
     */
    public void getbankdetail(){
        Log.e("TAG", "getbankdetail: "+ SharedPreferenceHelper.get("UserId"));
        Services.getbankdetail(Addbank_information.this, SharedPreferenceHelper.get("UserId"), new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if(response instanceof Getbankdetailmodel) {
                    Getbankdetailmodel getbankdetailmodel = (Getbankdetailmodel) response;
                    if (getbankdetailmodel.getStatus()) {
                        if (getbankdetailmodel != null) {
                            nobanklayout.setVisibility(View.GONE);
                            bankdetaillayout.setVisibility(View.VISIBLE);
                            bankid=String.valueOf(getbankdetailmodel.getData().getId());
                            bankname.setText(getbankdetailmodel.getData().getBankName());
                            user_bankname=getbankdetailmodel.getData().getBankName();
                            accno=getbankdetailmodel.getData().getAccountNumber();
                            accname=getbankdetailmodel.getData().getAccountName();
                            acciban=getbankdetailmodel.getData().getIBAN();
                            acc_swiftcode=getbankdetailmodel.getData().getSwiftCode();
                            countryname=getbankdetailmodel.getData().getBank_country();
                            countryid=getbankdetailmodel.getData().getBank_country_id();
                            sortcode=getbankdetailmodel.getData().getSort_code();
                            // Shows the name, three dots and the last four characters of the
                            // account number, so A Smith and 12345678 give A Smith...5678;
                            // substring needs an account number of at least four characters.
                            username.setText(getbankdetailmodel.getData().getAccountName()+"..."+getbankdetailmodel.getData().getAccountNumber().substring(getbankdetailmodel.getData().getAccountNumber().length() - 4));
                        }
                    }else{
                        user_bankname="";
                        accno="";
                        accname="";
                        acciban="";
                        acc_swiftcode="";
                        countryname="";
                        countryid="";
                        sortcode="";
                        nobanklayout.setVisibility(View.VISIBLE);
                        bankdetaillayout.setVisibility(View.GONE);
                    }
                }
                else {
                    CheckValidations.geterror(Addbank_information.this, getResources().getString(R.string.networkerror),showerror, getResources().getString(R.string.fail), "",getResources().getString(R.string.oktext));
                }
            }
        });
    }

    /**
     * Routes taps on the four views registered in onCreate by their view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.addbank:
                // Adding hides the empty-state layout, then opens the dialog with the cache, which
                // holds empty strings after a fetch that found no account.
                nobanklayout.setVisibility(View.GONE);
                savebtn.setVisibility(View.VISIBLE);
                addbankdetailsdialog.dialogshow(user_bankname, accname,accno,acciban,acc_swiftcode,countryname,countryid,sortcode);
                break;
            case R.id.delete:
                // This only opens the confirmation; the delete request itself runs from
                // updatetabs.
                deleteconfirmation_dialog.showlogin(getResources().getString(R.string.delettext),getResources().getString(R.string.deletetitle), getResources().getString(R.string.notext), getResources().getString(R.string.yestext));
                break;
            case R.id.editlayout:
                // Unlike addbank, editing leaves nobanklayout as it is and opens the same dialog
                // prefilled with the cached account.
                savebtn.setVisibility(View.VISIBLE);
                addbankdetailsdialog.dialogshow(user_bankname, accname,accno,acciban,acc_swiftcode,countryname,countryid,sortcode);
                break;
        }
    }

    /**
     * Sends the UserId, the Wi-Fi address and the cached bankid to the delete service. On a true
     * status it switches to the empty state, clears the cache and shows the server message under
     * the success title. A false status shows the message under the fail title and leaves the
     * account and cache unchanged.
     */
    public void deletebank_webservice(){
        Services.deletebank(Addbank_information.this,SharedPreferenceHelper.get("UserId"),ip_address,bankid, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                if(response instanceof Getbankdetailmodel) {
                    Getbankdetailmodel getbankdetailmodel = (Getbankdetailmodel) response;
                    if (getbankdetailmodel.getStatus()) {
                        if (getbankdetailmodel != null) {
                            nobanklayout.setVisibility(View.VISIBLE);
                            bankdetaillayout.setVisibility(View.GONE);
                            user_bankname="";
                            accno="";
                            accname="";
                            acciban="";
                            acc_swiftcode="";
                            countryname="";
                            countryid="";
                            sortcode="";
                            CheckValidations.geterror(Addbank_information.this, getbankdetailmodel.getMessage(),showerror, getResources().getString(R.string.success), "",getResources().getString(R.string.oktext));
                        }
                    }else{
                        CheckValidations.geterror(Addbank_information.this, getbankdetailmodel.getMessage(),showerror, getResources().getString(R.string.fail), "",getResources().getString(R.string.oktext));
                    }
                }
                else {
                    CheckValidations.geterror(Addbank_information.this, getResources().getString(R.string.networkerror),showerror, getResources().getString(R.string.fail), "",getResources().getString(R.string.oktext));
                }
            }
        });
    }

    /**
     * Addbankinterface callback that hides the save bar and fetches again, so the screen reflects
     * the saved account.
     */
    @Override
    public void Addbankinterface() {
        savebtn.setVisibility(View.GONE);
        getbankdetail();
    }

    /**
     * Refreshes only when the status equals the success string and the action is addbankdetail,
     * both compared case-insensitively, and then also closes the dialog. Any other status or
     * action is ignored.
     */
    @Override
    public void showerror(String status, String action) {
        if(status.equalsIgnoreCase(getResources().getString(R.string.success)) && action.equalsIgnoreCase("addbankdetail")) {
            addbankdetailsdialog.dialoghide();
            savebtn.setVisibility(View.GONE);
            getbankdetail();
        }
    }

    /**
     * Updatetabs callback that starts the delete request for the current bankid.
     */
    @Override
    public void updatetabs() {
        deletebank_webservice();
    }
}
