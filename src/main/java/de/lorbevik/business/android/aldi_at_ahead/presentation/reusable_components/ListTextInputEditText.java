/*
 * Wraps an AppCompatEditText so a caller can observe each key before the input method receives it;
 * the registered listener is told of every pre-IME key, and the superclass still decides whether
 * that key is consumed.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class ListTextInputEditText extends AppCompatEditText {

    OnKeyPreImeListener keyPreImeListener;

    public interface OnKeyPreImeListener {
        void onPreImeKey(int keyCode, KeyEvent event);
    }


    public ListTextInputEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The listener is called before the default handling and has to be registered through
        // setOnKeyPreIme beforehand.
        keyPreImeListener.onPreImeKey(keyCode, event);
        return super.onKeyPreIme(keyCode, event);
    }
    public void setOnKeyPreIme(@NonNull OnKeyPreImeListener listener) {
        this.keyPreImeListener = listener;
    }

}
