/*
 * Handles the end of a file download for the download dialog. On success it opens the downloaded
 * file with a view intent for the APK type, and on failure it swaps the progress view for the
 * error view. Each callback casts the observer to DownloadDialog.ApkDownloadObserver to reach the
 * dialog, so subclasses must be of that type or a ClassCastException follows.
 */
package app.ui.net;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;

import ui.dialog.DownloadDialog;

import java.io.File;

import io.reactivex.rxjava3.observers.DisposableObserver;

public abstract class DownloadObserver<T> extends DisposableObserver<T> {

    @Override
    public void onError(Throwable throwable) {
        DownloadDialog dialog = ((DownloadDialog.ApkDownloadObserver) this).getDialog();
        LogUtils.e("文件下载", "下载失败: " + throwable.getMessage());
        dialog.errorView.setVisibility(View.VISIBLE);
        dialog.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onNext(T data) {
        DownloadDialog dialog = ((DownloadDialog.ApkDownloadObserver) this).getDialog();
        // Each emitted item must be a File.
        LogUtils.i("文件下载", "下载路径: " + ((File) data).getAbsolutePath());
        Activity activity = dialog.getActivity();
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Uri data1;
        // From Android N on, a file URI cannot be shared with another app. The file is therefore
        // exposed through FileProvider under the package name plus the .provider.fileprovider
        // authority, and the receiver is granted read permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            data1 = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider.fileprovider", (File) data);
        } else {
            data1 = Uri.fromFile((File) data);
        }

        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(data1, "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    @Override
    public void onComplete() {
    }

}
