/*
 * Shows an editable row of best-video thumbnails. The last thumbnail also carries an "add more"
 * card, and when the list is empty a single add-only row stands in. Tapping a thumbnail reports
 * its video id through removebstvideo, removes it from the list and redraws. Tapping add checks
 * five runtime permissions first and calls addvideo only when all are granted; otherwise it calls
 * Videorecordingcall.recordvideo.
 */
package com.telmevia.androidgrantedapp.Adapters;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telmevia.androidgrantedapp.Models.GetCelebritydetails_edittimelinebstvideos;
import com.telmevia.androidgrantedapp.R;
import com.telmevia.androidgrantedapp.interfaces.Choosecategories;
import com.telmevia.androidgrantedapp.interfaces.Videorecordingcall;

import java.util.ArrayList;

public class Editbestvideosadapter extends RecyclerView.Adapter {

    Context context;
    ArrayList<GetCelebritydetails_edittimelinebstvideos> bestvideos;
    /**
     * Written by both binding and removal; it is true exactly when the list is empty.
     */
    boolean showaddbtn = false;
    Choosecategories edittimelinevideos;
    /**
     * Called in place of addvideo when any checked permission is missing.
     */
    Videorecordingcall videorecordingcall;

    public Editbestvideosadapter(Context context, ArrayList<GetCelebritydetails_edittimelinebstvideos> bestvideos, Choosecategories edittimelinevideos, Videorecordingcall videorecordingcall) {
        this.context = context;
        this.bestvideos = bestvideos;
        this.edittimelinevideos = edittimelinevideos;
        this.videorecordingcall = videorecordingcall;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.editbestvideosadapter_layout, parent, false);
        return new Myviewholder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bind code reads this flag, so it must be kept in step with the list size here and
        // after each removal.
        if (bestvideos.size() == 0) {
            showaddbtn = true;
        } else {
            showaddbtn = false;
        }
        if (!showaddbtn) {
            ((Myviewholder) holder).imagelayout.setVisibility(View.VISIBLE);
            // With data present, only the last row carries the add card; for example, position 2
            // of 3 videos.
            if (position == bestvideos.size() - 1) {
                ((Myviewholder) holder).addmore.setVisibility(View.VISIBLE);
            } else {
                ((Myviewholder) holder).addmore.setVisibility(View.GONE);
            }
            Glide.with(context).load(bestvideos.get(position).getVideoThumbnail()).into(((Myviewholder) holder).celeimg);
        } else {
            ((Myviewholder) holder).addmore.setVisibility(View.VISIBLE);
            ((Myviewholder) holder).imagelayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row so the add card has somewhere to appear. Binding
        // must then not read position 0 from the list, which the showaddbtn branch avoids.
        if (bestvideos.size() == 0) {
            return 1;
        }
        return bestvideos.size();
    }

    private class Myviewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        FrameLayout imagelayout;
        ImageView celeimg;
        CardView addmore, close;

        public Myviewholder(View itemView) {
            super(itemView);
            addmore = itemView.findViewById(R.id.addmore);
            celeimg = itemView.findViewById(R.id.celeimg);
            imagelayout = itemView.findViewById(R.id.imagelayout);
            close = itemView.findViewById(R.id.close);

            addmore.setOnClickListener(this);
            imagelayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            switch (v.getId()) {
                case R.id.addmore:
                    if (checkPermission()){
                        edittimelinevideos.addvideo();
                    }
                    break;
                case R.id.imagelayout:
                    // The id is read before the removal because removing shifts later items down,
                    // and the position would then name a different video or run past the end.
                    edittimelinevideos.removebstvideo(bestvideos.get(getAdapterPosition()).getVideoId());
                    // This is the list object given to the constructor, so its owner sees the
                    // removal too.
                    bestvideos.remove(getAdapterPosition());
                    if (bestvideos.size() == 0) {
                        showaddbtn = true;
                    } else {
                        showaddbtn = false;
                    }
                    // A full redraw is needed because the add card moves to the new last row, or
                    // to the lone placeholder row once the list empties.
                    notifyDataSetChanged();
                    break;
            }

        }
    }
    /**
     * Below API 23 this returns true without checking. On API 23 and up, if any of the five
     * permissions is missing it calls recordvideo and returns false, so addvideo is skipped.
     */
    public boolean checkPermission() {
        boolean check = true;
        String[] permissions = {Manifest.permission.INTERNET,Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO};
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkAllGrantedOrNot(permissions)) {
                videorecordingcall.recordvideo();
                check=false;
            }else{
                check=true;
            }
        }
        return check;
    }
    /**
     * Checks every permission without stopping early; a single denial makes the result false.
     */
    private boolean checkAllGrantedOrNot(String[] permissions) {
        boolean check = true;
        for (String permission: permissions) {
            if (!hasPermission(context,permission)) {
                check = false;
            }
        }
        return check;
    }

    public boolean hasPermission(Context context, String permission) {
        // Compares the caller's or this process's grant state with PERMISSION_GRANTED.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
