/*
 * Shows notifications in groups: each row of the outer RecyclerView holds a group's time label and
 * a nested vertical RecyclerView listing that group's entries through Notificationslistingadapter.
 * The Updatevideosdetail and Showerror callbacks given to the constructor are passed unchanged to
 * every inner adapter, so actions in nested rows reach the same handlers.
 */
package com.telmevia.androidgrantedapp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevia.androidgrantedapp.Models.Notificationcontent;
import com.telmevia.androidgrantedapp.Models.Notificationdata;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.interfaces.Showerror;
import com.telmevia.androidgrantedapp.interfaces.Updatevideosdetail;

import java.util.ArrayList;

public class Notificationsadapter extends RecyclerView.Adapter {
    /**
     * Held as passed in, with one outer row per element.
     */
    ArrayList<Notificationdata> notificationdata;
    ArrayList<Notificationcontent> notificationcontents = new ArrayList<>();
    Context context;
    Updatevideosdetail notificationsfragment;
    Showerror showerror;

    public Notificationsadapter(Context context, ArrayList<Notificationdata> notificationdata, Updatevideosdetail notificationsfragment, Showerror showerror) {
        this.context = context;
        this.showerror = showerror;
        this.notificationdata = notificationdata;
        this.notificationsfragment = notificationsfragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.frgment_notificationadpterlayout, parent, false);
        Myviewholder myviewholder = new Myviewholder(view);
        return myviewholder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Myviewholder) {
            Myviewholder myviewholder = (Myviewholder) holder;
            myviewholder.time.setText(notificationdata.get(position).getTime());
            // A new inner adapter is built on every bind, so a recycled row shows only the entries
            // of the group now bound to it.
            myviewholder.notificationslistingadapter = new Notificationslistingadapter(context, notificationdata.get(position).getData(), notificationsfragment ,showerror);
            myviewholder.recyclerview.setAdapter(myviewholder.notificationslistingadapter);


        }
    }

    @Override
    public int getItemCount() {
        return notificationdata.size();
    }

    private class Myviewholder extends RecyclerView.ViewHolder {
        LinearLayoutManager linearLayoutManager;
        RecyclerView recyclerview;
        TextView time;
        Notificationslistingadapter notificationslistingadapter;


        public Myviewholder(View view) {
            super(view);
            recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
            time = (TextView) view.findViewById(R.id.time);
            // The layout manager is set once per holder because it stays with the nested
            // RecyclerView across recycling; only the adapter changes on each bind.
            linearLayoutManager = new LinearLayoutManager(context);
            recyclerview.setLayoutManager(linearLayoutManager);
        }
    }
}
