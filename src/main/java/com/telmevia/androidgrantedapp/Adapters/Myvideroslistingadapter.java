/*
 * Shows a list of video requests in a RecyclerView, each row holding the person's full name, a
 * status, a relative creation time and a profile image loaded with Glide. onBindViewHolder fills
 * each row from the shared data list. It calls getleftdays for pending requests and getTimeStamp
 * for every row. Both helpers turn the creation date into localized text and pass their numbers
 * through translate_no. All three helpers read the pref_lang preference on each call, so a
 * language change shows on the next bind. Tapping a row opens MyVideodetail with that item's ids,
 * status and name, read by the holder's current position.
 */
package com.telmevia.androidgrantedapp.Adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telmevia.androidgrantedapp.Activities.MyVideodetail;
import com.telmevia.androidgrantedapp.Models.Myvideosdata;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class Myvideroslistingadapter extends RecyclerView.Adapter {
    /**
     * Used for inflating rows, reading resources, loading images with Glide and starting the
     * detail activity.
     */
    Context context;
    /**
     * Held as passed in; every bind, click and getItemCount reads this same list.
     */
    List<Myvideosdata> data;

    public Myvideroslistingadapter(Context context, List<Myvideosdata> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.myvideosadapterlayout, parent, false);
        Myviewholder myviewholder = new Myviewholder(view);
        return myviewholder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only Myviewholder is ever created, so this check guards the cast.
        if (holder instanceof Myviewholder) {
            Myviewholder myviewholder = (Myviewholder) holder;
            myviewholder.celname.setText(data.get(position).getFirstname() + " " + data.get(position).getLastname());
            // The status is compared, ignoring case, with the text of the R.string.pending
            // resource, so the server value must match that localized string; a null status throws
            // here.
            if (data.get(position).getStatus().equalsIgnoreCase(context.getResources().getString(R.string.pending))) {
                // Each branch sets the colour because holders are recycled, and a row reused from
                // a pending item would otherwise keep the accent colour.
                myviewholder.status.setTextColor(context.getResources().getColor(R.color.colorAccent));
                // The created date must be a numeric string; Long.parseLong throws
                // NumberFormatException otherwise.
                myviewholder.status.setText(data.get(position).getStatus() + " - " + getleftdays(Long.parseLong(data.get(position).getCreatedDate())));

            } else {
                myviewholder.status.setTextColor(context.getResources().getColor(R.color.black));
                myviewholder.status.setText(data.get(position).getStatus());
            }
            myviewholder.time.setText(getTimeStamp(Long.parseLong(data.get(position).getCreatedDate())));
            // The placeholder drawable is shown while the image loads and also when the load
            // fails.
            Glide.with(context).load(data.get(position).getProfileImg())
                    .apply(new RequestOptions()
                            .placeholder(context.getResources().getDrawable(R.drawable.placeholder))
                            .error(context.getResources().getDrawable(R.drawable.placeholder))).into(myviewholder.celeimg);
        }

    }

    // Remaining time of the 7-day window, counted from the request creation date
    private String getleftdays(long date) {
        String complete = "";

        // Values below 10^12 are taken as seconds, so 1,700,000,000 becomes 1,700,000,000,000 ms
        // before comparing with now.
        if (date < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            date *= 1000;
        }

        long now = System.currentTimeMillis();
        // A creation time in the future or not positive yields no_days_left without computing
        // anything.
        if (date > now || date <= 0) {
            return context.getResources().getString(R.string.no_days_left);
        }

        final long diff = now - date;
        // Integer division truncates, so 90 minutes counts as 1 hour.
        long diffsinhours = diff / (60 * 60 * 1000);

        // A request less than one hour old also falls through to no_days_left.
        if (diffsinhours != 0) {
            // Hours left out of 168. For example, created 30 hours ago gives left = 168 - 30 =
            // 138.
            long left = 7 * 24 - diffsinhours;
            if (left > 24) {
                // Days are taken from the elapsed hours, not from left. With 30 hours elapsed, 30
                // / 24 = 1, so 7 - 1 = 6 days are shown.
                long left_in_days = diffsinhours / 24;
                left_in_days = 7 - left_in_days;
                // In Arabic, exactly one day left shows the yesterday resource, and every other
                // count gives the same text as the else branch.
                if ((SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar"))) {

                    if (left_in_days == 1) {
                        complete = context.getResources().getString(R.string.yesterday);
                    } else if (left_in_days == 2) {
                        complete = translate_no(String.valueOf(left_in_days)) + context.getResources().getString(R.string.days_left);
                    } else {
                        complete = translate_no(String.valueOf(left_in_days)) + context.getResources().getString(R.string.days_left);
                    }
                } else {
                    complete = translate_no(String.valueOf(left_in_days)) + context.getResources().getString(R.string.days_left);
                }
            } else {
                // Under one day left, hours are shown instead. For example, 150 hours elapsed
                // gives 168 - 150 = 18 hours.
                if (left > 0) {
                    complete = translate_no(String.valueOf(left)) + context.getResources().getString(R.string.hrs_left);
                } else {
                    // Reached once 168 or more hours have passed.
                    complete = context.getResources().getString(R.string.no_days_left);
                }
            }
        } else {
            complete = context.getResources().getString(R.string.no_days_left);
        }

        return complete;
    }


    @Override
    public int getItemCount() {
        // One row per element of the data list.
        return data.size();
    }

    /**
     * The holder listens for clicks on its own mainlayout, so onClick can use the holder's
     * position.
     */
    private class Myviewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView celeimg;
        TextView celname, status, time;
        RelativeLayout mainlayout;

        public Myviewholder(View view) {
            super(view);
            mainlayout = (RelativeLayout) view.findViewById(R.id.mainlayout);
            celeimg = (ImageView) view.findViewById(R.id.celeimg);
            celname = (TextView) view.findViewById(R.id.celname);
            status = (TextView) view.findViewById(R.id.status);
            time = (TextView) view.findViewById(R.id.time);
            mainlayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while the item is being removed or the layout
            // is pending; the click is ignored then.
            if (v.getId() == R.id.mainlayout && getAdapterPosition() != RecyclerView.NO_POSITION) {
                Intent Myvideodatail = new Intent(context, MyVideodetail.class);
                // videoRequestId travels under the key bookingid and the item id under
                // celebrityid.
                Myvideodatail.putExtra("bookingid", data.get(getAdapterPosition()).getVideoRequestId());
                Myvideodatail.putExtra("celebrityid", data.get(getAdapterPosition()).getId());
                Myvideodatail.putExtra("status", data.get(getAdapterPosition()).getStatus());
                Myvideodatail.putExtra("name", data.get(getAdapterPosition()).getFirstname() + " " + data.get(getAdapterPosition()).getLastname());
                context.startActivity(Myvideodatail);

            }
        }

    }

    /**
     * Picks a relative-time text from elapsed time in these bands: under 1 minute, under 2
     * minutes, under 50 minutes, under 90 minutes, under 24 hours, under 48 hours, and then days,
     * months or years. Arabic uses separate resources for small counts.
     */
    public String getTimeStamp(long date) {
        String complete = "";

        if (date < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            date *= 1000;
        }

        long now = System.currentTimeMillis();
        // A future or non-positive time is shown as the just-now text rather than a negative age.
        if (date > now || date <= 0) {
            if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                return context.getResources().getString(R.string.few_sec_ago);
            } else {
                return context.getResources().getString(R.string.just_now);
            }

        }

        final long diff = now - date;
        // Whole minutes, truncated, used by the under-50-minutes band.
        long diffsinmins = diff / (60 * 1000);
        Log.e("TAG", "getTimeStamp: " + diffsinmins);
        if (diff < 60 * 1000) {
            if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                complete = context.getResources().getString(R.string.few_sec_ago);
            } else {
                complete = context.getResources().getString(R.string.just_now);
            }

        } else if (diff < 2 * 60 * 1000) {
            // Between 1 and 2 minutes, Arabic reuses the under-ten-minutes text.
            if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                complete = context.getResources().getString(R.string.less_then10_mins_ago);
            } else {
                complete = context.getResources().getString(R.string.a_min_ago);
            }

        } else if (diff < 50 * 60 * 1000) {
            Log.e("TAG", "getTimeStamp: " + diffsinmins);
            if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                // Arabic shows the fixed under-ten-minutes text up to 10 minutes and a counted
                // form above that.
                if (diffsinmins <= 10) {
                    complete = context.getResources().getString(R.string.less_then10_mins_ago);
                } else {
                    complete = context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(diffsinmins)) + " " + context.getResources().getString(R.string.mins_ago);
                }
            } else {
                // For example, 45 minutes elapsed gives the formatted "45" followed by mins_ago.
                complete = translate_no(String.valueOf(diffsinmins)) + context.getResources().getString(R.string.mins_ago);
            }

        } else if (diff < 90 * 60 * 1000) {
            // From 50 to 89 minutes a single-hour text is shown.
            if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
                complete = context.getResources().getString(R.string.ar_an_hrs_ago);
            } else {
                complete = context.getResources().getString(R.string.an_hr_ago);
            }

        } else if (diff < 24 * 60 * 60 * 1000) {
            if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {

                // Hours here start at 1, because 90 minutes truncates to 1, so Arabic shows
                // two_hrs_ago for elapsed times from 90 minutes up to just under 3 hours.
                long diffHours = diff / (60 * 60 * 1000);
                if (diffHours <= 2) {
                    complete = context.getResources().getString(R.string.two_hrs_ago);
                } else if (diffHours > 2 && diffHours < 11) {
                    complete = context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(diffHours)) + " " + context.getResources().getString(R.string.three_ten_hrs_ago);
                } else {
                    complete = context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(diffHours)) + " " + context.getResources().getString(R.string.eleven_all_hrs_ago);
                }

            } else {
                // For example, 5 hours 40 minutes truncates to 5 hours.
                complete = translate_no(String.valueOf(diff / (60 * 60 * 1000))) + context.getResources().getString(R.string.hrs_ago);
            }
        } else if (diff < 48 * 60 * 60 * 1000) {
            // From 24 up to 48 hours the yesterday text is shown.
            complete = context.getResources().getString(R.string.yesterday);
        } else {
            long diffdays = diff / (24 * 60 * 60 * 1000);
            // Months are counted as 30-day blocks. For example, 40 days gives 1 month and 400 days
            // gives 13.
            int months = Math.toIntExact(diffdays) / 30;
            Log.e("TAG", "getTimeStamp: " + months);
            if (months >= 1) {

                if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {


                    if (months == 1) {
                        complete = context.getResources().getString(R.string.one_months_ago);
                    } else if (months == 2) {
                        complete = context.getResources().getString(R.string.two_months_ago);
                    } else if (months > 2 && months < 11) {

                        complete = context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(months)) + context.getResources().getString(R.string.three_ten_months_ago);
                    } else if (months >= 11 && months < 13) {
                        complete = context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(months)) + context.getResources().getString(R.string.ele_twe_months_ago);

                    } else if (months >= 13 && months < 24) {
                        // In Arabic, 13 to 23 months shows one_year_ago and 24 to 35 shows
                        // two_year_ago.
                        complete = context.getResources().getString(R.string.one_year_ago);
                    } else if (months >= 24 && months < 36) {
                        complete = context.getResources().getString(R.string.two_year_ago);
                    } else {
                        // From 36 months, years = months / 12, so 40 months gives 3 years.
                        int years = months / 12;
                        if (years > 2 && years < 11) {
                            complete = context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(years)) + context.getResources().getString(R.string.three_ten_year_ago);
                        } else {
                            complete = context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(years)) + context.getResources().getString(R.string.all_year_ago);
                        }

                    }

                } else {
                    if (months >= 1 && months < 13) {
                        // In non-Arabic, 1 to 12 months is shown as a month count.
                        complete = translate_no(String.valueOf(months)) + context.getResources().getString(R.string.months_ago);
                    } else {
                        // From 13 months, whole years are shown. For example, 400 days gives 13
                        // months and then 1 year.
                        complete = translate_no(String.valueOf(months / 12)) + context.getResources().getString(R.string.all_year_ago);
                    }
                }
            } else {

                if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {

                    // diffdays is between 2 and 29 here, because 48 hours have passed and months
                    // is 0.
                    if (diffdays == 2) {
                        complete = context.getResources().getString(R.string.two_daysago);
                    } else if (diffdays > 2 && diffdays < 11) {
                        complete = context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(diffdays)) + " " + context.getResources().getString(R.string.three_ten_daysago);
                    } else {
                        complete = context.getResources().getString(R.string.ago) + " " + translate_no(String.valueOf(diffdays)) + " " + context.getResources().getString(R.string.all_daysago);
                    }
                } else {
                    complete = translate_no(String.valueOf(diffdays)) + context.getResources().getString(R.string.daysago);
                }
            }
        }

        return complete;
    }

    /**
     * In Arabic, reformats a decimal string as a number using the ar-QA locale; in any other
     * language it returns the string unchanged.
     */
    public String translate_no(String no) {

        if (SharedPreferenceHelper.get("pref_lang").equalsIgnoreCase("ar")) {
            NumberFormat format = NumberFormat.getInstance((new Locale("ar", "QA")));
            // The input is parsed as a double, so a non-numeric string throws
            // NumberFormatException in the Arabic branch only.
            return format.format(Double.parseDouble(no));
        } else {
            return no;
        }
    }

}
