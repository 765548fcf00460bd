/*
 * Shows a full-screen page with no title bar that holds celebrity categories and a list of best
 * videos, each in its own RecyclerView, plus a back button and an edit button that opens
 * Edittimelinevideos. The categories are laid out by a FlexboxLayoutManager in rows and the videos
 * by a vertical LinearLayoutManager. Both adapters get the lists created here and receive this
 * activity as their Showerror. This class adds no items itself, so both lists start empty.
 */
package com.telmevia.androidgrantedapp.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telmevia.androidgrantedapp.Adapters.Bestvideosadapter;
import com.telmevia.androidgrantedapp.Adapters.Celibritycategories_adapter;
import com.telmevia.androidgrantedapp.Models.Bestvideos;
import com.telmevia.androidgrantedapp.Models.Celebritycategories;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class Addtimelineviddeos extends AppCompatActivity implements View.OnClickListener , Showerror {
    @BindView(R.id.categoriesrecyclerview)
    RecyclerView categoriesrecyclerview;
    @BindView(R.id.bestvideosrecyclerview)
    RecyclerView bestvideosrecyclerview;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.editbtn)
    RelativeLayout editbtn;
    Celibritycategories_adapter celibritycategories_adapter;
    Bestvideosadapter bestvideosadapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Both lists start empty, and the same list objects are handed to the adapter constructors.
     */
    List<Celebritycategories> categories=new ArrayList<>();
    List<Bestvideos> bestvideos=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window calls come before setContentView because requestWindowFeature fails once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_addtimelineviddeos);
        // Binding must follow setContentView so that the bound ids exist in the inflated layout.
        ButterKnife.bind(this);

        // Items run left to right from the leading edge and are centred on each line's cross axis.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        manager.setAlignItems(AlignItems.CENTER);

        celibritycategories_adapter=new Celibritycategories_adapter(this,categories,this);
        categoriesrecyclerview.setLayoutManager(manager);
        categoriesrecyclerview.setAdapter(celibritycategories_adapter);

        linearLayoutManager=new LinearLayoutManager(this);
        bestvideosadapter=new Bestvideosadapter(this,bestvideos,this);
        bestvideosrecyclerview.setLayoutManager(linearLayoutManager);
        bestvideosrecyclerview.setAdapter(bestvideosadapter);

        back.setOnClickListener(this);
        editbtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                onBackPressed();
                break;
            case R.id.editbtn:
                startActivity(new Intent(this,Edittimelinevideos.class));
                break;
        }
    }

    /**
     * Showerror callback given to both adapters; it takes no action here.
     */
    @Override
    public void showerror(String status, String action) {

    }
}
