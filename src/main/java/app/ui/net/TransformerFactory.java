package app.ui.net;

/**
 * 对网络请求结果统一进行预处理
 *
 */
public class TransformerFactory {


    public static <T> y4.f_2<T, T> create() {
        // flag is false, so scheduling applies but no loading indicator is shown.
        return new SchedulingTransformer(false);
    }


}
