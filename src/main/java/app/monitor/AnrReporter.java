/*
 * Reads the system ANR trace file and takes the main thread's stack from the first block that has
 * a pid line. If a line in that stack matches a registered app's package, it reports the last
 * stack lines as an event. reportAnr fills the static ring buffer traceLines and then calls
 * reportEvent. reportEvent builds a JSON-style field string from network and device data, makes an
 * upload key from a hash of the detail, and hands the payload to UploadDispatcher under a tag
 * chosen by event type. The two init methods keep a ConfigSender in a weak reference and queue
 * pushToUploader, which registers an hourly upload config while holding the class lock.
 */
package app.monitor;

import android.content.Context;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Vector;

public class AnrReporter {
    /**
     * Weak reference to the ConfigSender used with tag "d"; initDebugUploader builds a new one
     * whenever this is null or has been cleared.
     */
    public static WeakReference<Uploader> uploaderRef;
    /**
     * Same role as uploaderRef, for the sender with store key "gKey" and tag "b".
     */
    public static WeakReference<Uploader> uploaderRefAlt;
    /**
     * Ring buffer of the last ten stack lines; traceIndex is the slot the next line goes into.
     */
    public static String[] traceLines = new String[10];
    public static int traceIndex = 0;
    public static AppInfo matchedApp = null;
    public static boolean enabled = true;
    /**
     * Becomes true once a stack line matches an app; from then on each later stack line counts
     * toward lineCount instead of being matched. Like lineCount and matchedApp, it is static and
     * keeps its value across calls.
     */
    public static boolean found = false;
    public static int lineCount = 0;

    /**
     * Does nothing unless the registry holds at least one app, and returns quietly when the trace
     * file does not exist.
     */
    public static void reportAnr(Context ctx) {
        Vector<AppInfo> p = (Vector)InfoRegistry.loadApps();
        if (p != null && p.size() != 0) {
            String s = null;
            TraceReader tr = null;
            InputStream traceFile = null;

            try {
                String reader = "/data/anr/traces.txt";
                File file = new File(reader);
                if (!file.exists()) {
                    return;
                }

                traceFile = new FileInputStream(file);
                // Only the last 1024000 bytes of the trace file are read.
                int trace = traceFile.available();
                // available() gives the bytes left to read, so only the tail is skipped to; for a
                // 1,500,000-byte file, 476,000 bytes are skipped.
                if (trace > 1024000) {
                    traceFile.skip((long)(trace - 1024000));
                }

                tr = new TraceReader(traceFile, DiskCache.directory);
                boolean stack = false;

                String la;
                // The loop has no condition. It ends on a break or on an exception; an
                // EOFException from the reader is caught and ignored below, and the lines already
                // collected are kept.
                while(true) {
                    la = tr.readLine().trim();
                    // The first pid line starts the stack section, and raw lines are skipped up to
                    // the main thread's header. That header line is then buffered as the first
                    // stack line.
                    if (la.contains("pid")) {
                        stack = true;

                        while(!la.startsWith("\"main\"")) {
                            la = tr.readLine();
                        }
                    }

                    // A blank line after the stack has started marks the end of the main thread's
                    // block.
                    if (la.equals("") && stack) {
                        break;
                    }

                    if (stack) {
                        // The last ten lines of the main thread's stack are kept in a ring buffer.
                        try {
                            // The index wraps before the write, so the eleventh line overwrites
                            // slot 0.
                            if (traceIndex > 9) {
                                traceIndex = 0;
                            }

                            traceLines[traceIndex] = la;
                            ++traceIndex;
                        } catch (Throwable evt) {
                            ErrorReporter.report(evt, "alg", "aDa");
                        }

                        // This is checked before matching. With a match on line k, lines k+1 to
                        // k+5 raise lineCount to 5, and line k+6 is stored and then ends the loop.
                        if (lineCount == 5) {
                            break;
                        }

                        if (!found) {
                            for (AppInfo app : p) {
                                // Apps are tried in registry order, and the first one that matches
                                // the line becomes matchedApp.
                                found = InfoRegistry.matches(app.packageName(), la);
                                if (found) {
                                    matchedApp = app;
                                    break;
                                }
                            }
                        } else {
                            ++lineCount;
                        }
                    }
                }
            } catch (EOFException eof) {
            } catch (FileNotFoundException notFound) {
            } catch (Throwable t) {
                ErrorReporter.report(t, "alg", "getA");
            } finally {
                // The reader and the raw stream are closed separately, so a failure closing one
                // still lets the other close.
                if (tr != null) {
                    try {
                        tr.close();
                    } catch (Throwable closeError) {
                        ErrorReporter.report(closeError, "alg", "getA");
                    }
                }

                if (traceFile != null) {
                    try {
                        traceFile.close();
                    } catch (Throwable closeError) {
                        ErrorReporter.report(closeError, "alg", "getA");
                    }
                }

            }

            if (found) {
                StringBuilder lines = new StringBuilder();

                try {
                    // Reads the buffer oldest first, from traceIndex up to slot 9 and then from 0
                    // up to traceIndex. For example, traceIndex 3 gives slots 3 to 9 and then 0 to
                    // 2. Lines are joined with no separator, and slots never written are null,
                    // which StringBuilder appends as the text null.
                    for(int start = traceIndex; start < 10 && start <= 9; ++start) {
                        lines.append(traceLines[start]);
                    }

                    for(int i = 0; i < traceIndex; ++i) {
                        lines.append(traceLines[i]);
                    }
                } catch (Throwable t) {
                    ErrorReporter.report(t, "alg", "gLI");
                }

                s = lines.toString();
            }

            // Event type 2 maps to tag "d" in reportEvent.
            if (s != null && !"".equals(s) && matchedApp != null) {
                reportEvent(ctx, matchedApp, 2, "ANR", s);
            }

        }
    }

    /**
     * Builds comma-separated quoted key/value pairs without enclosing braces. Each device lookup
     * has its own try, so a failure leaves -1 or an empty string and building goes on.
     */
    public static void reportEvent(Context context, AppInfo appInfo, int eventType, String className, String detail) {
        String timestamp = ByteUtils.formatTime(System.currentTimeMillis(), "yyyyMMdd HH:mm:ss:SSS");
        // Closes the np value and opens mnc; the sim value appended after it is always empty.
        String mncKey = "\",\"mnc\":\"";
        String antKey = "\",\"ant\":\"";
        int activeType = -1;
        StringBuilder builder = new StringBuilder();
        String sim = "";
        try {
            builder.append("\"sim\":\"").append(sim)
                    .append("\",\"sdkversion\":\"");
            builder.append(appInfo.getSdkVersion())
                    .append("\",\"product\":\"").append(appInfo.getProduct())
                    .append("\",\"ed\":\"").append(appInfo.getEdition())
                    .append("\",\"nt\":\"");
            int networkType = -1;
            try {
                networkType = DeviceIds.getNetworkType(context);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            builder.append(networkType).append("\",\"np\":\"");

            String provider = "";
            try {
                provider = DeviceIds.getNetworkProvider(context);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            builder.append(provider).append(mncKey).append(sim).append(antKey);
            try {
                activeType = DeviceIds.getActiveNetworkType(context);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            builder.append(activeType).append(
                    "\"");
        } catch (Throwable t) {
            t.printStackTrace();
        }
        String fields = builder.toString();
        try {
            // Called only for its effect; nothing it returns is used here.
            DeviceInfo.refresh(context);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // Only detail is escaped; the other values are appended as they are.
        String report = new StringBuffer().append(fields)
                .append(",\"timestamp\":\"")
                .append(timestamp).append("\",\"et\":\"")
                .append(eventType).append("\",\"classname\":\"")
                .append(className).append("\",")
                .append("\"detail\":\"").append(escapeJson(detail)).append("\"").toString();
        if (report != null && !"".equals(report)) {
            byte[] digest;
            try {
                // The upload key comes from the MD5 of the unescaped detail. If hashing fails, the
                // digest is empty, and if encoding fails, the key is null.
                digest = StringDigestUtils.md5Bytes(detail);
            } catch (Throwable t) {
                t.printStackTrace();
                digest = new byte[0];
            }

            String[] tags = ByteUtils.tags;
            String key;
            try {
                key = ByteUtils.encodeToString(digest);
            } catch (Throwable t) {
                ErrorLogger.log(t, "ut", "csb2h");
                key = null;
            }

            String tag = null;
            // Event type 1 maps to "b", 2 to "d" and 0 to "c"; any other type returns without
            // uploading.
            if (eventType == 1) {
                Vector<AppInfo> infos = InfoRegistry.apps;
                tag = "b";
            }else if (eventType == 2) {
                Vector<AppInfo> infos = InfoRegistry.apps;
                tag = "d";
            }else if (eventType == 0) {
                Vector<AppInfo> infos = InfoRegistry.apps;
                tag = "c";
            }else {
                return;
            }

            UploadConfig config = ReportConfig.newConfig(null);
            // Sets amount 1000, maximum size 4096000 and log type "1" on the fresh config.
            ReportConfig.fillConfig(context,config,tag,1000,4096000,"1");
            // Installs the default processor chain when the config has none.
            if (config.processor == null) {
                config.processor = new ReportChain(
                        new ReportWriter(new PayloadEncoder(new CipherTransform())));
            }

            try {
                // escapeJson leaves newlines alone, so they are turned into <br/> here; upload
                // failures are dropped without a report.
                UploadDispatcher.upload(key, ByteUtils.toBytes(
                        report.replaceAll("\n", "<br/>")), config);
            } catch (Throwable t) {
            }
            return;
        }

    }

    /**
     * Work runs on TaskExecutor. The AnrReporter class lock keeps config registrations from
     * overlapping.
     */
    public static void pushToUploader(final Context ctx,final Uploader uploader,final String tag) {
        TaskExecutor.instance.execute(new Task() {
            @Override
            public final void run() {
                try {
                    synchronized (AnrReporter.class) {
                        UploadConfig config = ReportConfig.newConfig(null);
                        ReportConfig.fillConfig(ctx, config,tag,1000,4096000,"1");
                        config.uploader = uploader;
                        if (config.requestBuilder == null) {
                            config.requestBuilder = new ReportHeaders(new HeaderFormatter(ctx,
                                    new ZipLogCompressor(), new ReportWriter(new PayloadEncoder(new CipherTransform())),
                                    "QImtleSI6IiVzIiwicGxhdGZvcm0iOiJhbmRyb2lkIiwiZGl1IjoiJXMiLCJhZGl1IjoiJXMiLCJwa2ciOiIlcyIsIm1vZGVsIjoiJXMiLCJhcHBuYW1lIjoiJXMiLCJhcHB2ZXJzaW9uIjoiJXMiLCJzeXN2ZXJzaW9uIjoiJXMi",
                                    DeviceInfo.getSourceId(ctx),
                                    "",
                                    DeviceIds.getId(ctx),
                                    DeviceInfo.getClientTag(ctx),
                                    android.os.Build.MODEL,
                                    DeviceInfo.getLabel(ctx),
                                    DeviceInfo.getBuildTag(ctx),
                                    android.os.Build.VERSION.RELEASE));
                        }
                        // 3,600,000 ms, which is one hour.
                        config.interval = 60000 * 60;
                        UploadDispatcher.update(config);
                    }
                }catch (Throwable t) {
                    ErrorReporter.report(t, "lg", "pul");
                }
            }
        });
    }

    private static String escapeJson(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20 && c != '\n') {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    public static boolean isValid(AppInfo appInfo)
    {
        // True only for a non-null app whose type is 1.
        return appInfo != null && appInfo.type == 1;
    }

    /**
     * Reuses the cached sender while it is still reachable; otherwise creates one with a one-hour
     * interval and store key "hKey".
     */
    public static void initDebugUploader(Context ctx) {
        if ((uploaderRef == null) || (uploaderRef.get() == null))
        {
            uploaderRef = new WeakReference<Uploader>(
                    new ConfigSender(ctx, 60000 * 60, "hKey", new UploadRequester(ctx)));
        }
        Uploader uploader = (Uploader)uploaderRef.get();
        Vector<AppInfo> appInfos = InfoRegistry.apps;
        pushToUploader(ctx, uploader, "d");
    }

    /**
     * Same as initDebugUploader, but with store key "gKey", its own weak reference and tag "b".
     */
    public static void initBugUploader(Context ctx) {
        if ((uploaderRefAlt == null) || (uploaderRefAlt.get() == null))
        {
            uploaderRefAlt = new WeakReference<Uploader>(
                    new ConfigSender(ctx, 60000 * 60, "gKey", new UploadRequester(ctx)));
        }
        Uploader uploader = (Uploader)uploaderRefAlt.get();
        Vector<AppInfo> appInfos = InfoRegistry.apps;
        pushToUploader(ctx, uploader, "b");
    }
}
