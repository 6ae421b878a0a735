/*
 * Shows a single message in a window sized to full width and content height, and closes it only
 * when the OK button is tapped. Field injection runs inside super.onCreate through
 * TamperDetectionBase's context listener.
 */
package de.lorbevik.business.android.aldi_at_ahead.presentation.screens.tamperdetectionscreen;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import de.lorbevik.business.android.aldi_at_ahead.R;
import de.lorbevik.business.android.aldi_at_ahead.presentation.reusable_components.general_button_small.PrimaryButtonSmall;

public class TamperDetectionActivity extends TamperDetectionBase {
    /**
     * The intent targets this activity explicitly and carries no extras.
     */
    public static Intent createIntent(Context mContext) {
        return new Intent(mContext, TamperDetectionActivity.class);
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so the base class's injection has happened before the rest of
        // setup.
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, which is why this line comes
        // first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(2131558452);

        // Portrait is forced only on API levels below O; from O onward the orientation request is
        // skipped.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Width fills the screen and height wraps the content, giving a dialog-like window.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Taps outside the window do not close the activity.
        setFinishOnTouchOutside(false);


        final TextView descriptionTextView = (TextView) findViewById(R.id.tv_message);
        descriptionTextView.setText(getString(2131952954));

        final PrimaryButtonSmall okButton = (PrimaryButtonSmall) findViewById(R.id.btn_ok);
        // The button only finishes the activity; it sets no result.
        okButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
