/*
 * Binds a list of video records to rows that show a thumbnail, an optional "for" caption and a
 * line made of the duration plus a relative age, and opens the player when a row's play button is
 * tapped. onBindViewHolder fills each row from the list entry at its position and calls
 * getTimeStamp, which turns the record's creation time into a phrase chosen by elapsed-time bands.
 * getTimeStamp and translate_no both read the "pref_lang" preference and take Arabic-specific
 * branches when it equals "ar". A play tap checks connectivity, derives a portrait or default
 * orientation from the record's height and width, and passes the path, orientation and thumbnail
 * to Playvideo, or reports a no-connection error through the Showerror callback.
 */
package com.telmevia.androidgrantedapp.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telmevia.androidgrantedapp.Activities.Playvideo;
import com.telmevia.androidgrantedapp.Models.Bestvideos;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Networkhandling;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.Showerror;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class Bestvideosadapter extends RecyclerView.Adapter
{
    /**
     * Used for inflating rows, Glide loads, string resources and starting the player activity.
     */
    Context context;
    /**
     * The caller's list object itself; its size is the row count and its indexes are the adapter
     * positions.
     */
    List<Bestvideos> bestvideos;
    /**
     * Handed to CheckValidations.getadaptererror when a play tap finds no network.
     */
    Showerror showerror;

    public Bestvideosadapter(Context context, List<Bestvideos> bestvideos, Showerror showerror) {
        this.context = context;
        this.bestvideos = bestvideos;
        this.showerror = showerror;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while RecyclerView does the attaching itself.
        View view = LayoutInflater.from(context).inflate(R.layout.bestvideosadpter_layout, parent, false);
        MyViewholder holder = new MyViewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only MyViewholder instances are filled; the time line is the duration with every dot
        // turned into a colon ("3.45" becomes "3:45"), a dash, then getTimeStamp's phrase, and
        // created_at must parse as a long or Long.parseLong throws NumberFormatException.
        if (holder instanceof MyViewholder)
        {
            // Glide loads this position's thumbnail into the row image, replacing any earlier
            // request on that view when a recycled holder is rebound.
            Glide.with(context).load(bestvideos.get(position).getVideo_thumbnail()).into(((MyViewholder) holder).celeimg);
            // getVideo_for must be non-null here; an empty value sets an empty caption so a
            // recycled row does not keep the previous entry's text.
            if (bestvideos.get(position).getVideo_for().isEmpty())
            {
                ((MyViewholder) holder).celname.setText("");
            }else{
                ((MyViewholder) holder).celname.setText(context.getResources().getString(R.string.fortext)+bestvideos.get(position).getVideo_for());
            }
            ((MyViewholder) holder).timetext.setText(bestvideos.get(position).getVideo_duration().replace(".",":")+" - "+getTimeStamp(Long.parseLong(bestvideos.get(position).getCreated_at())));
        }
    }

    @Override
    public int getItemCount() {
        return bestvideos.size();
    }

    /**
     * Holds the row views; only the play button gets a click listener, so a tap elsewhere in the
     * row starts nothing.
     */
    private class MyViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView celeimg,playbtn;
        TextView celname,timetext;
        public MyViewholder(@NonNull View itemView) {
            super(itemView);
            celeimg=itemView.findViewById(R.id.celeimg);
            celname=itemView.findViewById(R.id.celname);
            timetext=itemView.findViewById(R.id.timetext);
            playbtn=itemView.findViewById(R.id.playbtn);
            // The holder itself is the listener, so onClick looks up the entry by adapter position
            // at tap time instead of keeping the bound entry.
            playbtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION is reported while a row is being removed or has no bound data, and
            // indexing the list with it would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (view.getId())
            {
                case R.id.playbtn:
                    Networkhandling networkhandling=new Networkhandling(context);
                    if (networkhandling.isNetworkAvailable())
                    {
                        String mtype = "default";
                        // Height and width are strings that must parse as ints; only a strictly
                        // taller frame gives "Potrait", so 1280 high by 720 wide is portrait while
                        // 1080 by 1080 stays "default".
                        if (Integer.parseInt(bestvideos.get(getAdapterPosition()).getHeight()) > Integer.parseInt(bestvideos.get(getAdapterPosition()).getWidth()) )
                        {
                            mtype = "Potrait";
                        }
                        else
                        {
                            mtype = "default";
                        }
                        // Playvideo receives three extras: "video" with the path, "videotype" with
                        // the orientation and "videothumbnail" with the thumbnail URL.
                        Intent intent=new Intent(context, Playvideo.class);
                        intent.putExtra("video",bestvideos.get(getAdapterPosition()).getVideoPath());
                        intent.putExtra("videotype",mtype);
                        intent.putExtra("videothumbnail",bestvideos.get(getAdapterPosition()).getVideo_thumbnail());
                        context.startActivity(intent);
                    }else {
                        // With no connection nothing is launched; the no-connection and fail
                        // strings go to the error helper together with showerror and an empty last
                        // argument.
                        CheckValidations.getadaptererror(context, context.getResources().getString(R.string.noconnection), showerror, context.getResources().getString(R.string.fail), "");
                    }
                    break;
            }
        }
    }

    /**
     * Builds a relative-age phrase from string resources by comparing a creation time with the
     * device clock. The bands, in order, are under 1 minute, under 2 minutes, under 50 minutes,
     * under 90 minutes, under 24 hours, under 48 hours, then days, months counted as 30 days, and
     * years counted as 12 such months.
     */
    public String getTimeStamp(long timeStamp){
        // When seconds are passed we convert to mills to compare
        if (timeStamp < 1000000000000L)
        {
            // For example 1,500,000,000 becomes 1,500,000,000,000; the change is made in place, so
            // every later comparison works in milliseconds.
            timeStamp *= 1000;
        }

        // Read once, so every band compares against the same instant.
        long now = System.currentTimeMillis();
        String timeStampResult = "";

        // A time later than now, or zero or negative, skips every band and falls to the else
        // branch at the end.
        if (timeStamp <= now && timeStamp > 0){
            final long diff = now - timeStamp;
            // Whole minutes, rounded down, so 119,999 ms gives 1.
            long diffMinutes = diff / (60 * 1000);
            Log.e("TAG", "getTimeStamp: "+diffMinutes);
            // 60 seconds in ms (one minute)
            // 120 seconds in ms (two minutes)
            if (diff < 60 * 1000){
                // Below one minute Arabic and the other languages use different strings.
                if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar"))
                {
                    timeStampResult = context.getResources().getString(R.string.few_sec_ago);
                }else{
                    timeStampResult = context.getResources().getString(R.string.just_now);
                }
            }
            else if (diff < 2 * 60 * 1000){
                // From one to two minutes Arabic reuses the string that the next band gives to
                // ages of up to ten minutes.
                if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar"))
                {
                    timeStampResult = context.getResources().getString(R.string.less_then10_mins_ago);
                }else{
                    timeStampResult = context.getResources().getString(R.string.a_min_ago);
                }
            }
            // 50 minutes
            else if (diff < 50 * 60 * 1000){
                Log.e("TAG", "getTimeStamp: "+diffMinutes);
                // From 2 to 49 minutes English puts the minute count directly before mins_ago, so
                // 30 minutes gives "30" followed by that string; Arabic shows the fixed up-to-ten
                // string through 10 minutes and otherwise puts the localized count between ago and
                // mins_ago, separated by spaces.
                if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar"))
                {
                    if (diffMinutes <= 10)
                    {
                        timeStampResult = context.getResources().getString(R.string.less_then10_mins_ago);
                    }else{
                        timeStampResult = context.getResources().getString(R.string.ago)+" "+translate_no(String.valueOf(diffMinutes))+" "+context.getResources().getString(R.string.mins_ago);
                    }
                }else{
                    timeStampResult = translate_no(String.valueOf(diffMinutes)) + context.getResources().getString(R.string.mins_ago);
                }
            }

            // 90 minutes
            else if (diff < 90 * 60 * 1000){
                // 50 to 89 minutes give a fixed one-hour phrase with no number.
                if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                    timeStampResult = context.getResources().getString(R.string.ar_an_hrs_ago);
                }else{
                    timeStampResult=context.getResources().getString(R.string.an_hr_ago);
                }
            }
            else if (diff < 24 * 60 * 60 * 1000){

                if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar"))
                {
                    // Whole hours, which here run from 1 to 23 because diff is at least 90
                    // minutes; 1 and 2 share the two-hours string, 3 to 10 use three_ten_hrs_ago
                    // and 11 to 23 use eleven_all_hrs_ago, so 5 hours gives ago, a space, the
                    // localized 5, a space, then three_ten_hrs_ago.
                    long diffHours = diff / (60 * 60 * 1000);
                    if (diffHours <= 2)
                    {
                        timeStampResult = context.getResources().getString(R.string.two_hrs_ago);
                    }else if (diffHours > 2 && diffHours < 11){
                        timeStampResult = context.getResources().getString(R.string.ago)+" "+ translate_no(String.valueOf(diffHours))+" "+context.getResources().getString(R.string.three_ten_hrs_ago);
                    }else{
                        timeStampResult = context.getResources().getString(R.string.ago)+" "+ translate_no(String.valueOf(diffHours))+" "+context.getResources().getString(R.string.eleven_all_hrs_ago);
                    }
                }else{
                    // The English hour count is rounded down, so 5 hours 40 minutes gives "5"
                    // followed by hrs_ago.
                    timeStampResult = translate_no(String.valueOf(diff / (60 * 60 * 1000))) + context.getResources().getString(R.string.hrs_ago);
                }
            }

            else if (diff < 48 * 60 * 60 * 1000){
                // 24 up to 48 hours give the yesterday string in every language.
                timeStampResult = context.getResources().getString(R.string.yesterday);
            }
            else{
                // Whole days, at least 2 here because diff is 48 hours or more.
                long days = diff / (24 * 60 * 60 * 1000);


                 // Months are counted as 30 days, so 45 days gives 1 and 400 days gives 13;
                 // Math.toIntExact throws ArithmeticException if the day count does not fit in an
                 // int.
                 int diffNo = Math.toIntExact(days) / 30;
                Log.e("TAG", "getTimeStamp: "+diffNo);
                // Below 30 days the count is 0 and the day phrases further down are used instead.
                if (diffNo>=1)
                {
                    if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                        // Arabic months: 1 and 2 have their own strings, 3 to 10 and 11 to 12 add
                        // the localized count, 13 to 23 and 24 to 35 give fixed one-year and
                        // two-year strings, and no space is placed between a count and its month
                        // or year suffix.
                        if (diffNo==1)
                        {
                            timeStampResult = context.getResources().getString(R.string.one_months_ago);
                        }else if (diffNo==2)
                        {
                            timeStampResult = context.getResources().getString(R.string.two_months_ago);
                        }else if (diffNo>2 && diffNo<11)
                        {
                            timeStampResult = context.getResources().getString(R.string.ago)+" "+translate_no(String.valueOf(diffNo))+ context.getResources().getString(R.string.three_ten_months_ago);
                        }else if (diffNo>=11 && diffNo<13)
                        {
                            timeStampResult = context.getResources().getString(R.string.ago)+" "+translate_no(String.valueOf(diffNo))+ context.getResources().getString(R.string.ele_twe_months_ago);
                        }else if (diffNo>=13 && diffNo<24)
                        {
                            timeStampResult = context.getResources().getString(R.string.one_year_ago);
                        }else if (diffNo>=24 && diffNo<36)
                        {
                            timeStampResult = context.getResources().getString(R.string.two_year_ago);
                        }else{
                            // From 36 months on, years are months divided by 12, so 40 months
                            // gives 3 and uses three_ten_year_ago, while 11 or more years use
                            // all_year_ago.
                            int yearcount=diffNo/12;
                            if (yearcount>2 && yearcount<11)
                            {
                                timeStampResult = context.getResources().getString(R.string.ago)+" "+translate_no(String.valueOf(yearcount))+ context.getResources().getString(R.string.three_ten_year_ago);
                            }else{
                                timeStampResult = context.getResources().getString(R.string.ago)+" "+translate_no(String.valueOf(yearcount))+ context.getResources().getString(R.string.all_year_ago);
                            }
                        }
                    }else{
                        // English shows months for counts of 1 to 12; 13 or more switch to years.
                        if (diffNo>=1 && diffNo<13)
                        {
                            timeStampResult = translate_no(String.valueOf(diffNo)) + context.getResources().getString(R.string.months_ago);
                        }else{
                            // Years are months divided by 12, rounded down, so 400 days, which is
                            // 13 months, gives "1" followed by all_year_ago, and 23 months still
                            // gives 1.
                            timeStampResult = translate_no(String.valueOf(diffNo/12)) + context.getResources().getString(R.string.all_year_ago);
                        }
                    }
                }else{

                    if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                        // Days here run from 2 to 29: Arabic gives 2 its own string, 3 to 10 use
                        // three_ten_daysago and 11 to 29 use all_daysago.
                        if (days == 2)
                        {
                            timeStampResult = context.getResources().getString(R.string.two_daysago);
                        }else if (days > 2 && days < 11){
                            timeStampResult = context.getResources().getString(R.string.ago)+" "+ translate_no(String.valueOf(days))+" "+context.getResources().getString(R.string.three_ten_daysago);
                        }else{
                            timeStampResult = context.getResources().getString(R.string.ago)+" "+ translate_no(String.valueOf(days))+" "+context.getResources().getString(R.string.all_daysago);
                        }

                    }else{
                        // For example 12 days gives "12" followed by daysago.
                        timeStampResult = translate_no(String.valueOf(days)) + context.getResources().getString(R.string.daysago);
                    }
                }

            }
        }else{
            // Future, zero or negative times get the same strings as the under-one-minute band.
            if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar"))
            {
                timeStampResult = context.getResources().getString(R.string.few_sec_ago);
            }else{
                timeStampResult = context.getResources().getString(R.string.just_now);
            }
        }

        return timeStampResult;
    }

    /**
     * With "pref_lang" set to "ar" the text is parsed as a double and formatted with the number
     * format for Arabic in Qatar, giving that locale's digits and grouping, while a whole value
     * such as "30" shows no fraction; other languages get the text back unchanged. Text that is
     * not a number throws NumberFormatException only on the Arabic path.
     */
    public String translate_no(String forcheck) {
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
