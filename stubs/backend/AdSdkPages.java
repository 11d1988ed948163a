// Stand-in for the ad SDKs' own servers (outside code that can't be had), on BackendServer's port:
// the H5 ad SDK's activity page, ad images and report URLs (the ads of its FoxView stand-in), its
// crash-report endpoint (sdk/crash/report/CrashReporter) and the Coral ads' APK downloads.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class AdSdkPages {
    /** Each report taken: "/log/exposure slotId=1", "/log/click ...", "/sdk/reportCrash {json}". */
    public final List<String> reports = new CopyOnWriteArrayList<>();

    void serveOn(HttpServer server) {
        server.createContext("/activity/index", ex -> send(ex, 200, "text/html;charset=utf-8", page(ex).getBytes(StandardCharsets.UTF_8)));
        server.createContext("/img/", this::image);
        server.createContext("/log/", this::report);
        server.createContext("/sdk/reportCrash", this::report);
        server.createContext("/coral/", this::apk);
    }

    /**
     * The activity page of a slot. In FoxActivity it talks to the app through "TAHandler": its
     * button opens the app's H5 dialog on this page (code 0), which passes its message back
     * (postMsgToWebview1, answered as receiveMsgFromWebview2). In an ad popup it asks the app's JS
     * bridge (WebViewJavascriptBridgeNative) for getInfo and shows the answer.
     */
    static String page(HttpExchange ex) {
        String slot = "";
        for (String kv : String.valueOf(ex.getRequestURI().getQuery()).split("&")) {
            if (kv.startsWith("slotId=")) slot = kv.substring(7).replaceAll("\\D", "");
        }
        return "<html><head><meta charset=\"utf-8\"><title>活动 " + slot + "</title></head><body>"
                + "<img src=\"/img/ad_" + slot + ".png\" width=\"100%\"><p id=\"msg\">活动 " + slot + "</p>"
                + "<button onclick=\"act()\">参与活动</button><script>\n"
                + "var slotId = '" + slot + "', n = 0, waiting = {};\n"
                + "function show(t) { document.getElementById('msg').innerText = t; }\n"
                + "function act() {\n"
                + "  if (!window.TAHandler) return;\n"
                + "  if (TAHandler.postMsgToWebview1) { TAHandler.postMsgToWebview1(JSON.stringify({slotid: slotId})); TAHandler.close(); }\n"
                + "  else TAHandler.postMessage(0, location.href, JSON.stringify({slotid: slotId}));\n"
                + "}\n"
                + "function receiveMsgFromWebview2(m) { show('活动消息 ' + JSON.stringify(m)); }\n"
                + "function webviewCloseByH5(m) { show('活动关闭 ' + JSON.stringify(m)); }\n"
                + "function receiveMessage(what, m) { show(m); }\n"
                + "function downloadStatusChange(url, status, progress) { show('下载 ' + status + ' ' + progress + '%'); }\n"
                + "window.WebViewJavascriptBridge = {\n"
                + "  _handleResponse: function (id, data) { var f = waiting[id]; delete waiting[id]; if (f) f(data); },\n"
                + "  _handleMessageFromNative: function (m) { show(m.handlerName); if (m.callbackId) WebViewJavascriptBridgeNative.response(m.callbackId, 'ok'); }\n"
                + "};\n"
                + "if (window.WebViewJavascriptBridgeNative) { waiting['cb_' + (++n)] = show; WebViewJavascriptBridgeNative.send('getInfo', '{\"data\":{}}', 'cb_' + n); }\n"
                + "</script></body></html>";
    }

    /** A slot's ad image: a plain rectangle in a colour drawn from the slot, as a PNG. */
    void image(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/img/".length());
        if (!name.matches("ad_\\d+\\.png")) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        int slot = Integer.parseInt(name.replaceAll("\\D", ""));
        // a generic binary type: the SDK's image loader reads it through URL.getContent, which on a
        // desktop JVM turns image/png into an AWT image source instead of a stream
        send(ex, 200, "application/octet-stream", png(320, 180, 0x3060a0 + (slot % 6) * 0x201000));
    }

    /** Takes a report: the path with its query, or with its body (a crash report's JSON). */
    void report(HttpExchange ex) throws IOException {
        String body = new String(BackendServer.readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String query = ex.getRequestURI().getRawQuery();
        reports.add(ex.getRequestURI().getPath() + " " + (body.isEmpty() ? (query == null ? "" : query) : body));
        send(ex, 200, "application/json", ("{\"code\":0,\"data\":" + reports.size() + "}").getBytes(StandardCharsets.UTF_8));
    }

    /** /coral/<package>.apk: an installable APK of that package. */
    void apk(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/coral/".length());
        if (!name.matches("[A-Za-z][\\w]*(\\.[A-Za-z][\\w]*)+\\.apk")) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        send(ex, 200, "application/vnd.android.package-archive", apk(name.substring(0, name.length() - 4)));
    }

    static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** An APK holding only its manifest, <manifest package="..."><application/></manifest>, in Android's binary XML. */
    static byte[] apk(String packageName) throws IOException {
        String[] strings = {"package", packageName, "manifest", "application"};
        ByteArrayOutputStream pool = new ByteArrayOutputStream();
        int[] offsets = new int[strings.length];
        for (int i = 0; i < strings.length; i++) {
            offsets[i] = pool.size();
            pool.write(le(2).putShort((short) strings[i].length()).array());
            pool.write(strings[i].getBytes(StandardCharsets.UTF_16LE));
            pool.write(new byte[2]);
        }
        while (pool.size() % 4 != 0) pool.write(0);
        int poolSize = 28 + 4 * strings.length + pool.size();
        ByteBuffer xml = le(8 + poolSize + (36 + 20) + 36 + 24 + 24);
        xml.putShort((short) 0x0003).putShort((short) 8).putInt(xml.capacity());
        xml.putShort((short) 0x0001).putShort((short) 28).putInt(poolSize).putInt(strings.length).putInt(0).putInt(0)
                .putInt(28 + 4 * strings.length).putInt(0);
        for (int offset : offsets) xml.putInt(offset);
        xml.put(pool.toByteArray());
        startElement(xml, 2, 1).putInt(-1).putInt(0).putInt(1).putShort((short) 8).put((byte) 0).put((byte) 0x03).putInt(1);
        startElement(xml, 3, 0);
        endElement(xml, 3);
        endElement(xml, 2);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write(xml.array());
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    private static ByteBuffer startElement(ByteBuffer xml, int name, int attributes) {
        return xml.putShort((short) 0x0102).putShort((short) 16).putInt(36 + 20 * attributes).putInt(1).putInt(-1)
                .putInt(-1).putInt(name).putShort((short) 20).putShort((short) 20).putShort((short) attributes)
                .putShort((short) 0).putShort((short) 0).putShort((short) 0);
    }

    private static void endElement(ByteBuffer xml, int name) {
        xml.putShort((short) 0x0103).putShort((short) 16).putInt(24).putInt(1).putInt(-1).putInt(-1).putInt(name);
    }

    /** A PNG of one colour (0xRRGGBB). */
    static byte[] png(int width, int height, int rgb) throws IOException {
        byte[] raw = new byte[(1 + 3 * width) * height];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + 3 * width);
            raw[i] = x == 0 ? 0 : (byte) (rgb >> (8 * (2 - (x - 1) % 3)));
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) idat.write(buf, 0, deflater.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(8).putInt(data.length).put(type.getBytes(StandardCharsets.US_ASCII)).array());
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }
}
