/*
 * Wraps a plain Dialog that shows the add-category layout on a transparent window. showdialog and
 * hidedialog show and dismiss it. The cancel text and the close icon both dismiss it through
 * onClick.
 */
package com.telmevia.androidgrantedapp.dialoges;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmevia.androidgrantedapp.R;

public class Addcategorydialog extends Dialog implements View.OnClickListener {

    Dialog dialog;
    TextView cancel;
    ImageView close;
    TextView nodata;

    Context context;
    public Addcategorydialog(Context context) {

        super(context);
        // The layout and listeners live on this inner dialog, not on the Dialog this class
        // extends.
        dialog=new Dialog(context);
        dialog.setContentView(R.layout.addcategorydialoglayout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        cancel=dialog.findViewById(R.id.cancel);
        close=dialog.findViewById(R.id.close);
        cancel.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    public void showdialog(){
        dialog.show();

    }

    public void hidedialog(){
        dialog.dismiss();

    }

    /**
     * Cancel and close are handled here; both dismiss the inner dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancel:
            // The cancel case falls through to this one, so both ids reach hidedialog.
            case R.id.close:
                hidedialog();

        }

    }
}
