/*
 * Lists video posts in a RecyclerView, each row showing a thumbnail, a profile image, the full
 * name and a relative "time ago" label. getTimeStamp turns a creation time in seconds or
 * milliseconds into that label, picking English or Arabic phrasing from the "pref_lang"
 * preference. translate_no re-renders the counts in that label with the Arabic locale's number
 * format. Tapping the play button opens Playvideo with the video path, thumbnail and an
 * orientation flag when the network is available, and otherwise reports an error through
 * Showerror. Tapping the talent area opens CelebrityDetail with the record's id.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.telmevia.androidgrantedapp.Activities.CelebrityDetail;
import com.telmevia.androidgrantedapp.Activities.Playvideo;
import com.telmevia.androidgrantedapp.Models.Discovergranteddata;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.CheckValidations;
import com.telmevia.androidgrantedapp.Utils.Networkhandling;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.Showerror;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class Discovergrantedadapter extends RecyclerView.Adapter {

    Context context;
    List<Discovergranteddata> discovergranteddata;
    /**
     * Receives the no-connection error raised when play is tapped without a network.
     */
    Showerror showerror;

    public Discovergrantedadapter(Context context, List<Discovergranteddata> discovergranteddata, Showerror showerror) {
        this.context = context;
        this.discovergranteddata = discovergranteddata;
        this.showerror = showerror;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.discovergranted_adapterlayout, parent, false);
        return new Myviewholder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns Myviewholder, so this check always passes.
        if (holder instanceof Myviewholder) {
            // The thumbnail uses the placeholder drawable both while loading and when loading
            // fails; the profile image below sets neither.
            RequestBuilder<Drawable> thumbnailRequest = Glide
                    .with(context)
                    .load(discovergranteddata.get(position).getVideo_thumbnail())
                    .apply(new RequestOptions().placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                            .error(context.getResources().getDrawable(R.drawable.placeholder)));
            thumbnailRequest.into(((Myviewholder) holder).celevideo);
            // createdAt must be a string of decimal digits, because it goes through Long.parseLong
            // before getTimeStamp; any other text throws NumberFormatException during binding.
            Glide.with(context).load(discovergranteddata.get(position).getProfileImg()).into(((Myviewholder) holder).celimg);
            ((Myviewholder) holder).celname.setText(discovergranteddata.get(position).getFirstname() + " " + discovergranteddata.get(position).getLastname());
            ((Myviewholder) holder).time.setText(getTimeStamp(Long.parseLong(discovergranteddata.get(position).getCreatedAt())));
        }
    }

    @Override
    public int getItemCount() {
        return discovergranteddata.size();
    }


    /**
     * Values below 1,000,000,000,000 are taken as seconds, so 1,600,000,000 becomes
     * 1,600,000,000,000 ms. Times in the future or at or below zero skip every bucket and fall to
     * the "just now" text at the end. The buckets, in order, are: under 1 minute, under 2, under
     * 50 minutes, under 90, under 24 hours, under 48 hours, and then days, months and years, with
     * separate Arabic phrasing for each count range.
     */
    public String getTimeStamp(long timeStamp) {
        if (timeStamp < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            timeStamp *= 1000;
        }
        long now = System.currentTimeMillis();
        if (timeStamp <= now && timeStamp > 0) {
            final long diff = now - timeStamp;
            // Whole minutes, truncated: a gap of 7 minutes 59 seconds gives 7.
            long minutes = diff / MINUTE_MILLIS;
            Log.e("TAG", "getTimeStamp: " + minutes);
            if (diff < MINUTE_MILLIS) {
                if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                    return context.getResources().getString(R.string.few_sec_ago);
                } else {
                    return context.getResources().getString(R.string.just_now);
                }

            } else if (diff < 2 * MINUTE_MILLIS) {
                if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                    return context.getResources().getString(R.string.less_then10_mins_ago);
                } else {
                    return context.getResources().getString(R.string.a_min_ago);
                }

            } else if (diff < 50 * MINUTE_MILLIS) {
                Log.e("TAG", "getTimeStamp: " + minutes);
                if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                    // In Arabic, 2 to 10 minutes share one fixed phrase. From 11 minutes on, the
                    // count is shown; for example, 25 minutes gives the "ago" word, the localized
                    // 25 and the minutes word, joined by spaces.
                    if (minutes <= 10) {
                        return context.getResources().getString(R.string.less_then10_mins_ago);
                    } else {
                        return context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(minutes)) + " " + context.getResources().getString(R.string.mins_ago);
                    }

                } else {
                    // English joins the number and the suffix string with no space, so any
                    // separator has to come from the resource text.
                    return translate_no(String.valueOf(minutes)) + context.getResources().getString(R.string.mins_ago);
                }

            } else if (diff < 90 * MINUTE_MILLIS) {
                if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                    return context.getResources().getString(R.string.ar_an_hrs_ago);
                } else {
                    return context.getResources().getString(R.string.an_hr_ago);
                }

            } else if (diff < 24 * HOUR_MILLIS) {
                if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                    // diff is at least 90 minutes here, so hr is at least 1: 90 to 119 minutes
                    // give 1 and 120 to 179 give 2, and both use the two-hours phrase in Arabic.
                    long hr = diff / HOUR_MILLIS;
                    if (hr <= 2) {
                        return context.getResources().getString(R.string.two_hrs_ago);
                    } else if (hr > 2 && hr < 11) {
                        // Arabic uses one plural suffix for 3 to 10 hours and another for 11 to
                        // 23.
                        return context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(hr)) + " " + context.getResources().getString(R.string.three_ten_hrs_ago);
                    } else {
                        return context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(hr)) + " " + context.getResources().getString(R.string.eleven_all_hrs_ago);
                    }

                } else {
                    long hr = diff / HOUR_MILLIS;
                    return translate_no(String.valueOf(hr)) + context.getResources().getString(R.string.hrs_ago); // if less than 24hrs show hrs ago
                }

            } else if (diff < 48 * HOUR_MILLIS) {
                // From 24 to 47 hours, both languages show the same yesterday string.
                return context.getResources().getString(R.string.yesterday);
            } else {
                // diff is at least 48 hours here, so days starts at 2. Months are counted as 30
                // days each; for example, 75 days gives daysmonth 2.
                long days = diff / (24 * HOUR_MILLIS);
                // days stays far inside the int range because diff is at most the current time in
                // milliseconds, so toIntExact does not throw here.
                int daysmonth = Math.toIntExact(days) / 30;
                Log.e("TAG", "getTimeStamp: " + daysmonth);
                // 30 days or more uses months or years; 2 to 29 days falls to the day branch
                // below.
                if (daysmonth >= 1) {
                    if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                        if (daysmonth == 1) {
                            return context.getResources().getString(R.string.one_months_ago);
                        } else if (daysmonth == 2) {
                            return context.getResources().getString(R.string.two_months_ago);
                        } else if (daysmonth > 2 && daysmonth < 11) {
                            return context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(daysmonth)) + context.getResources().getString(R.string.three_ten_months_ago);
                        } else if (daysmonth >= 11 && daysmonth < 13) {
                            return context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(daysmonth)) + context.getResources().getString(R.string.ele_twe_months_ago);
                        } else if (daysmonth >= 13 && daysmonth < 24) {
                            // In Arabic, 13 to 23 months read as one year and 24 to 35 as two
                            // years.
                            return context.getResources().getString(R.string.one_year_ago);

                        } else if (daysmonth >= 24 && daysmonth < 36) {
                            return context.getResources().getString(R.string.two_year_ago);
                        } else {
                            // From 36 months on, years are whole months divided by 12 (for
                            // example, 40 months gives 3). daysyears is therefore at least 3, so
                            // the second suffix applies only from 11 years, which is 132 months.
                            int daysyears = daysmonth / 12;
                            if(daysyears>2&&daysyears<11){
                                return context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(daysyears)) + context.getResources().getString(R.string.three_ten_year_ago);
                            }else {
                                return context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(daysyears)) + context.getResources().getString(R.string.all_year_ago);
                            }

                        }


                    } else {
                        // English shows months for 1 to 12 and whole years from 13 months on; for
                        // example, 30 months gives 2 years and 13 to 23 months give 1.
                        if (daysmonth >= 1 && daysmonth < 13) {
                            return translate_no(String.valueOf(daysmonth)) + context.getResources().getString(R.string.months_ago);
                        } else {
                            int daysyears = daysmonth / 12;
                            return translate_no(String.valueOf(daysyears)) + context.getResources().getString(R.string.all_year_ago);
                        }

                    }

                } else {
                    if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                        // days is between 2 and 29 in this branch, so 2 has its own phrase, 3 to
                        // 10 share one suffix and 11 to 29 use another.
                        if (days == 2) {
                            return context.getResources().getString(R.string.two_daysago);
                        } else if (days > 2 && days < 11) {
                            return context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(days)) + " " + context.getResources().getString(R.string.three_ten_daysago);
                        } else {
                            return context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(days)) + " " + context.getResources().getString(R.string.all_daysago);
                        }

                    } else {
                        return translate_no(String.valueOf(days)) + context.getResources().getString(R.string.daysago);
                    }
                }


            }
        }
        // Reached only for future or non-positive times, which no bucket above accepts.
        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            return context.getResources().getString(R.string.few_sec_ago);
        } else {
            return context.getResources().getString(R.string.just_now);
        }

    }

    /**
     * These static finals can be used above their declaration. 24 * HOUR_MILLIS is 86,400,000 and
     * 48 * HOUR_MILLIS is 172,800,000; both fit in an int and are widened when compared with the
     * long diff.
     */
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;

    private class Myviewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView celevideo, playbtn, celimg;
        RelativeLayout talentreq;
        TextView celname, time;

        public Myviewholder(View itemView) {
            super(itemView);
            celevideo = itemView.findViewById(R.id.celevideo);
            talentreq = itemView.findViewById(R.id.talentreq);
            playbtn = itemView.findViewById(R.id.playbtn);
            celimg = itemView.findViewById(R.id.celimg);
            celname = itemView.findViewById(R.id.celname);
            time = itemView.findViewById(R.id.time);
            playbtn.setOnClickListener(this);
            talentreq.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Skips taps while the holder has no bound position, so no list lookup uses -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.playbtn:

                    // Only the play path checks connectivity; the talent area opens the detail
                    // screen without this check.
                    if (new Networkhandling(context).isNetworkAvailable()) {
                        // Height and width arrive as strings and must parse as int. A video taller
                        // than it is wide gets "Potrait"; square or wider videos get "default".
                        String type = Integer.parseInt(discovergranteddata.get(getAdapterPosition()).getHeight()) > Integer.parseInt(discovergranteddata.get(getAdapterPosition()).getWidth()) ? "Potrait" : "default";
                        Intent playvideo = new Intent(context, Playvideo.class);
                        playvideo.putExtra("videotype", type);
                        playvideo.putExtra("videothumbnail", discovergranteddata.get(getAdapterPosition()).getVideo_thumbnail());
                        playvideo.putExtra("video", discovergranteddata.get(getAdapterPosition()).getVideoPath());
                        context.startActivity(playvideo);
                    } else {
                        CheckValidations.getadaptererror(context, context.getResources().getString(R.string.noconnection), showerror, context.getResources().getString(R.string.fail), "");
                    }


                    break;
                case R.id.talentreq:
                    Intent celedetails = new Intent(context, CelebrityDetail.class);
                    // The detail screen receives the record's id under "celeid".
                    celedetails.putExtra("celeid", discovergranteddata.get(getAdapterPosition()).getId());
                    context.startActivity(celedetails);
                    break;
            }
        }
    }

    /**
     * For Arabic, re-renders a numeric string through NumberFormat for the ("ar", "QA") locale,
     * and the value must parse as a double. Other languages get the string back unchanged.
     */
    public String translate_no(String value) {
        String value_ = value;
        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            Locale locale = new Locale("ar", "QA");
            NumberFormat numberFormat = NumberFormat.getInstance(locale);
            // For example, "45" parses to 45.0, and the locale's default number format shows it
            // with no fraction digits.
            value_ = numberFormat.format(Double.parseDouble(value));
        }
        return value_;
    }
}
