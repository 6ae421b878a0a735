/*
 * Lets the user start a QR code scan once the camera permission is granted, then checks the
 * scanned text and opens it as a link in a web view screen. The scan button asks RxPermissions for
 * the camera, a granted result starts the ZXing scanner, and onActivityResult hands the scanned
 * contents to handleScanResult. An invalid code stores a string resource id in currentError and
 * shows it in errorView, and that id survives recreation through the saved state bundle. isStopped
 * is set by onStart and onStop, and it keeps a late permission result from acting on a stopped
 * screen.
 */
package com.melretro.app.scan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.melretro.app.AppInjector;
import com.melretro.app.BaseActivity;
import com.melretro.app.utils.IntentFactory;
import com.melretro.app.utils.SettingsNavigator;
import com.melretro.app.utils.view.SnackbarHelper;

import de.lorbevik.business.android.aldi_at_ahead.R;

public class PreScanActivity extends BaseActivity {

    /**
     * Bundle key under which onSaveInstanceState stores currentError; it is written only while an
     * error is showing.
     */
    private static final String KEY_CURRENT_ERROR = "PreScanActivity.currentError";

    @BindView(R.id.error_view)
    View errorView;
    @BindView(R.id.root)
    View root;

    /**
     * String resource id of the error shown in errorView, or -1 when no error is shown.
     */
    private int currentError;
    private boolean isStopped;

    @Inject
    SnackbarHelper snackbar;

    /**
     * Starts from -1, so with no saved state the error view is left as the layout sets it; a saved
     * bundle without the key also reads -1 and hides the error.
     */
    private void restoreState(@Nullable Bundle state) {
        currentError = -1;
        if (state == null) {
            return;
        }
        currentError = state.getInt(KEY_CURRENT_ERROR, -1);
        if (currentError < 0) {
            hideError();
        } else {
            showError(currentError);
        }
    }

    private void onCameraPermissionResult(Boolean isGranted) {
        // The permission callback can arrive after onStop; returning here keeps the scanner or the
        // snackbar from launching on a stopped screen.
        if (isStopped) {
            return;
        }

        if (isGranted) {
            trackAction(getString(R.string.tracking_action_start_scan));
            // Clears any earlier invalid-code message before the new scan starts.
            resetError();
            IntentIntegrator scanner = new IntentIntegrator(this);
            scanner.setPrompt(getString(R.string.MORE_QR_CODE_CAPTURE_DESC));
            scanner.initiateScan();
        } else {
            showCameraPermissionDenied();
        }
    }

    private void showError(int textId) {
        if (errorView == null) {
            return;
        }
        errorView.setVisibility(View.VISIBLE);
        TextView textView = errorView.findViewById(R.id.txt_error);
        textView.setText(textId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pre_scan_activity;
    }

    @Override
    public String getTrackingCategory() {
        return getString(R.string.tracking_category_qrcode_reader);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null when the request code is not the scanner's, so other
        // results go to the base class.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            String result = scanResult.getContents();
            // Contents are null when the scan ended without a code, for example when it was
            // cancelled, and then nothing is shown.
            if (result != null) {
                handleScanResult(result);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected int getMenuResId() {
        return -1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        AppInjector.getComponent().inject(this);
        bindScanButton();

        restoreState(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStopped = false;
    }

    @Override
    protected void onStop() {
        isStopped = true;
        super.onStop();
    }

    private void hideError() {
        if (errorView == null) {
            return;
        }
        errorView.setVisibility(View.GONE);
    }

    private void bindScanButton() {
        findViewById(R.id.D7_scanCode_button).setOnClickListener(v -> requestCameraAndScan());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Save UI state changes to the savedInstanceState.
        // This bundle will be passed to onCreate if the process is
        // killed and restarted.
        if (currentError < 0) {
            return;
        }
        outState.putInt(KEY_CURRENT_ERROR, currentError);
    }

    @SuppressLint("CheckResult")
    private void requestCameraAndScan() {
        // The returned Disposable is not kept, which is why the lint check is suppressed; each
        // click sends a fresh request.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(this::onCameraPermissionResult);
    }

    private void resetError() {
        currentError = -1;
        hideError();
    }

    private void showCameraPermissionDenied() {
        snackbar.showWithAction(root, R.string.PERMISSION_NO_CAMERA,
                R.string.PERMISSION_SETTINGS, v -> SettingsNavigator.openAppSettings(PreScanActivity.this));
    }

    private void handleScanResult(String link) {
        link = cleanScanText(link);
        // Example: scanned text "abc\ndef \n" becomes "abcdef" before this check; text that
        // LinkHelper.isValid rejects shows the invalid-code error and opens nothing.
        if (!LinkHelper.isValid(link)) {
            showInvalidCodeError();
            return;
        }
        // Relative links are made absolute before tracking, so the tracked value matches the URL
        // that is opened.
        link = resolveLink(link);

        trackAction(getString(R.string.tracking_action_result), link);
        try {
            startActivity(IntentFactory.createWebViewIntent(this, link, false, getTitle()));
        } catch (ActivityNotFoundException e) {
            snackbar.show(root, R.string.BROWSER_OPEN_EXTERNAL_FAILED);
        }
    }

    private String resolveLink(String link) {
        if (!LinkHelper.isAbsolute(link)) {
            link = LinkHelper.toAbsolute(link);
        }
        return link;
    }

    private String cleanScanText(String link) {
        // Removes every newline, including ones inside the text, and only then trims the
        // surrounding whitespace.
        link = link.replaceAll("\n", "");
        link = link.trim();
        return link;
    }

    private void showInvalidCodeError() {
        currentError = R.string.MORE_QR_CODE_READER_INVALID;
        showError(currentError);
    }
}
