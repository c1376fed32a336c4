// Stand-in for the app-builder runtime's wl (网络) field object: HTTP with one process-wide cookie jar.
package i.runlibrary.app;

import android.content.Intent;
import android.net.Uri;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class wl {
    /** host -> (cookie name -> value), shared by every wl of the process. */
    static final Map<String, Map<String, String>> JAR = new LinkedHashMap<>();
    final AppInfo i;

    public wl(AppInfo i) { this.i = i; }

    /** hq("cookie"): the held session cookies as "a=b; c=d"; any other argument is a GET. */
    public String hq(String s) { return "cookie".equals(s) ? cookies(null) : hq(s, null, "utf-8", null, true); }

    public String 获取(String url, String cs) { return hq(url, null, cs, null, true); }

    public String hq(String url, String[] data, String cs, String x4, boolean follow) {
        return hq(url, data, cs, x4, follow, null, 15000, 15000, null);
    }

    /** GET when data is null, else POST form of the "k=v" items; body text (also on error status), null on failure. */
    public String hq(String url, String[] data, String cs, String x4, boolean follow, String ua, int ct, int rt, Object x9) {
        try {
            byte[] body = null;
            if (data != null) {
                StringBuilder f = new StringBuilder();
                for (String d : data) {
                    if (d == null) continue;
                    int e = d.indexOf('=');
                    if (f.length() > 0) f.append('&');
                    f.append(e < 0 ? d : d.substring(0, e) + "=" + URLEncoder.encode(d.substring(e + 1), cs(cs).name()));
                }
                body = f.toString().getBytes(cs(cs));
            }
            for (int hop = 0; ; hop++) {
                HttpURLConnection c = open(url, ct, rt);
                if (ua != null) c.setRequestProperty("User-Agent", ua);
                if (body != null) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream o = c.getOutputStream()) { o.write(body); }
                }
                int code = c.getResponseCode();
                keep(c);
                String loc = c.getHeaderField("Location");
                if (!follow || code < 300 || code > 399 || loc == null || hop > 9) return read(c, cs);
                c.disconnect();
                url = new URL(new URL(url), loc).toString();
                if (code != 307 && code != 308) body = null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** Multipart POST of "k=v" fields and files; headers as "Name=Value||Name=Value". */
    public String 上传文件(String url, String[] fields, String[] files, String cs, String headers) {
        try {
            String b = "----iApp" + System.nanoTime();
            HttpURLConnection c = open(url, 15000, 30000);
            c.setInstanceFollowRedirects(true);
            if (headers != null)
                for (String h : headers.split("\\|\\|")) {
                    int e = h.indexOf('=');
                    if (e > 0) c.setRequestProperty(h.substring(0, e).trim(), h.substring(e + 1));
                }
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
            Charset ch = cs(cs);
            try (OutputStream o = c.getOutputStream()) {
                if (fields != null)
                    for (String f : fields) {
                        int e = f.indexOf('=');
                        o.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"" + (e < 0 ? f : f.substring(0, e))
                                + "\"\r\n\r\n" + (e < 0 ? "" : f.substring(e + 1)) + "\r\n").getBytes(ch));
                    }
                if (files != null)
                    for (String p : files) {
                        File f = wj.file(p);
                        String type = java.net.URLConnection.guessContentTypeFromName(f.getName());
                        o.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + f.getName()
                                + "\"\r\nContent-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n").getBytes(ch));
                        try (InputStream in = new FileInputStream(f)) { copy(in, o); }
                        o.write("\r\n".getBytes(ch));
                    }
                o.write(("--" + b + "--\r\n").getBytes(ch));
            }
            c.getResponseCode();
            keep(c);
            return read(c, cs);
        } catch (Exception e) {
            return null;
        }
    }

    /** Blocking download to path (% prefix allowed); 0 on success, the HTTP status or -1 otherwise. */
    public int xz(String url, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ascii(url)).openConnection();
            int code = c.getResponseCode();
            if (code != 200) return code;
            File f = wj.file(path);
            if (f.getParentFile() != null) f.getParentFile().mkdirs();
            try (InputStream in = c.getInputStream(); OutputStream o = new FileOutputStream(f)) { copy(in, o); }
            return 0;
        } catch (Exception e) {
            return -1;
        }
    }

    public void fw(String url) {
        i.a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The URL as a browser sends it: spaces and non-ASCII characters percent-encoded (UTF-8). */
    static String ascii(String url) {
        StringBuilder b = new StringBuilder();
        for (byte x : url.getBytes(StandardCharsets.UTF_8))
            if (x <= 32 || x == 127) b.append(String.format("%%%02X", x & 0xff)); else b.append((char) x);
        return b.toString();
    }

    private HttpURLConnection open(String url, int ct, int rt) throws Exception {
        URL u = new URL(ascii(url));
        HttpURLConnection c = (HttpURLConnection) u.openConnection();
        c.setInstanceFollowRedirects(false);
        c.setConnectTimeout(ct);
        c.setReadTimeout(rt);
        String ck = cookies(u.getHost());
        if (!ck.isEmpty()) c.setRequestProperty("Cookie", ck);
        return c;
    }

    private static void keep(HttpURLConnection c) {
        String host = c.getURL().getHost();
        for (Map.Entry<String, List<String>> h : c.getHeaderFields().entrySet()) {
            if (!"Set-Cookie".equalsIgnoreCase(h.getKey())) continue;
            for (String v : h.getValue()) {
                String[] parts = v.split(";");
                int e = parts[0].indexOf('=');
                if (e <= 0) continue;
                String name = parts[0].substring(0, e).trim(), val = parts[0].substring(e + 1).trim();
                boolean gone = false;
                for (String a : parts) if (a.trim().equalsIgnoreCase("Max-Age=0")) gone = true;
                synchronized (JAR) {
                    Map<String, String> m = JAR.get(host);
                    if (m == null) JAR.put(host, m = new LinkedHashMap<>());
                    if (gone) m.remove(name); else m.put(name, val);
                }
            }
        }
    }

    /** Cookie header text for host (all hosts when null). */
    static String cookies(String host) {
        StringBuilder s = new StringBuilder();
        synchronized (JAR) {
            for (Map.Entry<String, Map<String, String>> h : JAR.entrySet())
                if (host == null || host.equalsIgnoreCase(h.getKey()))
                    for (Map.Entry<String, String> c : h.getValue().entrySet())
                        s.append(s.length() > 0 ? "; " : "").append(c.getKey()).append('=').append(c.getValue());
        }
        return s.toString();
    }

    private static String read(HttpURLConnection c, String cs) throws Exception {
        InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream();
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        if (in != null) try (InputStream s = in) { copy(s, o); }
        return new String(o.toByteArray(), cs(cs));
    }

    static Charset cs(String name) { return Charset.forName(name == null ? "utf-8" : name); }

    static void copy(InputStream in, OutputStream o) throws java.io.IOException {
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
    }
}
