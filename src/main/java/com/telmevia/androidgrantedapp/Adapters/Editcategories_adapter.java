/*
 * Shows the chosen categories as removable chips. An add row sits on the last chip, or stands
 * alone when the list is empty. Tapping the add row calls choosecategory. Tapping a chip removes
 * it from the list, passes the shortened list to removeecategory, and redraws so the add row moves
 * to the new end.
 */
package com.telmevia.androidgrantedapp.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevia.androidgrantedapp.Models.GetCelebritydetails_edittimelinecategorieslist;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.interfaces.Choosecategories;

import java.util.ArrayList;

public class Editcategories_adapter  extends RecyclerView.Adapter {

    Context context;
    ArrayList<GetCelebritydetails_edittimelinecategorieslist> categories;
    /**
     * True exactly when the category list is empty; both binding and removal write it.
     */
    boolean showadd=false;
    Choosecategories choosecategories;

    public Editcategories_adapter(Context context, ArrayList<GetCelebritydetails_edittimelinecategorieslist> categories, Choosecategories choosecategories) {
        this.context = context;
        this.categories = categories;
        this.choosecategories=choosecategories;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.editcategoriesadapter_layout,parent,false);
        return new MyViewholder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItemCount returns 1 while the list is empty, so this flag is set for the lone add row.
        if(categories.size()==0){
            showadd=true;
        }else {
            showadd=false;
        }
        // Chip rows show the name and the close mark. The lone placeholder row hides both and
        // shows only the add row.
        if(!showadd){
            ((MyViewholder) holder).mainlayout.setVisibility(View.VISIBLE);
            ((MyViewholder) holder).close.setVisibility(View.VISIBLE);
            // Only the last chip carries the add row; for example, position 3 of 4 categories.
            if(position==categories.size()-1){
                ((MyViewholder) holder).addlayout.setVisibility(View.VISIBLE);
            }else{
                ((MyViewholder) holder).addlayout.setVisibility(View.GONE);
            }
            ((MyViewholder) holder).mainlayout.setBackground(context.getResources().getDrawable(R.drawable.whiteract));
            ((MyViewholder) holder).categorytype.setTextColor(context.getResources().getColor(R.color.black));
            ((MyViewholder) holder).categorytype.setText(categories.get(position).getName());
        }else {
            ((MyViewholder) holder).addlayout.setVisibility(View.VISIBLE);
            ((MyViewholder) holder).mainlayout.setVisibility(View.GONE);
            ((MyViewholder) holder).close.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row, so the add row stays reachable; binding then reads
        // nothing from the list.
        if(categories.size()==0){
            return 1;
        }
        return categories.size();
    }

    public class MyViewholder extends RecyclerView.ViewHolder implements View.OnClickListener{
        RelativeLayout mainlayout;
        TextView categorytype;
        LinearLayout addlayout;
        CardView close;
        public MyViewholder(View itemView) {
            super(itemView);
            mainlayout=itemView.findViewById(R.id.mainlayout);
            categorytype=itemView.findViewById(R.id.categorytype);
            addlayout=itemView.findViewById(R.id.addlayout);
            close=itemView.findViewById(R.id.close);


            // Tapping the chip body removes that category; tapping the add row asks for a new one.
            addlayout.setOnClickListener(this);
            mainlayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Skips taps while the holder has no bound position, so remove is never called with
            // -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            switch (v.getId()){
                case R.id.addlayout:
                    choosecategories.choosecategory();
                    break;
                case R.id.mainlayout:
                    // The tapped item is removed first, so removeecategory receives the already
                    // shortened list, which is the same object the adapter keeps.
                    categories.remove(getAdapterPosition());
                   choosecategories.removeecategory(categories);
                    if(categories.size()==0){
                        showadd=true;
                    }else {
                        showadd=false;
                    }
                    // A full redraw places the add row on the new last chip, or on the placeholder
                    // row when no categories remain.
                    notifyDataSetChanged();
                    break;
            }
        }
    }
}
