// Stand-in for the app's customer-service chat server (which cannot be had here): socket.io on netty-socketio, the console side over HTTP.
package server;

import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import server.Server.Raw;
import server.Server.Req;

import static server.Server.fail;

/**
 * The app connects with socket.io (Engine.IO 4) to base + "im/user", its session in the query
 * (userid, name, session, appid). On connect it gets "status" {message, createtime} and the
 * conversation so far; each "message" it emits (type message: text; type location: latitude,
 * longitude, name, address) and each image it uploads goes into the conversation and comes back
 * to the user's sockets as "message" {calltype 呼入, msgtype, message, createtime}. The service
 * console answers over HTTP (POST /api/im/reply {userid, message}), which reaches the user as
 * calltype 呼出; GET /api/im/conversation?userid= reads the conversation. Image and location
 * messages carry a path of this server (the file, a map picture).
 * <p>
 * Front: one port for both. A connection whose first request is for /socket.io/ is piped to the
 * socket.io server, every other one to the REST server.
 */
final class Chat {
    private final SocketIOServer io;
    private final SocketIONamespace user;
    private final Map<String, List<JSONObject>> conversations = new HashMap<>();
    private final Path files;
    private final ServerSocket front;
    private final int httpPort;
    private final ExecutorService pipes = Executors.newCachedThreadPool(r -> new Thread(r, "bsm-front"));

    Chat(Server s, int port, int httpPort) throws IOException {
        this.httpPort = httpPort;
        files = Files.createTempDirectory("bsm-im");
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            config.setPort(free.getLocalPort());
        }
        io = new SocketIOServer(config);
        user = io.addNamespace("/im/user");
        user.addConnectListener(client -> {
            String id = client.getHandshakeData().getSingleUrlParam("userid");
            String name = client.getHandshakeData().getSingleUrlParam("name");
            client.joinRoom(String.valueOf(id));
            client.sendEvent("status", Store.o("message", (name == null ? "" : name) + "您好，在线客服已接入，请问有什么可以帮您？",
                    "createtime", Store.ts(Store.now())));
            for (JSONObject m : conversation(id)) client.sendEvent("message", m);
        });
        user.addEventListener("message", Map.class, (client, data, ack) -> {
            String id = client.getHandshakeData().getSingleUrlParam("userid");
            if ("location".equals(data.get("type"))) {
                deliver(id, "呼入", "location", "/api/im/location?latitude=" + data.get("latitude") + "&longitude=" + data.get("longitude")
                        + "&name=" + URLEncoder.encode(String.valueOf(data.get("name")), StandardCharsets.UTF_8));
            } else if (data.get("message") != null && !String.valueOf(data.get("message")).isBlank()) {
                deliver(id, "呼入", "text", String.valueOf(data.get("message")));
            }
        });
        io.start();
        front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        pipes.execute(this::accept);

        s.route("POST", "/api/im/upload", false, this::upload);
        s.route("GET", "/api/im/file/*", true, r -> {
            try {
                return new Raw("image/jpeg", Files.readAllBytes(files.resolve(r.tail.replaceAll("[^\\w.-]", ""))));
            } catch (IOException e) {
                throw new Server.ApiError(404, 404, "文件不存在");
            }
        });
        s.route("GET", "/api/im/location", true, r -> new Raw("image/png", mapPicture()));
        s.route("POST", "/api/im/reply", true, r -> deliver(Store.need(r, "userid", "缺少用户"), "呼出", "text",
                Store.need(r, "message", "请输入消息")));
        s.route("GET", "/api/im/conversation", true, r -> conversation(Store.need(r, "userid", "缺少用户")));
    }

    int port() {
        return front.getLocalPort();
    }

    void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        pipes.shutdownNow();
        io.stop();
    }

    private synchronized List<JSONObject> conversation(String userId) {
        return new ArrayList<>(conversations.getOrDefault(userId, List.of()));
    }

    /** Adds a message to the user's conversation and sends it to the user's sockets. */
    private JSONObject deliver(String userId, String calltype, String msgtype, String message) {
        JSONObject m = Store.o("calltype", calltype, "msgtype", msgtype, "message", message, "createtime", Store.now());
        synchronized (this) {
            conversations.computeIfAbsent(userId, k -> new ArrayList<>()).add(m);
        }
        System.out.println("[chat] " + userId + " " + calltype + " " + msgtype + " " + message);
        user.getRoomOperations(userId).sendEvent("message", m);
        return m;
    }

    /** Keeps the multipart imgFile part as a file and sends it into the conversation. */
    private Object upload(Req r) {
        String type = r.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0 || r.raw.length == 0) throw fail(1004, "请选择图片");
        byte[] body = r.raw, boundary = ("\r\n--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int part = indexOf(body, "name=\"imgFile\"".getBytes(StandardCharsets.ISO_8859_1), 0);
        int start = part < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), part);
        int end = start < 0 ? -1 : indexOf(body, boundary, start + 4);
        if (end < 0) throw fail(1004, "请选择图片");
        String name = r.userId + "-" + System.nanoTime() + ".jpg";
        try {
            Files.write(files.resolve(name), java.util.Arrays.copyOfRange(body, start + 4, end));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        deliver(r.userId, "呼入", "image", "/api/im/file/" + name);
        return Store.o("fileName", name, "url", "/api/im/file/" + name, "size", end - start - 4);
    }

    private static int indexOf(byte[] in, byte[] what, int from) {
        outer:
        for (int i = from; i <= in.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) if (in[i + j] != what[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The picture of a location bubble: a plain map tile. */
    private static byte[] mapPicture() {
        BufferedImage image = new BufferedImage(96, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 96; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, 0xCFE3C8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- front

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket in = front.accept();
                pipes.execute(() -> pipe(in));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the first request head and pipes the connection to the server its path belongs to. */
    private void pipe(Socket in) {
        try (in) {
            InputStream is = in.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b, ends = 0;
            while (ends < 4 && (b = is.read()) >= 0) {
                head.write(b);
                ends = b == '\r' || b == '\n' ? ends + 1 : 0;
            }
            String[] line = head.toString(StandardCharsets.ISO_8859_1).split(" ", 3);
            if (line.length < 2) return;
            int port = line[1].startsWith("/socket.io/") ? io.getConfiguration().getPort() : httpPort;
            try (Socket out = new Socket(InetAddress.getLoopbackAddress(), port)) {
                out.getOutputStream().write(head.toByteArray());
                pipes.execute(() -> copy(is, out));
                copy(out.getInputStream(), in.getOutputStream());
            }
        } catch (IOException | RuntimeException e) {
            // the connection has ended
        }
    }

    private static void copy(InputStream from, Object to) {
        try {
            OutputStream os = to instanceof Socket s ? s.getOutputStream() : (OutputStream) to;
            byte[] buf = new byte[8192];
            for (int n; (n = from.read(buf)) >= 0; ) {
                os.write(buf, 0, n);
                os.flush();
            }
            if (to instanceof Socket s) s.shutdownOutput();
        } catch (IOException e) {
            // the other side has closed
        }
    }
}
