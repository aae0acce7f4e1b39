/*
 * Builds an update prompt from a CheckUpdateBean showing the version, size and change notes, and
 * handles its three buttons. Cancel dismisses the dialog and, for a forced update, hands off to
 * AppHolder. Update opens an app-store page chosen by device brand, and falls back to an in-app
 * download when the brand is not matched or the store intent fails to start. The download path
 * swaps the visible button rows and saves the APK into the cache directory through DownloadApi,
 * SaveFileFunction and a DownloadDialog observer.
 */
package ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import app.api.DownloadApi;
import core.AppHolder;
import app.download.SaveFileFunction;
import style.DialogStyles;
import app.ui.net.DownloadObserver;
import app.ui.net.SecondaryApiClient;
import app.ui.net.TransformerFactory;

import com.valralix.bsm.R;
import com.valralix.bsm.common.base.BaseDialog;
import com.valralix.bsm.model.CheckUpdateBean;

import java.io.File;

public final class CheckUpdateDialog extends BaseDialog.Builder<CheckUpdateDialog> {
    public final CheckUpdateBean bean;
    public final AppCompatTextView statusText;
    public final AppCompatTextView sizeText;
    /**
     * The two action rows hold the choice buttons and are hidden when the fallback download
     * starts.
     */
    public final View firstActionRow;
    public final View secondActionRow;
    /**
     * installRow takes the place of the action rows in the fallback path, and startRow gives way
     * to progressRow when the start button is pressed.
     */
    public final View installRow;
    public final View progressRow;
    public final View startRow;
    public final ProgressBar progressBar;

    @SuppressLint("SetTextI18n")
    public CheckUpdateDialog(Activity activity, CheckUpdateBean bean) {
        super(activity);
        this.bean = bean;
        setLayoutId(R.layout.dialog_update_prompt);
        setStyle(DialogStyles.UPDATE_ANIM);
        setCancelable(true);
        // Outside touches and back-press cancelling are turned off here even though the dialog is
        // marked cancelable.
        setCanceledOnTouchOutside(false);
        setCancelOnBack(false);

        AppCompatTextView versionText = findViewById(R.id.tv_version);
        AppCompatTextView contentText = findViewById(R.id.tv_content);
        statusText = findViewById(R.id.tv_status);
        sizeText = findViewById(R.id.tv_size);
        firstActionRow = findViewById(R.id.ll_first_btn);
        secondActionRow = findViewById(R.id.ll_second_btn);
        installRow = findViewById(R.id.ll_install);
        progressRow = findViewById(R.id.ll_progress);
        startRow = findViewById(R.id.ll_start);
        progressBar = findViewById(R.id.pb_progress);

        // The size is shown as the bean gives it, with an M suffix; for example, 25.3 reads as
        // 25.3M after the prefix.
        sizeText.setText("安装包大小" + bean.getVerSize() + "M");
        versionText.setText("V" + bean.getVerNo());
        contentText.setText("【细节小优化，功能大提升！】\n" + bean.getVerContent());
        setOnClickIds(R.id.tv_cancel, R.id.tv_update, R.id.tv_start);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
            // A force-update value of 1 makes cancel also call AppHolder.forceUpdate; any other
            // value only closes the dialog.
            if (bean.getForceUpdate() == 1) {
                AppHolder.getInstance().forceUpdate();
            }
        } else if (id == R.id.tv_update) {
            String brand = Build.BRAND;
            // Brand checks ignore case. Matched brands either target a specific store package,
            // open a search instead of the details page, or pass null so any handler can take the
            // market URI. Unmatched brands download directly.
            if (brand.equalsIgnoreCase("HUAWEI") || brand.equalsIgnoreCase("HONOR")) {
                openMarket("com.huawei.appmarket");
            } else if (brand.equalsIgnoreCase("Xiaomi") || brand.equalsIgnoreCase("Redmi")) {
                startMarketIntent("market://search?q=" + "示例应用", "com.xiaomi.market");
            } else if (brand.equalsIgnoreCase("OPPO")) {
                openMarket(null);
            } else if (brand.equalsIgnoreCase("vivo")) {
                openMarket("com.bbk.appstore");
            } else {
                fallbackToDownload();
            }
        } else if (id == R.id.tv_start) {
            startRow.setVisibility(View.GONE);
            progressRow.setVisibility(View.VISIBLE);
            downloadApk(bean.getVerUrl());
        }
    }

    /**
     * Saves into cacheDir/bsm_apk under a fixed file name; any file already there is deleted first
     * so an old APK is not reused.
     */
    public final void downloadApk(String url) {
        File cacheFile = getActivity().getCacheDir();
        String dirPath = new File(cacheFile, "bsm_apk").getAbsolutePath();
        String fileName = "示例应用PROD.apk";
        File apkFile = new File(dirPath, fileName);
        if (apkFile.isFile() && apkFile.exists()) {
            apkFile.delete();
        }
        // Progress and completion are reported to a new DownloadDialog through its
        // ApkDownloadObserver.
        DownloadObserver<File> downloadObserver = new DownloadDialog.ApkDownloadObserver(new DownloadDialog(getActivity()));
        // observeOn(io) runs SaveFileFunction's disk write on the io scheduler; the same observer
        // is given to the function and then subscribed.
        SecondaryApiClient.Holder.INSTANCE.client.create(DownloadApi.class).fetch(url)
                .compose(TransformerFactory.create())
                .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .map(new SaveFileFunction(downloadObserver, dirPath, fileName))
                .subscribe(downloadObserver);
    }

    /**
     * Used both for unmatched brands and for any store intent that throws when started.
     */
    public final void fallbackToDownload() {
        firstActionRow.setVisibility(View.GONE);
        secondActionRow.setVisibility(View.GONE);
        installRow.setVisibility(View.VISIBLE);
        downloadApk(bean.getVerUrl());
    }

    /**
     * Opens this app's details page, found by its own package name, in the given store, or in any
     * handler when appPackage is null.
     */
    public final void openMarket(String appPackage) {
        startMarketIntent("market://details?id=" + getActivity().getPackageName(), appPackage);
    }

    public final void startMarketIntent(String uriSpec, String appPackage) {
        Uri uri = Uri.parse(uriSpec);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(appPackage)) {
            intent.setPackage(appPackage);
        }
        // Any exception, such as ActivityNotFoundException when nothing handles the market URI,
        // switches to the in-app download.
        try {
            startActivity(intent);
        } catch (Exception exception) {
            fallbackToDownload();
        }
    }

    public static final int ZERO = 0b000000000000000;
}
