/*
 * Renders one section per celebrity group: a heading, a "see all" link with the group's total
 * count, and a nested horizontal list of that group's celebrities. Each bind builds a fresh
 * Celebritieslistadapter over the group's list and sets it on the row's inner RecyclerView,
 * sharing this adapter's context and Showerror. Tapping "see all" opens Seeall with the group's
 * name, id, banner and description plus the current search word, which searchfor can replace after
 * construction.
 */
package com.telmevia.androidgrantedapp.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevia.androidgrantedapp.Activities.Seeall;
import com.telmevia.androidgrantedapp.Models.Celebritydata;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.Showerror;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class Celebritiestypeadapter extends RecyclerView.Adapter
{
    Context context;
    List<Celebritydata> celebritiesdata;
    Showerror showerror;
    /**
     * Sent to Seeall on every "see all" tap; after searchfor replaces it, later taps send the new
     * value.
     */
    String searchfromword;

    public Celebritiestypeadapter(Context context,  List<Celebritydata> celebritiesdata, String searchfromword, Showerror showerror) {
        this.context = context;
        this.celebritiesdata = celebritiesdata;
        this.searchfromword = searchfromword;
        this.showerror = showerror;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.celebritypeslayout, parent, false);
        Myviewholder holder = new Myviewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The "see all" text is the see_all string followed by the total in brackets, so a total
        // of 12 gives see_all then " (12)", with the number passed through translate_apicontent.
        if (holder instanceof Myviewholder)
        {
            // The holder is marked recyclable and the section is made visible on every bind, so a
            // reused holder starts from a known state.
            holder.setIsRecyclable(true);
            ((Myviewholder) holder).mainlayout.setVisibility(View.VISIBLE);
            ((Myviewholder) holder).seealltype.setText(celebritiesdata.get(position).getName());
            ((Myviewholder) holder).seeall.setText(context.getResources().getString(R.string.see_all)+" ("+translate_apicontent(String.valueOf(celebritiesdata.get(position).getTotalRecords()))+")");
            ((Myviewholder) holder).celebritieslistadapter=new Celebritieslistadapter(context,celebritiesdata.get(position).getCelebritiesList(),showerror);
            ((Myviewholder) holder).celebritiesrecycleview.setAdapter(((Myviewholder) holder).celebritieslistadapter);
        }
    }

    @Override
    public int getItemCount() {
        return celebritiesdata.size();
    }

    /**
     * Holds the section views together with the inner adapter built for the group it currently
     * shows.
     */
    private class Myviewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView seeall,seealltype;
        RecyclerView celebritiesrecycleview;
        Celebritieslistadapter celebritieslistadapter;
        LinearLayout mainlayout;
        public Myviewholder(@NonNull View itemView) {
            super(itemView);
            celebritiesrecycleview=itemView.findViewById(R.id.celebritiesrecycleview);
            mainlayout=itemView.findViewById(R.id.mainlayout);
            seeall=itemView.findViewById(R.id.seeall);
            seealltype=itemView.findViewById(R.id.seealltype);
           // The layout manager and animator are set once per holder, so rebinding only swaps the
           // inner adapter; the inner list runs horizontally and is not reversed.
           LinearLayoutManager linearLayoutManager= new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL, false);
           celebritiesrecycleview.setLayoutManager(linearLayoutManager);
           celebritiesrecycleview.setItemAnimator(new DefaultItemAnimator());
            seeall.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A NO_POSITION value would be an invalid list index, so the tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId())
            {
                case R.id.seeall:
                    Intent intent =new Intent(context, Seeall.class);
                    // The title extra is read back from the heading view, which onBindViewHolder
                    // filled with the group's name.
                    intent.putExtra("seeall",seealltype.getText().toString());
                    intent.putExtra("searchfromword",searchfromword);
                    // The id, banner and description come from the group at the row's current
                    // adapter position.
                    intent.putExtra("seeallid", celebritiesdata.get(getAdapterPosition()).getId());
                    intent.putExtra("banner_img", celebritiesdata.get(getAdapterPosition()).getBanner_img());
                    intent.putExtra("desc", celebritiesdata.get(getAdapterPosition()).getDescription());
                    context.startActivity(intent);
                    break;
            }
        }
    }
    /**
     * Only later taps see the new word; bound rows need no rebind because onClick reads the field
     * when tapped.
     */
    public void searchfor(String value)
    {
        searchfromword=value;
    }
    /**
     * Same formatting as Bestvideosadapter.translate_no: with "pref_lang" set to "ar" the count is
     * parsed as a double and formatted for Arabic in Qatar, so non-numeric text throws there;
     * otherwise it is returned as given.
     */
    public String translate_apicontent(String forcheck) {
        String output = "";
        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            NumberFormat format = NumberFormat.getInstance(new Locale("ar", "QA"));

            output = format.format(Double.parseDouble(forcheck));
        } else {
            output = forcheck;
        }
        return output;
    }
}
