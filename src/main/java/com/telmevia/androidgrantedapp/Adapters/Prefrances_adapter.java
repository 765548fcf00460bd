/*
 * Shows the subcategories of one category as selectable chips and reports selections and expand or
 * collapse requests through the Viewandhide listener. With viewmore equal to "more" at most
 * minnoofiems chips are listed and a "more" link sits on the last one; any other value lists them
 * all with a "less" link on the final chip. Active subcategories are drawn highlighted and
 * reported on bind, while chip taps let the listener's boolean result choose the highlight.
 */
package com.telmevia.androidgrantedapp.Adapters;

import android.content.Context;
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

public class Prefrances_adapter extends RecyclerView.Adapter {
    Context context;
    List<SubCategory> subCategories;
    int categoryposition;
    Viewandhide viewandhide;
    String viewmore;
    /**
     * Row cap in "more" mode; with 30 subcategories getItemCount returns 25 and the more link
     * shows on position 24.
     */
    int minnoofiems=25;
    ArrayList<String> jsonArray=new ArrayList<>();

    public Prefrances_adapter(Context context, List<SubCategory> subCategories,String viewmore,Viewandhide viewandhide,int categoryposition){
        this.context=context;
        this.viewmore=viewmore;
        this.viewandhide=viewandhide;
        this.subCategories=subCategories;
        this.categoryposition=categoryposition;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.prefadopterlayout, parent, false);
        return new MyViewholder(view);
    }
    private class MyViewholder extends RecyclerView.ViewHolder {
        TextView prefrsncetype,more,less;
        LinearLayout mainlayout;
        public MyViewholder( View itemView) {
            super(itemView);
            prefrsncetype=itemView.findViewById(R.id.prefrsncetype);
            mainlayout=itemView.findViewById(R.id.mainlayout);
            more=itemView.findViewById(R.id.more);
            less=itemView.findViewById(R.id.less);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // On every bind, an active subcategory is reported to viewandhide with its id parsed as an
        // int and empty text. That id must therefore be numeric; rebinding repeats the call, and the
        // listener puts an id that is already selected only once.
        if(subCategories.get(position).getActive()){
            viewandhide.saveselectedprefrancesdata(Integer.parseInt(subCategories.get(position).getId()),"");
            ((MyViewholder)holder).mainlayout.setBackground(context.getResources().getDrawable(R.drawable.primaryreactangle));
            ((MyViewholder)holder).prefrsncetype.setTextColor(context.getResources().getColor(R.color.white));
        }else {
            ((MyViewholder)holder).mainlayout.setBackground(context.getResources().getDrawable(R.drawable.whiteract));
            ((MyViewholder)holder).prefrsncetype.setTextColor(context.getResources().getColor(R.color.black));
        }

        // Outside "more" mode the more link is hidden on every row and less appears only on the
        // last; with 30 subcategories that is position 29.
        if(!viewmore.equalsIgnoreCase("more")) {
            ((MyViewholder) holder).more.setVisibility(View.GONE);
            if(subCategories.size()-1 == position)
                ((MyViewholder) holder).less.setVisibility(View.VISIBLE);
            else
                ((MyViewholder) holder).less.setVisibility(View.GONE);
        }

        // In "more" mode the more link's visibility is set only when the list exceeds the cap; for
        // 25 or fewer items this method leaves both links as the view already has them.
        if(viewmore.equalsIgnoreCase("more")){
            if(subCategories.size()>minnoofiems){
                if(position==minnoofiems-1){
                    ((MyViewholder) holder).more.setVisibility(View.VISIBLE);
                }else{
                    ((MyViewholder) holder).more.setVisibility(View.GONE);
                }
            }
        }

        ((MyViewholder) holder).prefrsncetype.setText(subCategories.get(position).getName());
        ((MyViewholder)holder).more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MyViewholder)holder).more.setVisibility(View.GONE);
                // The category position is sent as text so the listener knows which category to
                // expand.
                viewandhide.showmoreoption(String.valueOf(categoryposition));
            }
        });

        ((MyViewholder)holder).less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MyViewholder)holder).more.setVisibility(View.VISIBLE);
                ((MyViewholder)holder).less.setVisibility(View.GONE);
                // The literal "Less" tells the listener to collapse instead of expanding a
                // category.
                viewandhide.showmoreoption("Less");
            }
        });

        ((MyViewholder)holder).mainlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap sends the category position and the chip's text, while bind sends the
                // subcategory id and empty text. A false result draws the chip as selected and
                // true draws it unselected.
                if(!viewandhide.saveselectedprefrancesdata(categoryposition, ((MyViewholder)holder).prefrsncetype.getText().toString())){
                    ((MyViewholder)holder).mainlayout.setBackground(context.getResources().getDrawable(R.drawable.primaryreactangle));
                    ((MyViewholder)holder).prefrsncetype.setTextColor(context.getResources().getColor(R.color.white));
                }else {
                    ((MyViewholder)holder).mainlayout.setBackground(context.getResources().getDrawable(R.drawable.whiteract));
                    ((MyViewholder)holder).prefrsncetype.setTextColor(context.getResources().getColor(R.color.black));
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Only "more" mode applies the cap; any other value counts every subcategory.
        if(viewmore.equalsIgnoreCase("more")) {
            if (subCategories != null && subCategories.size() > minnoofiems) {
                return minnoofiems;
            } else {
                return subCategories.size();
            }
        }else {
            return subCategories.size();
        }

    }





}
