// Stand-in for the servers the app talks to: starts the forum and the outside hosts (baidu probe, ban record/query, translator, wallpapers).
package server;

import com.sun.net.httpserver.*;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;
import javax.net.ssl.*;

public class Stubs {
    public static final String BASE = "http://127.0.0.1:18080";   // = src/main/assets/url.txt
    static boolean started;
    /** While set, the connectivity probe www.baidu.com drops each connection unanswered, as with no network. */
    public static volatile boolean offline;

    /** Starts the forum (127.0.0.1:18080), http on :80 and https on :443 once per JVM; later calls do nothing. */
    public static synchronized void start() {
        if (started) return;
        System.setProperty("java.awt.headless", "true");
        try {
            Store.reset();
            serve(HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0), Forum::handle);
            serve(HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0), Stubs::outside);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            char[] pw = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("JKS");
            try (InputStream in = new FileInputStream(System.getProperty("stubs.keystore", "target/stubs.jks"))) { ks.load(in, pw); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            serve(https, Stubs::outside);
        } catch (Exception e) { throw new RuntimeException(e); }
        started = true;
    }

    public static void main(String[] a) throws InterruptedException {
        start();
        System.out.println("stand-ins running: forum " + BASE + ", outside hosts on 127.0.0.1:80 and :443");
        Thread.currentThread().join();
    }

    interface H { void handle(HttpExchange x) throws Exception; }

    static void serve(HttpServer s, H h) {
        s.createContext("/", x -> {
            try { h.handle(x); } catch (Throwable e) { e.printStackTrace(); send(x, 500, "text/plain", String.valueOf(e)); }
        });
        s.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        s.start();
    }

    // ---- outside hosts, told apart by the Host header ----
    static void outside(HttpExchange x) throws IOException {
        String host = String.valueOf(x.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "").toLowerCase();
        String path = x.getRequestURI().getRawPath();
        Map<String, String> q = form(x.getRequestURI().getRawQuery());
        boolean tls = x instanceof HttpsExchange;
        if (!tls && host.equals("www.baidu.com") && offline) x.close();
        else if (!tls && host.equals("www.baidu.com")) send(x, 200, "text/html", "<html><head><title>百度一下</title></head><body>ok</body></html>");
        else if (!tls && (host.equals("records.example") || host.equals("blacklist.example"))) {
            String r;
            synchronized (Store.class) {
                if (path.endsWith("/weigui_cr.php")) { Store.devices.add(q.get("id")); r = "记录成功"; }
                else r = Store.devices.contains(q.get("msg")) ? "存在违规" : "不存在违规";
            }
            send(x, 200, "text/plain", r);
        } else if (!tls && host.equals("m.ivsky.com") && path.startsWith("/img/")) send(x, 200, "image/png", png(path));
        else if (tls && host.equals("m.youdao.com") && path.equals("/translate")) {
            Map<String, String> f = form(new String(body(x), StandardCharsets.UTF_8));
            send(x, 200, "text/html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>有道翻译</title></head><body>"
                    + "<div id=\"translateResult\"><p class=\"tip\">译文</p><ul><li>" + Forum.h(translate(f.getOrDefault("inputtext", ""),
                    f.getOrDefault("type", "AUTO"))) + "</li></ul></div></body></html>");
        } else if (tls && host.equals("m.ivsky.com") && path.matches("/bizhi/index_\\d+\\.html")) {
            int n = Integer.parseInt(path.replaceAll("\\D", ""));
            StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>壁纸 第" + n + "页</title></head><body><ul class=\"ul_half\">");
            for (int k = 1; n <= 60 && k <= 6; k++)
                b.append("<li><a href=\"/bizhi/").append(n).append('_').append(k).append(".html\"><img src=\"//m.ivsky.com/img/bizhi/")
                        .append(n).append('_').append(k).append(".png\" alt=\"壁纸").append(n).append('-').append(k).append("\"></a></li>");
            send(x, 200, "text/html", b.append("</ul></body></html>").toString());
        } else send(x, 404, "text/plain", "not found");
    }

    static final String[][] WORDS = {{"你好", "hello"}, {"世界", "world"}, {"谢谢", "thank you"}, {"早上好", "good morning"},
            {"再见", "goodbye"}, {"朋友", "friend"}, {"论坛", "forum"}, {"苹果", "apple"}, {"猫", "cat"}, {"狗", "dog"}, {"我", "I"}, {"爱", "love"}};

    /** Chinese to English or back with the word list; words not in the list pass through. */
    static String translate(String s, String type) {
        // Only the twelve listed words are translated, and the result is joined with spaces; the
        // real Youdao translator renders whole sentences.
        boolean toEn = type.startsWith("ZH_CN2") || type.equals("AUTO") && s.matches("(?s).*[\\u4e00-\\u9fff].*");
        String[][] w = WORDS.clone();
        Arrays.sort(w, (a, b) -> b[toEn ? 0 : 1].length() - a[toEn ? 0 : 1].length());
        for (String[] p : w)
            s = toEn ? s.replace(p[0], " " + p[1] + " ") : s.replaceAll("(?i)\\b" + p[1] + "\\b", p[0]);
        s = s.replaceAll("\\s+", " ").replaceAll(" (?=[，。！？,.!?])", "").trim();
        return toEn ? s : s.replaceAll("(?<=[\\u4e00-\\u9fff]) (?=[\\u4e00-\\u9fff])", "");
    }

    // ---- shared helpers ----
    static final Map<Integer, byte[]> pngs = new HashMap<>();

    /** A small solid-colour PNG whose colour follows from the name. */
    static synchronized byte[] png(String name) {
        // Each wallpaper image is a 48×48 one-colour PNG chosen by the hash of the path, unlike
        // the photos the real site serves.
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.55f, 0.9f);
        return pngs.computeIfAbsent(rgb, c -> {
            BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, c);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            try { ImageIO.write(img, "png", o); } catch (IOException e) { throw new UncheckedIOException(e); }
            return o.toByteArray();
        });
    }

    static byte[] body(HttpExchange x) throws IOException { return x.getRequestBody().readAllBytes(); }

    static void send(HttpExchange x, int code, String type, String s, String... headers) throws IOException {
        send(x, code, type + "; charset=utf-8", s.getBytes(StandardCharsets.UTF_8), headers);
    }

    static void send(HttpExchange x, int code, String type, byte[] b, String... headers) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        for (int i = 0; i < headers.length; i += 2) x.getResponseHeaders().add(headers[i], headers[i + 1]);
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = x.getResponseBody()) { o.write(b); }
    }

    /** Percent-decodes (UTF-8) where %XX is present and keeps anything else as sent. */
    static String dec(String s, boolean plus) {
        if (s == null) return null;
        if (plus) s = s.replace('+', ' ');
        try { return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8"); } catch (Exception e) { return s; }
    }

    /** k=v&k=v (form body or query) into a map. */
    static Map<String, String> form(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s != null) for (String p : s.split("&")) {
            int i = p.indexOf('=');
            if (i > 0) m.put(dec(p.substring(0, i), true), dec(p.substring(i + 1), true));
        }
        return m;
    }

    /** multipart/form-data: text fields into the map; file parts (with a filename) as {name, filename, bytes}. */
    static Map<String, String> multipart(byte[] body, String type, List<Object[]> files) {
        Map<String, String> m = new LinkedHashMap<>();
        String bd = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + java.util.regex.Pattern.quote(bd))) {
            int e = part.indexOf("\r\n\r\n");
            if (e < 0) continue;
            String head = part.substring(0, e), data = part.substring(e + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String name = head.replaceAll("(?s).*[^e]name=\"([^\"]*)\".*", "$1");
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=\"")) {
                String fn = new String(head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                if (!fn.isEmpty()) files.add(new Object[]{name, fn, bytes});
            } else m.put(name, new String(bytes, StandardCharsets.UTF_8));
        }
        return m;
    }
}
