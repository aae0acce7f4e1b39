/*
 * Runnable that writes one progress snapshot into the download dialog's progress bar, percent text
 * and remaining-time text. Its values are fixed at construction, so each instance always applies
 * the same snapshot.
 */
package app.ui.net;

import android.widget.TextView;

import ui.dialog.DownloadDialog;

public final class ProgressUpdater implements Runnable {
    public final DownloadObserver owner;
    public final long done;
    public final long total;
    public final long remainingMillis;

    @Override
    public final void run() {
        DownloadObserver observer = this.owner;
        long done = this.done;
        long total = this.total;
        long remaining = this.remainingMillis;
        // The percent is truncated to an integer: 50 of 200 bytes gives 25. A total of zero or
        // less shows 0 and the unknown text.
        int percent = total > 0L ? (int) (done * 100L / total) : 0;
        DownloadDialog dialog = ((DownloadDialog.ApkDownloadObserver) observer).getDialog();
        dialog.progressBar.setProgress(percent);
        dialog.progressText.setText(total > 0L ? percent + "%" : "未知");
        TextView remainingText = dialog.remainingText;
        StringBuilder builder = new StringBuilder("预计");
        String text;
        if (remaining < 0L) {
            text = "时间未知";
        } else if (remaining < 1000L) {
            text = remaining + "毫秒";
        } else if (remaining < 60000L) {
            text = remaining / 1000L + "秒";
        } else {
            // Times of a minute or more split into minutes and whole seconds: 125000 ms gives 2
            // minutes 5 seconds, and 120000 ms drops the seconds part.
            long minutes = remaining / (60L * 1000L);
            long seconds = (remaining - minutes * 60L * 1000L) / 1000L;
            text = seconds == 0L ? minutes + "分钟" : minutes + "分钟" + seconds + "秒";
        }
        remainingText.setText(builder.append(text).toString());
    }

    public ProgressUpdater(DownloadObserver owner, long done, long total, long remainingMillis) {
        this.owner = owner;
        this.done = done;
        this.total = total;
        this.remainingMillis = remainingMillis;
    }
}
