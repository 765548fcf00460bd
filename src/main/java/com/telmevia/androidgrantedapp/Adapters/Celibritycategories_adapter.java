/*
 * Lists celebrity categories as labels and opens Seeall for a tapped one. Each bind resets the row
 * to a white background with black text and sets the category's name. Rows become clickable only
 * when the stored user type is the customer type or empty, a choice made once when each holder is
 * created. A tap passes the category's name, its id as a string, its banner and its description,
 * with an empty search word.
 */
package com.telmevia.androidgrantedapp.Adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telmevia.androidgrantedapp.Activities.Seeall;
import com.telmevia.androidgrantedapp.Models.Celebritycategories;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.Utils.SharedPreferenceHelper;
import com.telmevia.androidgrantedapp.interfaces.Showerror;

import java.util.List;

public class Celibritycategories_adapter extends RecyclerView.Adapter {
    Context context;
    List<Celebritycategories> categories;

    Showerror showerror;

    public Celibritycategories_adapter(Context context, List<Celebritycategories> categories,Showerror showerror) {
        this.context = context;
        this.categories = categories;

        this.showerror=showerror;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.celibritycategories_adapter_layout, parent, false);
        RecyclerView.ViewHolder viewHolder = new MyViewholder((view));
        return viewHolder;
    }

    /**
     * The cast relies on onCreateViewHolder creating only MyViewholder; background and text colour
     * are set on every bind, so recycled rows look the same whatever they showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
    {
        ((MyViewholder) holder).mainlayout.setBackground(context.getResources().getDrawable(R.drawable.whiteract));
        ((MyViewholder) holder).categorytype.setTextColor(context.getResources().getColor(R.color.black));
        ((MyViewholder) holder).categorytype.setText(categories.get(position).getName());
        Log.e("TAG", "onClick: "+categories.get(position).getId());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }


    public class MyViewholder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView categorytype;
        LinearLayout mainlayout;
        public MyViewholder(@NonNull View itemView) {
            super(itemView);
            mainlayout=itemView.findViewById(R.id.mainlayout);
            categorytype=itemView.findViewById(R.id.categorytype);

            // Compares the stored "usertype" with the customer string ignoring case, and an empty
            // value also counts; since this runs in the constructor, a later change of user type
            // affects only holders created afterwards.
            if (SharedPreferenceHelper.get("usertype").equalsIgnoreCase(context.getResources().getString(R.string.customer))||SharedPreferenceHelper.get("usertype").isEmpty())
            {
                mainlayout.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION means the row no longer maps to an entry, and indexing categories with
            // it would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
         switch (view.getId())
         {
             case R.id.mainlayout:
                 Log.e("TAG", "onClick: "+ categories.get(getAdapterPosition()).getId());
                 Intent intent =new Intent(context, Seeall.class);
                 intent.putExtra("seeall", categories.get(getAdapterPosition()).getName());
                 // The numeric id is converted with String.valueOf for the "seeallid" extra, and
                 // "searchfromword" is sent as an empty string.
                 intent.putExtra("seeallid", String.valueOf(categories.get(getAdapterPosition()).getId()));
                 intent.putExtra("searchfromword","");
                 intent.putExtra("banner_img", categories.get(getAdapterPosition()).getBanner_img());
                 intent.putExtra("desc", categories.get(getAdapterPosition()).getDescription());
                 context.startActivity(intent);
                 break;

         }
        }
    }
}
