/*
 * Builds a non-cancelable dialog from the download layout and exposes its progress group, bar,
 * percent and remaining-time texts and error view as public fields for callers to update.
 * ApkDownloadObserver is a DownloadObserver of File bound to one such dialog, which it hands back
 * through getDialog.
 */
package ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valralix.bsm.common.R;
import com.valralix.bsm.common.base.BaseDialog;

import java.io.File;

import app.ui.net.DownloadObserver;

/**
 * Shows the progress of a file download: percent, bar and time left, or the failure.
 */
public final class DownloadDialog extends BaseDialog.Builder<DownloadDialog> {

    public final View progressView;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final TextView remainingText;
    public final View errorView;

    public DownloadDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_download);
        setCancelable(false);
        // These lookups come after setContentView, because before it the layout's views do not
        // exist to be found.
        progressView = findViewById(R.id.ll_progress);
        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.tv_progress);
        remainingText = findViewById(R.id.tv_remaining);
        errorView = findViewById(R.id.tv_download_error);
    }

    /**
     * Receives the downloaded file and reports progress and failure to its dialog.
     */
    public static class ApkDownloadObserver extends DownloadObserver<File> {
        private final DownloadDialog dialog;

        public ApkDownloadObserver(DownloadDialog dialog) {
            this.dialog = dialog;
        }

        public DownloadDialog getDialog() {
            return dialog;
        }
    }
}
