/*
 * Does two unrelated jobs, chosen by constructor. As a dialog confirm callback it opens location
 * settings and retries the check on return. As an RxJava Function it writes a response body to a
 * file while posting progress. The three untyped fields hold activity, guard and join point in the
 * first case, and observer, directory and file name in the second. Each method casts them back, so
 * calling the wrong one throws ClassCastException.
 */
package location

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import app.monitor.openLocationSettings
import app.ui.dialogs.ImageConfirmDialogs
import app.ui.net.DownloadObserver
import app.ui.net.ProgressUpdater
import app.util.AppExecutors
import com.valralix.bsm.common.base.BaseActivity
import io.reactivex.rxjava3.functions.Function
import okhttp3.ResponseBody
import org.aspectj.lang.ProceedingJoinPoint
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class LocationTask : ImageConfirmDialogs.ConfirmCallback, Function<ResponseBody, File> {
    val activity: Any
    val guard: Any
    val joinPoint: Any

    constructor(activity: Activity, guard: LocationGuard, joinPoint: ProceedingJoinPoint) {
        this.activity = activity
        this.guard = guard
        this.joinPoint = joinPoint
    }

    constructor(observer: DownloadObserver<*>, dirPath: String, fileName: String) {
        this.activity = observer
        this.guard = dirPath
        this.joinPoint = fileName
    }

    override fun onConfirm() {
        val activity = this.activity as Activity
        val guard = this.guard as LocationGuard
        val joinPoint = this.joinPoint as ProceedingJoinPoint
        // Only a BaseActivity can take a result listener, so only there is the check retried
        // through RetryLocationCallback. Other activities just open settings.
        if (activity is BaseActivity) {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            activity.startActivityForResultWithListener(intent, null, RetryLocationCallback(activity, guard, joinPoint))
        } else {
            activity.openLocationSettings()
        }
    }

    override fun apply(responseBody: ResponseBody): File {
        val observer = activity as DownloadObserver<*>
        val path = guard as String
        val name = joinPoint as String
        val buf = ByteArray(2048)
        var `is`: InputStream? = null
        // 文件输出流
        var fos: FileOutputStream? = null
        try {
            `is` = responseBody.source().inputStream()
            //获取文件总大小
            val total: Long = responseBody.contentLength()
            val filePath = File(path)
            if (!filePath.exists()) {
                filePath.mkdirs()
            }
            val fileName = File(filePath, name)
            fos = FileOutputStream(fileName)
            val t1 = System.currentTimeMillis()
            var downloaded: Long = 0
            //剩余需要下载时间
            var remainTime: Long = 0
            // 每次读取的字节数
            var len: Int
            while (`is`.read(buf).also { len = it } != -1) {
                //文件下载进度
                downloaded += len.toLong()
                fos.write(buf, 0, len)
                val t2 = System.currentTimeMillis()
                // The rate is bytes per millisecond, using integer division. While it is 0 or no
                // time has passed, remainTime keeps its last value. Example: 40000 bytes after 20
                // ms gives 2000 per ms, so with a total of 100000 the remaining time is 60000 /
                // 2000 = 30 ms.
                if (t2 != t1 && downloaded / (t2 - t1) > 0) {
                    remainTime = (total - downloaded) / (downloaded / (t2 - t1)) //  剩余时间
                }
                // Runs once per read of at most 2048 bytes, handed to the callback executor rather
                // than called directly.
                AppExecutors.getInstance().callbackExecutor.execute(ProgressUpdater(observer, downloaded, total, remainTime))
            }
            fos.flush()
            return fileName
        } finally {
            try {
                `is`?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
