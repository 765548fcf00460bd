/*
 * Shows celebrities as rows with a profile picture, a title, a full name and a price, and opens
 * CelebrityDetail for the tapped row. Binding reads the "pref_lang" preference to put the currency
 * label after the price in Arabic and before it otherwise. A tap checks connectivity first, then
 * either starts the detail screen with the celebrity's id or reports a no-connection error through
 * the Showerror callback.
 */
package com.telmevia.androidgrantedapp.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.telmevia.androidgrantedapp.Activities.CelebrityDetail;
import com.telmevia.androidgrantedapp.Models.CelebritiesList;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Networkhandling;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.Showerror;

import java.util.List;

public class Celebritieslistadapter extends RecyclerView.Adapter
{
    Context context;
    /**
     * The caller's list; adapter positions index it directly and its size is the row count.
     */
    List<CelebritiesList> celebritiesList;
    Showerror showerror;

    public Celebritieslistadapter(Context context, List<CelebritiesList> celebritiesList, Showerror showerror) {
        this.context = context;
        this.celebritiesList = celebritiesList;
        this.showerror = showerror;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.celebritieslistadapterlayout, parent, false);
        Myviewholder holder = new Myviewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Myviewholder)
        {
            // The placeholder drawable shows while the picture loads and stays if the load fails;
            // the name that follows is the first name, a space and the last name.
            Glide.with(context).load(celebritiesList.get(position).getProfileImg()).apply(new RequestOptions().placeholder(context.getResources().getDrawable(R.drawable.placeholder)).error(context.getResources().getDrawable(R.drawable.placeholder))).into(((Myviewholder) holder).celimg);
                ((Myviewholder) holder).celetype.setText(celebritiesList.get(position).getTitle());
                ((Myviewholder) holder).celname.setText(celebritiesList.get(position).getFirstname()+" "+celebritiesList.get(position).getLastname());
            // With a price of 50, Arabic shows "50", a space and the currency label, and other
            // languages show the label, a space and "50".
            if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar"))
            {
                ((Myviewholder) holder).price.setText(celebritiesList.get(position).getPrice()+" "+context.getString(R.string.usd));
            }else {
                ((Myviewholder) holder).price.setText(context.getString(R.string.usd)+" "+celebritiesList.get(position).getPrice());
            }
        }
    }

    @Override
    public int getItemCount() {
        return celebritiesList.size();
    }

    /**
     * Caches the row views; only the clebritylayout view is given a click listener.
     */
    private class Myviewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView celimg;
        TextView celetype,celname,price;
        LinearLayout clebritylayout;
        public Myviewholder(@NonNull View itemView) {
            super(itemView);
            clebritylayout=itemView.findViewById(R.id.clebritylayout);
            celimg=itemView.findViewById(R.id.celimg);
            price=itemView.findViewById(R.id.price);
            celname=itemView.findViewById(R.id.celname);
            celetype=itemView.findViewById(R.id.celetype);
            clebritylayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId())
            {
                case R.id.clebritylayout:
                   Networkhandling networkhandling=new Networkhandling(context);
                   networkhandling.isNetworkAvailable();
                    // With a connection, a stale position quietly does nothing; without one, the
                    // error is shown whatever the position.
                    if (networkhandling.isNetworkAvailable())
                    {
                        // Breaking here, before any list lookup, keeps a NO_POSITION index from
                        // reaching the list.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) break;
                        Intent intent =new Intent(context, CelebrityDetail.class);
                        // The celebrity's id goes under the "celeid" extra of the detail screen's
                        // intent.
                        intent.putExtra("celeid",celebritiesList.get(getAdapterPosition()).getId());
                        context.startActivity(intent);
                    }else{
                        // The no-connection and fail strings go to the error helper together with
                        // showerror and an empty last argument.
                        CheckValidations.getadaptererror(context,context.getResources().getString(R.string.noconnection),showerror,context.getResources().getString(R.string.fail),"");
                    }

                    break;
            }
        }
    }
}
