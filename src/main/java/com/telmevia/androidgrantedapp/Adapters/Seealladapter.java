/*
 * Lists celebrities as cards showing a profile image, full name, price and category title. Tapping
 * a card opens CelebrityDetail for that celebrity's id.
 */
package com.telmevia.androidgrantedapp.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telmevia.androidgrantedapp.Activities.CelebrityDetail;
import com.telmevia.androidgrantedapp.Models.Seealldata;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;

import java.util.List;

public class Seealladapter extends RecyclerView.Adapter {
    List<Seealldata> seealldata;
    Context context;
    public Seealladapter(Context context, List<Seealldata> seealldata) {
        this.context = context;
        this.seealldata=seealldata;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.seealladapterlayout,parent,false);
        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewholder){

            // The placeholder drawable is shown both while the image loads and if loading fails.
            Glide.with(context).load(seealldata.get(position).getProfileImg()).
                    apply(new RequestOptions().placeholder(context.getResources().getDrawable(R.drawable.placeholder)).error(context.getResources().getDrawable(R.drawable.placeholder))).into(((MyViewholder)holder).celeimg);
            ((MyViewholder)holder).name.setText(seealldata.get(position).getFirstname()+" "+seealldata.get(position).getLastname());
            // With Arabic selected, the currency label goes after the amount. In every other
            // language it goes before, for example "USD 50" rather than "50 USD".
            if(SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")){
                ((MyViewholder)holder).price.setText(seealldata.get(position).getPrice()+" "+context.getResources().getString(R.string.usd));
            }else{
                ((MyViewholder)holder).price.setText(context.getResources().getString(R.string.usd)+" "+seealldata.get(position).getPrice());
            }
            ((MyViewholder)holder).category.setText(seealldata.get(position).getTitle());
        }
    }

    @Override
    public int getItemCount() {
        return seealldata.size();
    }
    public class MyViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name,price,category;
        ImageView celeimg;
        LinearLayout mainlayout;
        public MyViewholder(@NonNull View itemView) {
            super(itemView);
            celeimg=itemView.findViewById(R.id.celeimg);
            name=itemView.findViewById(R.id.name);
            price=itemView.findViewById(R.id.price);
            category=itemView.findViewById(R.id.category);
            mainlayout=itemView.findViewById(R.id.mainlayout);
            mainlayout.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // Taps that arrive while the row has no adapter position, such as during removal or
            // layout, are ignored so the list is not indexed with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if(view.getId()==R.id.mainlayout){

                // Only the celebrity id is passed on; CelebrityDetail is started with the
                // adapter's context.
                Intent i=new Intent(context, CelebrityDetail.class);
                i.putExtra("celeid",seealldata.get(getAdapterPosition()).getId());
                context.startActivity(i);
            }
        }
    }
}
