package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part of a phone, under Robolectric: starts the launcher activity from the manifest,
 * starts each activity the app asks for, resumes the one below when the top one finishes, and
 * acts only as a finger or keyboard would (tap, type, back). It touches nothing inside the app.
 */
public class Host {

    private static final List<String> INBOX = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Points the app at the backend stand-in: the one README's start runs, else one started here
     * once per JVM on a free port. The SMS lines it prints are kept as the phone's inbox.
     */
    public static synchronized void backend() {
        if (System.getProperty("bsm.server") != null) {
            return;
        }
        java.io.PrintStream console = System.out;
        System.setOut(new java.io.PrintStream(console, true) {
            @Override
            public void println(String line) {
                if (line != null && line.startsWith("[sms] ")) {
                    INBOX.add(line);
                }
                super.println(line);
            }
        });
        server.Server started = server.Server.start(0);
        System.setProperty("bsm.server", "http://127.0.0.1:" + started.port() + "/");
    }

    /** The last SMS code the backend sent to this mobile for this type ("get", "login", ...). */
    public static String smsCode(String mobile, String type) {
        for (int i = INBOX.size() - 1; i >= 0; i--) {
            String[] words = INBOX.get(i).split(" ");
            if (words[1].equals(mobile) && words[2].equals(type)) {
                return words[3];
            }
        }
        throw new IllegalStateException("no SMS to " + mobile + " of type " + type);
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final java.util.Map<ActivityController<? extends Activity>, Object[]> resultTo = new java.util.HashMap<>();

    /** A phone with a back camera (PhoneCamera). */
    public Host() {
        PhoneCamera.install();
        // A new phone is a new process: FileProvider's roots, kept per process, are read again for this app's data dir.
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
    }

    /** Boots from the launcher entry of the manifest. */
    public Host launch() {
        backend();
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        String name = found.get(0).activityInfo.name;
        start(new Intent(main).setClassName(app, name));
        settle();
        return this;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                // A new task replaces every open screen.
                while (!stack.isEmpty()) {
                    stack.remove(stack.size() - 1).pause().stop().destroy();
                }
            } else if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.add(controller);
            try {
                controller.setup();
            } catch (RuntimeException e) {
                // The app crashed on the main thread: the system hands the exception to its default handler.
                stack.remove(controller);
                if (Thread.getDefaultUncaughtExceptionHandler() == null) {
                    throw e;
                }
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper and the pending network work finish, and follows started and finished activities. */
    public void settle() {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 15000;
        while (System.currentTimeMillis() < deadline) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || networkBusy();
            shadowOf(Looper.getMainLooper()).idle();
            busy |= giveSurfaces(top() == null ? null : top().getWindow().getDecorView());
            busy |= loadPages(top() == null ? null : top().getWindow().getDecorView());
            busy |= topDialog() != null && loadPages(topDialog().getWindow().getDecorView());
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Each start is logged with its request code too (-1 without a result wanted).
            org.robolectric.shadows.ShadowActivity.IntentForResult forResult = next == null || top() == null ? null
                    : shadowOf(top()).getNextStartedActivityForResult();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                ActivityController<? extends Activity> caller = stack.isEmpty() ? null : stack.get(stack.size() - 1);
                start(next);
                if (forResult != null && forResult.requestCode >= 0 && caller != null) {
                    resultTo.put(stack.get(stack.size() - 1), new Object[]{caller, forResult.requestCode});
                }
                busy = true;
            } else if (next != null && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                // Another app's screen (a map, the dialer, the system settings): the system would start it.
                System.out.println("[intent] " + next.toUri(0));
                OTHER_APPS.add(next);
                if (forResult != null && forResult.requestCode >= 0) {
                    // The camera or the gallery answers it on `photo`.
                    awaited = new Object[]{stack.get(stack.size() - 1), forResult.requestCode, next};
                }
            }
            if (top() != null) {
                org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
                if (asked != null && !answered.contains(asked) && asked != pending) {
                    pending = asked;
                    System.out.println("[permission] " + String.join(" ", asked.requestedPermissions));
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    ActivityController<? extends Activity> done = stack.remove(i);
                    Intent result = shadowOf(done.get()).getResultIntent();
                    if (result != null) {
                        // What the finished screen hands back to the one that started it.
                        System.out.println("[result] " + shadowOf(done.get()).getResultCode() + " " + result.getExtras());
                    }
                    done.pause().stop().destroy();
                    // A screen started for a result hands its result to the screen that asked, before that one resumes.
                    Object[] to = resultTo.remove(done);
                    if (to != null && stack.contains(to[0])) {
                        shadowOf(((ActivityController<?>) to[0]).get()).callOnActivityResult((Integer) to[1],
                                shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                    }
                    if (i == stack.size() && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().resume();
                    }
                    busy = true;
                }
            }
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private final java.util.Map<android.webkit.WebView, Object[]> pagesLoaded = new java.util.WeakHashMap<>();

    /**
     * The system WebView's part, which Robolectric's lacks: a page the app loads into a WebView (a URL,
     * or HTML handed in as data) starts and finishes loading, its clients told as the WebView tells them,
     * and is printed as {@code [web] <the URL, or the page's text without its tags>}.
     */
    private boolean loadPages(View view) {
        boolean loaded = false;
        if (view instanceof android.webkit.WebView) {
            org.robolectric.shadows.ShadowWebView web = shadowOf((android.webkit.WebView) view);
            Object[] now = {web.getLastLoadedUrl(), web.getLastLoadData(), web.getLastLoadDataWithBaseURL()};
            Object[] before = pagesLoaded.getOrDefault(view, new Object[3]);
            String url = null, text = null;
            if (now[0] != before[0]) {
                url = text = web.getLastLoadedUrl();
            } else if (now[1] != before[1]) {
                url = "about:blank";
                text = withoutTags(web.getLastLoadData().data);
            } else if (now[2] != before[2]) {
                url = web.getLastLoadDataWithBaseURL().baseUrl == null ? "about:blank" : web.getLastLoadDataWithBaseURL().baseUrl;
                text = withoutTags(web.getLastLoadDataWithBaseURL().data);
            }
            pagesLoaded.put((android.webkit.WebView) view, now);
            if (url != null) {
                System.out.println("[web] " + text);
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(web, "performSuccessfulPageLoad",
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, url));
                loaded = true;
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                loaded |= loadPages(((ViewGroup) view).getChildAt(i));
            }
        }
        return loaded;
    }

    private static String withoutTags(String html) {
        return html == null ? "" : html.replaceAll("(?is)<(script|style)\\b.*?</\\1>", " ").replaceAll("<[^>]*>", " ")
                .replace("&nbsp;", " ").replaceAll("\\s+", " ").trim();
    }

    private final java.util.Set<android.view.SurfaceHolder.Callback> surfaceGiven = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /** As the window system does: a SurfaceView on screen gets its surface, which its holder's callbacks are told of once. */
    private boolean giveSurfaces(View view) {
        boolean given = false;
        if (view instanceof android.view.SurfaceView && view.isShown()) {
            org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((android.view.SurfaceView) view).getFakeSurfaceHolder();
            for (android.view.SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                if (surfaceGiven.add(callback)) {
                    callback.surfaceCreated(holder);
                    callback.surfaceChanged(holder, android.graphics.PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
                    given = true;
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                given |= giveSurfaces(((ViewGroup) view).getChildAt(i));
            }
        }
        return given;
    }

    /** Lets time pass, on the app's clock as on the wall clock, running what falls due on the way; then settles. */
    public void pass(long ms) {
        for (long left = ms; left > 0; left -= 200) {
            try {
                Thread.sleep(Math.min(200, left));
            } catch (InterruptedException e) {
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.min(200, left)));
        }
        settle();
    }

    /** True while a worker thread of the network stack (OkHttp, Rx io, coroutine io) is running. */
    private static boolean networkBusy() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> running : Thread.getAllStackTraces().entrySet()) {
            Thread thread = running.getKey();
            String name = thread.getName();
            // An open web socket's reader (the chat) waits on the server for good: it is not pending work.
            if ((name.startsWith("OkHttp") || name.startsWith("RxCachedThreadScheduler") || name.startsWith("DefaultDispatcher-worker"))
                    && thread.getState() == Thread.State.RUNNABLE
                    && java.util.Arrays.stream(running.getValue()).noneMatch(frame -> frame.getMethodName().equals("loopReader"))) {
                return true;
            }
        }
        return false;
    }

    /** The intents the app sent to other apps, oldest first. */
    public static final List<Intent> OTHER_APPS = new java.util.concurrent.CopyOnWriteArrayList<>();

    private org.robolectric.shadows.ShadowActivity.PermissionsRequest pending;
    private final java.util.Set<org.robolectric.shadows.ShadowActivity.PermissionsRequest> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /** The permissions the app asks for and nobody has answered yet, else null. */
    public String[] pendingPermissions() {
        return pending == null ? null : pending.requestedPermissions;
    }

    /** Answers the pending permission prompt as the user would: allow or deny every permission it names. */
    public void answerPermissions(boolean allow) {
        if (pending == null) {
            throw new IllegalStateException("no permission prompt");
        }
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = pending;
        answered.add(request);
        pending = null;
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? android.content.pm.PackageManager.PERMISSION_GRANTED : android.content.pm.PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // As the system answers: the result of its permission screen, which also ends the activity's pending request.
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadowOf(top()).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
        settle();
    }

    /** Starts one of the app's activities by class name with extras, as the system would for another app's intent. */
    public void open(String className, String... extras) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), className);
        for (String extra : extras) {
            String[] kv = extra.split("=", 2);
            String value = kv.length > 1 ? kv[1] : "";
            if (value.matches("-?\\d{1,10}") && Long.parseLong(value) == (int) Long.parseLong(value)) {
                intent.putExtra(kv[0], Integer.parseInt(value));
            } else if (value.equals("true") || value.equals("false")) {
                intent.putExtra(kv[0], Boolean.parseBoolean(value));
            } else {
                intent.putExtra(kv[0], value);
            }
        }
        start(intent);
        settle();
    }

    private Object[] awaited;

    /**
     * The camera or the gallery answers the capture or pick the app awaits, with RESULT_OK: a capture
     * writes the back camera's JPEG frame to the output the app named; a pick hands back a picture of
     * the gallery's store (Gallery).
     */
    @SuppressWarnings("deprecation")
    public void photo() throws java.io.IOException {
        if (awaited == null) {
            throw new IllegalStateException("no camera or gallery asked");
        }
        Object[] asked = awaited;
        awaited = null;
        Intent intent = (Intent) asked[2];
        Intent data = null;
        if (android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
            android.net.Uri output = intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
            // Written through the file's descriptor: closing Robolectric's ParcelFileDescriptor needs java.io opened to it.
            android.os.ParcelFileDescriptor file = RuntimeEnvironment.getApplication().getContentResolver().openFileDescriptor(output, "w");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(file.getFileDescriptor())) {
                out.write(PhoneCamera.jpeg(640, 480));
            }
        } else {
            data = new Intent().setData(Gallery.add(PhoneCamera.jpeg(640, 480)));
        }
        if (stack.contains(asked[0])) {
            shadowOf(((ActivityController<?>) asked[0]).get()).callOnActivityResult((Integer) asked[1], Activity.RESULT_OK, data);
        }
        settle();
    }

    /** The gallery app's picture store (MediaStore's "media"): each picture a file, under the column _data. */
    public static class Gallery extends android.content.ContentProvider {
        private static final List<File> PICTURES = new java.util.concurrent.CopyOnWriteArrayList<>();

        /** Keeps a picture and returns its content Uri. */
        static android.net.Uri add(byte[] picture) throws java.io.IOException {
            File file = File.createTempFile("picture", ".jpg");
            java.nio.file.Files.write(file.toPath(), picture);
            PICTURES.add(file);
            Robolectric.setupContentProvider(Gallery.class, android.provider.MediaStore.AUTHORITY);
            return android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().appendPath(String.valueOf(PICTURES.size())).build();
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{PICTURES.get(Integer.parseInt(uri.getLastPathSegment()) - 1).getAbsolutePath()});
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/jpeg";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Holds codes before the camera of the scan screen on top: one frame, the codes side by side. */
    @SuppressWarnings("unchecked")
    public void scan(String... codes) {
        com.king.camera.scan.BaseCameraScan<List<com.google.mlkit.vision.barcode.common.Barcode>> camera =
                (com.king.camera.scan.BaseCameraScan<List<com.google.mlkit.vision.barcode.common.Barcode>>)
                        ((com.king.camera.scan.BaseCameraScanActivity<List<com.google.mlkit.vision.barcode.common.Barcode>>) top()).getCameraScan();
        List<com.google.mlkit.vision.barcode.common.Barcode> seen = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            seen.add(new com.google.mlkit.vision.barcode.common.Barcode(codes[i], new android.graphics.Rect(5 + 30 * i, 45, 25 + 30 * i, 55)));
        }
        camera.deliverResult(new com.king.camera.scan.AnalyzeResult<>(android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888), seen));
        settle();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The window a finger reaches: the showing dialog, else the top activity. */
    private View window() {
        Dialog dialog = topDialog();
        if (dialog != null) {
            return dialog.getWindow().getDecorView();
        }
        return top() == null ? null : top().getWindow().getDecorView();
    }

    private static long lastTap;

    /** Taps a view found by its id name or by its shown text, a second after the last tap at the soonest, as a finger would. */
    public void tap(String target) {
        long wait = lastTap + 1000 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastTap = System.currentTimeMillis();
        View view = find(window(), target);
        if (view == null) {
            throw new IllegalArgumentException("nothing to tap: " + target);
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (!view.isEnabled()) {
            throw new IllegalStateException("not enabled: " + target);
        }
        view.performClick();
        settle();
    }

    /** Touches the view found by id name or shown text at a point that far across it (0 to 1), halfway down, as a finger would. */
    public void touch(String target, float across) {
        View view = find(window(), target);
        if (view == null) {
            throw new IllegalArgumentException("nothing to touch: " + target);
        }
        float x = view.getWidth() * across, y = view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Types text into the view found by id name or shown text (replacing what is there). */
    public void type(String target, String text) {
        View view = find(window(), target);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no text field: " + target);
        }
        view.requestFocus();
        ((EditText) view).setText(text);
        settle();
    }

    /** Presses the keyboard's action key (send, search, done: the field's imeOptions) on the field found by id name or shown text. */
    public void enter(String target) {
        View view = find(window(), target);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no text field: " + target);
        }
        ((EditText) view).onEditorAction(((EditText) view).getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        settle();
    }

    public void back() {
        Dialog dialog = topDialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle();
    }

    /** The view of that id name, else of that shown text; of several, the one on screen, as a finger finds it. */
    private View find(View root, String target) {
        if (root == null) {
            return null;
        }
        int id = root.getResources().getIdentifier(target, "id", root.getContext().getPackageName());
        List<View> found = new ArrayList<>();
        if (id != 0) {
            matching(root, id, null, found);
        }
        if (found.isEmpty()) {
            matching(root, 0, target, found);
        }
        for (View view : found) {
            if (view.getGlobalVisibleRect(new android.graphics.Rect())) {
                return view;
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    /** The shown views with that id (when not 0), else with that text. */
    private void matching(View view, int id, String text, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (id != 0 ? view.getId() == id
                : view instanceof TextView && text.contentEquals(((TextView) view).getText().toString().trim())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                matching(group.getChildAt(i), id, text, found);
            }
        }
    }

    private Toast seenToast;

    /** Marks the toasts shown so far as seen: texts() then lists only a newer one. */
    public void toastsSeen() {
        seenToast = ShadowToast.getLatestToast();
    }

    /** The texts on screen: the top activity, then a showing dialog, then the latest toast not yet seen. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        if (top() != null) {
            collect(top().getWindow().getDecorView(), out);
        }
        Dialog dialog = topDialog();
        if (dialog != null) {
            out.add("[dialog]");
            collect(dialog.getWindow().getDecorView(), out);
        }
        Toast toast = ShadowToast.getLatestToast();
        String toastText = ShadowToast.getTextOfLatestToast();
        if (toastText == null && toast != null && toast.getView() != null && toast.getView().findViewById(android.R.id.message) instanceof TextView) {
            // A toast with a view of its own (utilcode's ToastUtils) shows its text in the message view.
            toastText = ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
        }
        if (toast != null && toast != seenToast && toastText != null) {
            out.add("[toast] " + toastText);
        }
        return out;
    }

    private void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                out.add(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the screen (the top activity, a showing dialog over it) into a PNG and returns its path. */
    public String screenshot(File file) throws Exception {
        if (top() == null) {
            return "(no window)";
        }
        View screen = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        Dialog dialog = topDialog();
        if (dialog != null) {
            View box = dialog.getWindow().getDecorView();
            canvas.drawColor(0x66000000);
            canvas.translate((bitmap.getWidth() - box.getWidth()) / 2f, (bitmap.getHeight() - box.getHeight()) / 2f);
            box.draw(canvas);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
