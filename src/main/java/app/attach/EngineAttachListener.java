/*
 * Single-method listener that receives an application Context together with a RefreshLayout when
 * attaching.
 */
package app.attach;

import android.content.Context;

import androidx.annotation.NonNull;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface EngineAttachListener {
    void attach(@NonNull Context applicationContext, @NonNull RefreshLayout messenger);
}
