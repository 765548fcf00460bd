/*
 * Shows one category's subcategories as selectable chips in a RecyclerView, with optional more and
 * less links that call back to a Viewandhide listener. When viewmore is "more", the list is capped
 * at minnoofiems rows and a "more" link appears on the last shown row; otherwise every row is
 * shown and a "less" link appears on the final one. Tapping a chip asks the listener to record the
 * choice, and the chip is restyled according to the flag the listener returns.
 */
package com.telmevia.androidgrantedapp.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telmevia.androidgrantedapp.Models.SubCategory;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.interfaces.Viewandhide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Addtimeline_Prefrances_adapter extends RecyclerView.Adapter {
    /**
     * Row cap used in "more" mode, both for getItemCount and for placing the "more" link on row
     * index 24.
     */
    int minnoofiems = 25;
    Context context;
    JSONArray categoriesids_list;
    ArrayList<String> jsonArray = new ArrayList<>();
    List<SubCategory> subCategories;
    String viewmore;
    /**
     * Index of the category this adapter renders; each listener callback passes it back so the
     * host can tell adapters apart.
     */
    int categoryposition;
    Viewandhide viewandhide;

    public Addtimeline_Prefrances_adapter(Context context, List<SubCategory> subCategories, String viewmore, Viewandhide viewandhide, int categoryposition, JSONArray categoriesids_list) {
        this.context = context;
        this.viewmore = viewmore;
        this.viewandhide = viewandhide;
        this.subCategories = subCategories;
        this.categoryposition = categoryposition;
        this.categoriesids_list = categoriesids_list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.prefadopterlayout, parent, false);
        return new MyViewholder(convertView);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Initial styling comes from the model's active flag; later taps restyle the row directly
        // from the listener's result.
        if (subCategories.get(position).getActive()) {
            Log.e("Constraints", "onBindViewHolder1: " + subCategories.get(position).getId());
            ((MyViewholder) holder).mainlayout.setBackground(context.getResources().getDrawable(R.drawable.primaryreactangle));
            ((MyViewholder) holder).prefrsncetype.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            ((MyViewholder) holder).mainlayout.setBackground(context.getResources().getDrawable(R.drawable.whiteract));
            ((MyViewholder) holder).prefrsncetype.setTextColor(context.getResources().getColor(R.color.black));
        }
        // In any mode other than "more", the "more" link is hidden and "less" shows only on the
        // last row, e.g. with 40 items only at position 39.
        if (!viewmore.equalsIgnoreCase("more")) {
            ((MyViewholder) holder).more.setVisibility(View.GONE);
            if (subCategories.size() - 1 == position) {
                ((MyViewholder) holder).less.setVisibility(View.VISIBLE);
            } else {
                ((MyViewholder) holder).less.setVisibility(View.GONE);
            }
        }
        if (viewmore.equalsIgnoreCase("more")) {
            // With 40 items the list is cut to 25 and only position 24 gets the "more" link; with
            // 25 or fewer items the link's visibility is left as it is.
            if (subCategories.size() > minnoofiems) {
                if (position == minnoofiems - 1) {
                    ((MyViewholder) holder).more.setVisibility(View.VISIBLE);
                } else {
                    ((MyViewholder) holder).more.setVisibility(View.GONE);
                }
            }
        }

        (((MyViewholder) holder)).prefrsncetype.setText(subCategories.get(position).getName());
        ((MyViewholder) holder).more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Constraints", "onClick: " + categoryposition);
                ((MyViewholder) holder).more.setVisibility(View.GONE);
                // Hands the category position to the listener as a string; the "less" handler
                // sends the literal "Less" instead.
                viewandhide.showmoreoption(String.valueOf(categoryposition));
            }
        });
        ((MyViewholder) holder).less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Constraints", "onClick: " + categoryposition);
                ((MyViewholder) holder).more.setVisibility(View.VISIBLE);
                ((MyViewholder) holder).less.setVisibility(View.GONE);
                viewandhide.showmoreoption("Less");

            }
        });
        ((MyViewholder) holder).mainlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's displayed name, not its id, identifies the choice; a false result gets
                // the selected colours and a true result gets the plain ones.
                if (!viewandhide.saveselectedprefrancesdata(categoryposition, ((MyViewholder) holder).prefrsncetype.getText().toString())) {
                    ((MyViewholder) holder).mainlayout.setBackground(context.getResources().getDrawable(R.drawable.primaryreactangle));
                    ((MyViewholder) holder).prefrsncetype.setTextColor(context.getResources().getColor(R.color.white));
                    Log.e("Constraints", "onClick: " + jsonArray);

                } else {
                    ((MyViewholder) holder).mainlayout.setBackground(context.getResources().getDrawable(R.drawable.whiteract));
                    ((MyViewholder) holder).prefrsncetype.setTextColor(context.getResources().getColor(R.color.black));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: 40 subcategories give 25 rows in "more" mode and 40 rows otherwise.
        if (viewmore.equalsIgnoreCase("more")) {
            if (subCategories != null && subCategories.size() > minnoofiems) {
                return minnoofiems;
            } else {
                return subCategories.size();
            }
        } else {
            return subCategories.size();
        }
    }

    /**
     * Holds the chip container, its label and the two links so that each bind can restyle and
     * rewire them when the row is reused.
     */
    private class MyViewholder extends RecyclerView.ViewHolder {
        LinearLayout mainlayout;
        TextView prefrsncetype, more, less;

        public MyViewholder(View itemView) {
            super(itemView);
            prefrsncetype = (TextView) itemView.findViewById(R.id.prefrsncetype);
            mainlayout = itemView.findViewById(R.id.mainlayout);
            more = itemView.findViewById(R.id.more);
            less = itemView.findViewById(R.id.less);
        }
    }
}
