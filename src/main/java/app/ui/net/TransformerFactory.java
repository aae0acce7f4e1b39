/*
 * Hands out the IO-to-main-thread transformer with the loading indicator turned off.
 */
package app.ui.net;

import io.reactivex.rxjava3.core.ObservableTransformer;

/**
 * 对网络请求结果统一进行预处理
 *
 */
public class TransformerFactory {


    public static <T> ObservableTransformer<T, T> create() {
        return new SchedulingTransformer(false);
    }


}
