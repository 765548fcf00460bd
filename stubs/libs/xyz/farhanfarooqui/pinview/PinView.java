// Stand-in for PinView (xyz.farhanfarooqui.pinview, library not served here): a digit input field;
// getPin() returns the digits typed, or null while nothing has been typed.
package xyz.farhanfarooqui.pinview;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

public class PinView extends AppCompatEditText {

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setGravity(Gravity.CENTER);
        setMinEms(6);
    }

    public String getPin() {
        String pin = getText().toString().trim();
        return pin.isEmpty() ? null : pin;
    }
}
