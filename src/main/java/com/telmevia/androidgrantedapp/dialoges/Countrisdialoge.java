package com.telmevia.androidgrantedapp.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevia.androidgrantedapp.Adapters.Countriesadapter;
import com.telmevia.androidgrantedapp.Models.Countriedata;
import com.telmevia.androidgrantedapp.Models.Countriesmodel;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Services;
import com.telmevia.androidgrantedapp.interfaces.GetResponseCallback;
import com.telmevia.androidgrantedapp.interfaces.Getcountry;
import com.telmevia.androidgrantedapp.interfaces.Showerror;

import java.util.ArrayList;

//this class shows a bottom dialog listing the countries with a search filter

public class Countrisdialoge extends Dialog implements
        TextWatcher , View.OnClickListener , Getcountry {
    Countriesmodel countriesmodel;
    RecyclerView recyclerView;
    ArrayList<String> names;
    EditText editTextSearch;
    Countriesadapter adapter;
    Getcountry getselcountry ;
    TextView selecttext;
    String from = "" ;

    Context context;
    Dialog dialog;
    Getcountry getcountry;
    Showerror showerror;
    String pref_lang = "en";


    //this is constructor which initialize the object one time when it is created the object of this class
    public Countrisdialoge(final Context context , Getcountry getselcountry , Showerror showerror ,String pref_lang) {
        super(context);
        this.context =context;
        this.showerror=showerror;
        this.pref_lang=pref_lang;

        // Every view lives in this inner dialog. The Dialog this class extends gets no layout
        // here, so callers show and hide the list only through _dialogshow and _dialoghide.
        dialog = new Dialog(context);
        //set the layout of dialog
        dialog.setContentView(R.layout.activity_countrieslist);

       //this is used to aet the parameters for layout with out parent view
       WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
       wmlp.copyFrom(dialog.getWindow().getAttributes());
       wmlp.copyFrom(dialog.getWindow().getAttributes());
       // The window's current attributes are copied first so that only gravity and animation
       // change and the other window settings keep their values.
       wmlp.gravity = Gravity.BOTTOM;
       //this is used to make the animation on dialog
       wmlp.windowAnimations = R.style.DialogAnimation;
       dialog.getWindow().setAttributes(wmlp);
       //pan the window so the focused field stays visible above the keyboard
       dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
       //to make the dialog's background transparent
       dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
       //set the gravity of this dialog which to show on any element
       dialog.getWindow().setGravity(Gravity.BOTTOM);

       //assign this object
       getcountry= this;
       // The adapter receives getcountry, which is this object, so a tapped row comes back through
       // selectedcountry below before it reaches the caller's callback.
       this.getselcountry = getselcountry;

       //initialize the ids
        selecttext = dialog.findViewById(R.id.selecttext);
        recyclerView = dialog.findViewById(R.id.recyclerView);
        editTextSearch = dialog.findViewById(R.id.editTextSearch);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        //this is the listener for the edit text to filter after changes
        editTextSearch.addTextChangedListener(this);

    }

    //show the dialog and load the countries
    public void _dialogshow(String from) {
        // from has to be stored before the request, because the adapter built in the response
        // callback is given this value. Only "code", in any case, switches the title to the
        // country-code prompt.
        this.from=from;
        dialog.show();

        if(from.equalsIgnoreCase("code")){
            selecttext.setText(context.getResources().getString(R.string.select_countrycode));
        }else{
            selecttext.setText(context.getResources().getString(R.string.select_country));
        }
        // Every show fetches the list again and replaces the adapter, so the rows always reflect
        // the latest response and the current from value.
        getcountrieswebservice();
    }

    //hide the dialog box
    public void _dialoghide(){
        dialog.dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public void afterTextChanged(Editable editable) {
        // Matching is a case-insensitive substring test: "ind" keeps both "India" and "Indonesia",
        // and empty text keeps every country.
        String text = editable.toString().toLowerCase(); //get the text
        filter(text);
    }

    /**
     * Does nothing until a successful response arrives, because countriesmodel and adapter are set
     * only in the web-service callback, which filters by the typed text once it has the list.
     */
    public void filter(String text){
        if (countriesmodel == null) {
            return;
        }
        ArrayList<Countriedata> filterdNames = new ArrayList<>();
        if(countriesmodel.getData().size()>0){
            for (int i = 0; i < countriesmodel.getData().size(); i++) {
                //if the existing elements contains the search input
                if (countriesmodel.getData().get(i).getCountryName().toLowerCase().contains(text.toLowerCase())) {
                    //adding the element to filtered list
                    filterdNames.add(countriesmodel.getData().get(i));
                }
                //calling a method of the adapter class and passing the filtered list
                adapter.filterList(filterdNames);
            }
        }
    }

    //this will be used to get the coutries from the server
    public void getcountrieswebservice() {
        Services.getcountries(context,pref_lang, new GetResponseCallback() {
            @Override
            public void onResponse(Object response) {
                // Any response that is not a Countriesmodel is reported as a network error through
                // showerror.
                if (response instanceof Countriesmodel) {
                    Countriesmodel result = ((Countriesmodel) response);
                    // A false status shows the server's own message, and the list keeps its
                    // previous adapter, if any.
                    if (result.getStatus()) {
                        countriesmodel = result;
                        //initializing and adding the countries to the recycler view
                        if (countriesmodel != null) {
                            adapter = new Countriesadapter(context, countriesmodel.getData(),getcountry,from);
                            recyclerView.setAdapter(adapter);
                            // Text typed while the list was loading filters it now.
                            filter(editTextSearch.getText().toString().toLowerCase());
                        }
                    } else {
                        CheckValidations.getadaptererror(context, result.getMessage(), showerror, context.getResources().getString(R.string.fail), "");

                    }

                } else {
                    CheckValidations.getadaptererror(context, context.getResources().getString(R.string.networkerror), showerror, context.getResources().getString(R.string.fail), "");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void selectedcountry(String countryid, String countryflag, String countryname) {
        // Passes the selection straight on to the caller's callback unchanged.
        getselcountry.selectedcountry(countryid,countryflag,countryname);
    }
}
