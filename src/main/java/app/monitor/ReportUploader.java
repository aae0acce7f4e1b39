/*
 * Sends byte payloads through UploadDispatcher under tag "e" and runs upload work on the
 * TaskExecutor in three modes. post queues a mode-1 UploadTask for one Packet. Mode 2 joins a list
 * of packets into one payload. Mode 3 registers an hourly upload config backed by ConfigSender and
 * ConfigStore. Modes 1 and 2 send while holding the ReportUploader class lock, which is the same
 * lock the synchronized post uses.
 */
package app.monitor;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Random;
import java.util.Vector;

public class ReportUploader {

    /**
     * Uses amount 1000, a 307,200-byte maximum and log type "2", with a ByteSink processor when
     * none is set. Failures are reported, not thrown.
     */
    public static void send(Context ctx, byte[] data) {
        UploadConfig config = ReportConfig.newConfig(null);
        Vector<AppInfo> infos = InfoRegistry.apps;
        ReportConfig.fillConfig(ctx, config, "e", 1000, 307200, "2");
        if (config.processor == null) {
            ByteSink sink = new ByteSink();
            config.processor = sink;
        }
        Random r = new Random();
        // The key is a random number from 0 to 99 followed by nanoTime; for example, 42 and
        // 123456789 give "42123456789".
        String key = Integer.toString(r.nextInt(100))
                + Long.toString(System.nanoTime());

        try {
            UploadDispatcher.upload(key, data, config);
        } catch (Throwable t) {
            ErrorReporter.report(t, "stm", "wts");
        }
    }

    public static synchronized void post(Packet packet, Context ctx) {
        TaskExecutor.instance.execute(new UploadTask(ctx, 1, packet));
    }

    /**
     * mode selects the branch in run; each constructor fills in the packet, the batch or neither.
     */
    public static final class UploadTask extends Task {
        public Packet packet;
        public int mode;
        public Context context;
        public List<Packet> batch;

        public UploadTask(Context ctx, int op) {
            context = ctx;
            mode = op;
        }

        public UploadTask(Context ctx, int op, List<Packet> list) {
            context = ctx;
            mode = op;
            batch = list;
        }

        public UploadTask(Context ctx, int op, Packet pkt) {
            context = ctx;
            mode = op;
            packet = pkt;
        }

        @Override
        public final void run() {
            Object lock = ReportUploader.class;
            try {
                if (mode == 1) {
                    if (context != null && packet != null) {
                        synchronized (lock) {
                            // Checked again after taking the lock.
                            if (context == null || packet == null) return;
                            ReportUploader.send(context, packet.getBytes());
                        }
                    }
                    return;
                }
                if (mode == 2) {
                    synchronized (lock) {
                        if (batch == null || context == null) return;
                        byte[] payload = new byte[0];
                        ByteArrayOutputStream baos = null;
                        try {
                            baos = new ByteArrayOutputStream();
                            // Null packets are skipped. If a write throws, payload stays empty and
                            // send still runs with zero bytes.
                            for (Packet p : batch) {
                                if (p != null)
                                    baos.write(p.getBytes());
                            }
                            payload = baos.toByteArray();
                        } catch (Throwable t) {
                            ErrorReporter.report(t, "stm", "aStB");
                        } finally {
                            if (baos != null)
                                try {
                                    baos.close();
                                } catch (Throwable e) {
                                    e.printStackTrace();
                                }
                        }

                        ReportUploader.send(context, payload);
                    }
                } else if(mode == 3){
                    if (context == null) return;
                    UploadConfig config = ReportConfig.newConfig(null);
                    Vector<AppInfo> infos = InfoRegistry.apps;
                    ReportConfig.fillConfig(context, config, "e", 1000, 307200, "2");
                    if (config.requestBuilder == null) {
                        config.requestBuilder = new ReportCodec(new HeaderBuilder(context,
                                new RetryPolicy(new TimestampHeaderWriter(new ZipLogCompressor()))));
                    }
                    config.interval = 60000 * 60;
                    // Falls back to store key "cKey" when none is set.
                    if (TextUtils.isEmpty(config.storeKey)) config.storeKey = "cKey";
                    if (config.uploader == null) {
                        config.uploader = new ConfigSender(context, config.interval, config.storeKey,
                                new StorageLayer(config.channel,
                                        new ConfigStore(context, false, 20480, 20480, "staticUpdate", 0)));
                    }
                    UploadDispatcher.update(config);
                }
            } catch (Throwable t) {
                // The error tag names the mode; modes other than 1 to 3 do nothing.
                ErrorReporter.report(t, "stm", mode == 1 ? "as" :
                        (mode == 2 ? "apb" : mode == 3 ? "usd" : ""));
            }
        }
    }
}
