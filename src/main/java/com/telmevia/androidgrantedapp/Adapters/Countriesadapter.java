/*
 * Shows country records in a RecyclerView, each row holding a name or nationality, a phone code
 * and a flag image loaded with Glide. One mode string, given to the constructor, controls three
 * things: the text a row shows when bound, whether the phone code is visible when a holder is
 * created, and which values go back through the Getcountry callback when a name is tapped.
 * filterList swaps in another list and redraws every row.
 */
package com.telmevia.androidgrantedapp.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telmevia.androidgrantedapp.Models.Countriedata;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.interfaces.Getcountry;

import java.util.List;

public class Countriesadapter  extends RecyclerView.Adapter<Countriesadapter.ViewHolder> {


    List<Countriedata> countrisdata;
    Context context;
    Getcountry getcountry;
    /**
     * Mode string; it must not be null, since binding, holder creation and clicks each call
     * equalsIgnoreCase on it.
     */
    String from;

    public Countriesadapter(Context context, List<Countriedata> contris, Getcountry getcountry,String from) {
        this.countrisdata = contris;
        this.context = context;
        this.getcountry=getcountry;
        this.from=from;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.countrisadapterlist_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, int position) {
        Log.e("TAG", "onBindViewHolder: "+from );
        // "code" and "sel_bankcountry" show the country name; every other mode, "selcountry"
        // included, shows the nationality.
        if(from.equalsIgnoreCase("code")){
            holder.textViewName.setText(countrisdata.get(position).getCountryName());
        }else if(from.equalsIgnoreCase("sel_bankcountry")){
            holder.textViewName.setText(countrisdata.get(position).getCountryName());
        }else {
            holder.textViewName.setText(countrisdata.get(position).getNationality());
        }

        holder.countrycode.setText(countrisdata.get(position).getPhone_code());
        Glide.with(context).load(countrisdata.get(position).getCountry_flag()).into(holder.flag);
    }

    @Override
    public int getItemCount() {
        return countrisdata.size();
    }

    /**
     * Keeps the given list by reference rather than copying it, and redraws all rows because no
     * per-item change is reported.
     */
    public void filterList(List<Countriedata> filterdNames) {
        this.countrisdata = filterdNames;
        notifyDataSetChanged();
    }
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textViewName,countrycode;
        ImageView flag;

        ViewHolder(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.textViewName);
            flag = itemView.findViewById(R.id.flag);
            countrycode=itemView.findViewById(R.id.countrycode);
            textViewName.setOnClickListener(this);



            // Visibility is set once per holder, when it is created; this holds because the mode
            // field is only assigned in the constructor.
            if(from.equalsIgnoreCase("selcountry")||from.equalsIgnoreCase("sel_bankcountry")){
                countrycode.setVisibility(View.GONE);
            }else{
                countrycode.setVisibility(View.VISIBLE);
            }
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.textViewName:
                    // While a layout pass is pending the position can be NO_POSITION (-1);
                    // breaking here avoids calling get(-1) on the list.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) break;
                    if(from.equalsIgnoreCase("selcountry")){
                        getcountry.selectedcountry(countrisdata.get(getAdapterPosition()).getNationality(),String.valueOf(countrisdata.get(getAdapterPosition()).getId()),"");
                    }else if(from.equalsIgnoreCase("sel_bankcountry")){
                        getcountry.selectedcountry(countrisdata.get(getAdapterPosition()).getCountryName(),String.valueOf(countrisdata.get(getAdapterPosition()).getId()),"");
                    }else{
                        // In the remaining modes the argument order differs: the literal "code"
                        // comes first, then the phone code, then the record id as text.
                        getcountry.selectedcountry("code",countrisdata.get(getAdapterPosition()).getPhone_code(), String.valueOf(countrisdata.get(getAdapterPosition()).getId()));
                    }


                    break;
            }
        }
    }

}
