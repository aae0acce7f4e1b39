/*
 * Shows a crash report for a Throwable passed in the launching intent: its class name, a colored
 * stack trace, and a block of device, app and permission details. initListeners finds the views
 * and registers click handling, and initData then fills those views, so the lookups must happen
 * before initData runs. Each stack frame is colored by finding its '(File.java:line)' part and
 * checking the package that follows the nearest 'at ' before it. Clicks pass through
 * SingleClickAspect using a join point built by hand from a static part and a lazily cached
 * annotation.
 */
package com.valralix.bsm.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import aop.SingleClick;
import aop.SingleClickAspect;
import app.ui.callbacks.ViewActionTask;
import app.ui.callbacks.NetworkCheckTask;
import keyboard.KeyboardUtils;
import permission.PermissionChecker;
import permission.PermissionNames;
import app.util.TaskExecutors;

import com.blankj.utilcode.util.AppUtils;
import com.valralix.bsm.R;
import com.valralix.bsm.common.base.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CrashActivity extends BaseActivity {

    /** 点击方法上的注解缓存 */
    public static Annotation onClickAnnotation;
    /** 点击方法的切入点 */
    public static final JoinPoint.StaticPart onClickStaticPart;
    /** 堆栈信息 */
    public String stackTrace;
    /** 侧滑菜单容器 */
    public DrawerLayout drawerLayout;
    /** 崩溃类名 */
    public TextView exceptionNameView;
    /** 设备信息 */
    public TextView deviceInfoView;
    /** 堆栈信息 */
    public TextView stackTraceView;
    /** 系统包路径，这些包中的代码显示为灰色 */
    public static final String[] stackFramePrefixes = new String[]{"android", "com.android", "androidx", "com.google.android", "java", "javax", "dalvik", "kotlin"};
    /** 判断是不是 Java 堆栈信息的正则表达式 */
    public static final Pattern stackFramePattern = Pattern.compile("\\(\\w+\\.\\w+:\\d+\\)");

    static {
        // Builds the static description of onClick(View) once, when the class loads, so each click
        // only has to create a dynamic join point from it with Factory.makeJP.
        Factory factory = new Factory("CrashActivity.java", CrashActivity.class);
        // Describes onClick as a method-execution join point on this class, with one View
        // parameter named view and a void return.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.valralix.bsm.ui.activity.CrashActivity", "android.view.View", "view", "",
                        "void"), 238);
    }

    @NonNull
    @Override
    public ImmersionBar getImmersionBar() {
        // Adds the navigation bar color on top of the builder the base activity returns, keeping
        // the rest of its settings.
        return super.getImmersionBar().navigationBarColor(R.color.purple_500);
    }

    @Override
    public void initData() {
        // Reads the Throwable stored under the "throwable" extra; without it the method returns at
        // once, and every view keeps its layout content.
        Throwable throwable = (Throwable) getSerializableExtra("throwable");
        if (throwable == null) {
            return;
        }
        // 设置异常的类名
        exceptionNameView.setText(throwable.getClass().getSimpleName());

        // 获取异常栈信息
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        Throwable cause = throwable.getCause();
        if (cause != null) {
            // The direct cause is printed again on its own after the full trace, into the same
            // writer; deeper causes get no separate pass.
            cause.printStackTrace(printWriter);
        }
        stackTrace = stringWriter.toString();

        // 匹配出所有代码调用的包名
        Matcher stackFrameMatcher = stackFramePattern.matcher(stackTrace);

        SpannableStringBuilder stackBuilder = new SpannableStringBuilder(stackTrace);
        // Coloring, and setting the trace text at all, happen only when the trace is non-empty.
        if (stackBuilder.length() > 0) {

            while (stackFrameMatcher.find()) {
                // The match includes the parentheses, so start and end each move in by one to
                // cover only the file and line; for "(Foo.java:42)" the span covers "Foo.java:42".
                int start = stackFrameMatcher.start() + 1;
                int end = stackFrameMatcher.end() - 1;
                // 灰色表示代码是调用系统包名下面的
                int color = 0xFF999999;
                // Searches backward from the match for the nearest "at ", which begins the frame
                // line; if there is none, the frame keeps the default gray.
                int lastAtIndex = stackTrace.lastIndexOf("at ", start);
                if (lastAtIndex != -1) {
                    // For "at app.Foo.bar(Foo.java:42)" this gives "at app.Foo.bar(", and the
                    // start of that text is what the prefixes are checked against.
                    String stack = stackBuilder.subSequence(lastAtIndex, start).toString();
                    if (TextUtils.isEmpty(stack)) {
                        continue;
                    }
                    boolean isProjectCode = true;
                    // A frame counts as project code unless it starts with "at " plus one of the
                    // system prefixes; startsWith is a plain text test, so "at android" also
                    // matches androidx frames.
                    for (String prefix : stackFramePrefixes) {
                        if (stack.startsWith("at " + prefix)) {
                            isProjectCode = false;
                            break;
                        }
                    }
                    // 蓝色表示代码是调用自己项目里面的
                    if (isProjectCode) {
                        color = 0xFF287BDE;
                    }
                }
                // Color and underline cover the same range with exclusive bounds; the builder
                // keeps the original trace text and only adds spans to it.
                stackBuilder.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stackBuilder.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            stackTraceView.setText(stackBuilder);
        }

        // 获取设备和版本相关信息
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // 设备宽高
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // 当前设备最小宽度
        float smallestScreenWidthDp = Math.min(width, height) / displayMetrics.density;

        String value;
        // Takes the first bucket whose constant is strictly exceeded, so a value equal to a
        // constant falls into the lower bucket: densityDpi 480 (DENSITY_XXHIGH) gives xxhdpi, and
        // 320 gives xhdpi.
        if (displayMetrics.densityDpi > DisplayMetrics.DENSITY_XXHIGH) {
            value = "xxxhdpi";
        } else if (displayMetrics.densityDpi > DisplayMetrics.DENSITY_XHIGH) {
            value = "xxhdpi";
        } else if (displayMetrics.densityDpi > DisplayMetrics.DENSITY_HIGH) {
            value = "xhdpi";
        } else if (displayMetrics.densityDpi > DisplayMetrics.DENSITY_MEDIUM) {
            value = "hdpi";
        } else if (displayMetrics.densityDpi > DisplayMetrics.DENSITY_LOW) {
            value = "mdpi";
        } else {
            value = "ldpi";
        }
        // Device type counts as a tablet when the configured screen size class is large or bigger.
        // The CPU line shows only the first entry of Build.SUPPORTED_ABIS.
        StringBuilder deviceInfo = new StringBuilder().append("设备品牌：\t").append(Build.BRAND).append("\n").append("设备型号：\t").append(Build.MODEL).append("\n").append("设备类型：\t").append((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "平板" : "手机").append("\n").append("屏幕宽高：\t").append(width).append(" x ").append(height).append("\n").append("屏幕密度：\t").append(displayMetrics.densityDpi).append("\n").append("密度像素：\t").append(displayMetrics.density).append("\n").append("目标资源：\t")
                // 当前这个手机最适合放什么样的资源
                .append(value).append("\n").append("最小宽度：\t").append((int) smallestScreenWidthDp).append("\n").append("安卓版本：\t").append(Build.VERSION.RELEASE).append("\n").append("API 版本：\t").append(Build.VERSION.SDK_INT).append("\n").append("CPU 架构：\t").append(Build.SUPPORTED_ABIS[0]).append("\n").append("应用版本：\t").append(AppUtils.getAppVersionName()).append("\n").append("版本代码：\t").append(AppUtils.getAppVersionCode());

        // If the package lookup fails, the exception is only printed and deviceInfoView is never
        // set, so none of the device details appear.
        try {
            // 获取包管理器
            PackageManager pm = getPackageManager();
            // 获取当前应用的包信息
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
            // GET_PERMISSIONS is requested so that requestedPermissions is filled for the checks
            // below.
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS);
            // Install, update and crash times use month-day hour:minute in the default locale,
            // with no year.
            deviceInfo.append("\n").append("首次安装：\t").append(dateFormat.format(new Date(packageInfo.firstInstallTime))).append("\n").append("最近安装：\t").append(dateFormat.format(new Date(packageInfo.lastUpdateTime))).append("\n").append("崩溃时间：\t").append(dateFormat.format(new Date()));

            // 判断有没有声明存储权限
            List<String> permissions = Arrays.asList(packageInfo.requestedPermissions);
            // The storage line is added only when one of the two storage permissions is declared,
            // and then reports whether the storage group is granted.
            if (permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE) || permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                deviceInfo.append("\n").append("存储权限：\t").append(PermissionChecker.isGranted(this, PermissionNames.Group.STORAGE) ? "已获得" : "未获得");
            }
            // 判断有没有声明定位权限
            if (permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) || permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                deviceInfo.append("\n").append("定位权限：\t");
                // Both location permissions are checked together first, then each one alone, so
                // the text can say both, fine only, coarse only, or none.
                if (PermissionChecker.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    deviceInfo.append("精确、粗略");
                } else if (PermissionChecker.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    deviceInfo.append("精确");
                } else if (PermissionChecker.isGranted(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    deviceInfo.append("粗略");
                } else {
                    deviceInfo.append("未获得");
                }
            }
            // 判断有没有网络访问权限
            if (permissions.contains(Manifest.permission.INTERNET)) {
                // This branch does not set the view itself; the builder, which now ends with the
                // network label, is passed to NetworkCheckTask on a background executor.
                deviceInfo.append("\n").append("当前网络访问：\t");
                // 在后台检查当前网络是否能够访问
                TaskExecutors.get().executor.execute(new NetworkCheckTask(this, deviceInfo, 0));
            } else
            {
                // 设置设备信息
                deviceInfoView.setText(deviceInfo);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners() {
        // Assigns the view fields that initData writes to; initData would fail on null views if it
        // ran before these lookups.
        exceptionNameView = findViewById(R.id.tv_crash_exception_name);
        drawerLayout = findViewById(R.id.dl_crash_navigation);
        deviceInfoView = findViewById(R.id.tv_crash_device_info_content);
        stackTraceView = findViewById(R.id.tv_crash_stack_trace_content);
        // This activity becomes the click listener for the menu, share and close buttons, so their
        // clicks go through onClick below.
        setClickListenersByIds(R.id.iv_main_menu, R.id.iv_share, R.id.iv_close);
        // Lets ImmersionBar fit both title cards below the status bar.
        ImmersionBar.setTitleBar(this, findViewById(R.id.tv_title_card));
        ImmersionBar.setTitleBar(this, findViewById(R.id.tv_title_card1));
    }

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen: it opens SelectLoginActivity and finishes
        // this one.
        startActivity(new Intent(CrashActivity.this, SelectLoginActivity.class));
        finish();
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Click handling runs through SingleClickAspect.around with the method's @SingleClick
        // annotation, not inline.
        try {
            // 点击逻辑交给切面执行
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, view, joinPoint};
            // The closure holds this activity, the view and the join point, and is linked to that
            // join point so the aspect can proceed into the click body.
            ProceedingJoinPoint proceedingJoinPoint = new ViewActionTask(state, 0).linkClosureAndJoinPoint(69648);
            Annotation annotation = onClickAnnotation;
            // The annotation is looked up by reflection only while the static cache is null, which
            // in practice means the first click; later clicks reuse the cached value.
            if (annotation == null) {
                annotation = CrashActivity.class.getDeclaredMethod("onClick", View.class).getAnnotation(SingleClick.class);
                onClickAnnotation = annotation;
            }
            aspect.around(proceedingJoinPoint, (SingleClick) annotation);
        } catch (Throwable thrown) {
            // Rethrows anything, including checked exceptions from the reflection or the aspect,
            // without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crash;
    }

    @Override
    public void hideKeyboard(View view) {
        // All three keyboard helpers hand off to KeyboardUtils with this activity and the given
        // view.
        KeyboardUtils.hide(this, view);
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardUtils.show(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardUtils.toggle(this, view);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
