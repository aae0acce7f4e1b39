/*
 * Holds the integer resource id for app_name; the private constructor blocks outside instances.
 */
package top.zibin.luban;

public final class R$string {
    public static final int app_name = 2131623974;

    private R$string() {
    }
}
