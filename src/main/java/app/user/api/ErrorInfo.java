/*
 * Built through static factories. loading sets only the loading flag. success and of set success,
 * data and code 200. fail, the two error overloads and failure set the message and a code, which
 * is -1 when none is passed.
 */
package app.user.api;

/**
 * The result a view model posts to its screen: loading, a success with its data, or a failure
 * with the server's message and code.
 */
public class ErrorInfo<T> {

    public boolean success;
    public boolean loading;
    public T data;
    public String message;
    public int code;

    /**
     * A bare instance has both flags false, so isError reports true for it.
     */
    public ErrorInfo() {
    }

    public ErrorInfo(boolean success, T data, String message) {
        this.success = success;
        this.data = data;
        this.message = message;
    }

    public static <T> ErrorInfo<T> loading() {
        ErrorInfo<T> info = new ErrorInfo<>();
        info.loading = true;
        return info;
    }

    public static <T> ErrorInfo<T> success(T data) {
        ErrorInfo<T> info = new ErrorInfo<>(true, data, null);
        // 200 is fixed for every success; failures keep whatever code they are given.
        info.code = 200;
        return info;
    }

    public static <T> ErrorInfo<T> of(T data) {
        return success(data);
    }

    public static <T> ErrorInfo<T> fail(String message, int code) {
        ErrorInfo<T> info = new ErrorInfo<>(false, null, message);
        info.code = code;
        return info;
    }

    public static <T> ErrorInfo<T> error(String message, int code) {
        return fail(message, code);
    }

    /**
     * Like failure(message), this uses -1 for an unknown code.
     */
    public static <T> ErrorInfo<T> error(String message) {
        return fail(message, -1);
    }

    public static <T> ErrorInfo<T> failure(String message) {
        return fail(message, -1);
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isLoading() {
        return loading;
    }

    /** Neither a success nor the loading state. */
    public boolean isError() {
        return !success && !loading;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
