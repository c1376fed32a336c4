// Stand-in for the app-builder runtime's wj (文件) field object: files ("%" = external storage root, "@" = assets).
package i.runlibrary.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.webkit.MimeTypeMap;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class wj {
    final AppInfo i;

    public wj(AppInfo i) { this.i = i; }

    /** "%x" and relative paths lie under the external storage root; absolute paths stay as they are. */
    public static File file(String p) {
        if (p.startsWith("%")) p = p.substring(1);
        return p.startsWith("/") ? new File(p) : new File(Environment.getExternalStorageDirectory(), p);
    }

    public File wj(String p) { return file(p); }

    public boolean cz(String p) { return file(p).exists(); }

    /** Whole text (UTF-8) of a file or "@" asset; null when it cannot be read. */
    public String dqwb(String p) {
        try (InputStream in = p.startsWith("@") ? i.a.getAssets().open(p.substring(1)) : new FileInputStream(file(p))) {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            wl.copy(in, o);
            return new String(o.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean xrwb(String p, String text) {
        File f = file(p);
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(f)) {
            o.write((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean sc(String p) { return del(file(p)); }

    public boolean sc(String p, boolean x) { return del(file(p)); }

    private static boolean del(File f) {
        File[] in = f.listFiles();
        if (in != null) for (File c : in) del(c);
        return f.delete();
    }

    /** Entries of a directory as absolute paths (recursive when deep); empty for a missing directory. */
    public String[] lb(String dir, boolean deep) {
        List<String> out = new ArrayList<>();
        list(file(dir), deep, out);
        return out.toArray(new String[0]);
    }

    private static void list(File d, boolean deep, List<String> out) {
        File[] in = d.listFiles();
        if (in != null)
            for (File c : in) {
                out.add(c.getAbsolutePath());
                if (deep && c.isDirectory()) list(c, true, out);
            }
    }

    /** Opens a file with an outside app (ACTION_VIEW and the MIME type of its extension). */
    public void dk(String p) {
        File f = file(p);
        String n = f.getName(), ext = n.contains(".") ? n.substring(n.lastIndexOf('.') + 1).toLowerCase() : "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if ("apk".equals(ext)) type = "application/vnd.android.package-archive";
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        i.a.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(f), type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    /** Copies src to dst (parent dirs created); an existing dst is kept unless overwrite. */
    public boolean fz(String src, String dst, boolean overwrite) {
        File t = file(dst);
        if (t.exists() && !overwrite) return false;
        if (t.getParentFile() != null) t.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(file(src)); OutputStream o = new FileOutputStream(t)) {
            wl.copy(in, o);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Unzips zip into dir ("%" allowed); existing files are kept unless overwrite. */
    public boolean jy(String zip, String dir, boolean overwrite) {
        File d = file(dir);
        try (ZipInputStream z = new ZipInputStream(new FileInputStream(file(zip)))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                File f = new File(d, e.getName());
                if (e.isDirectory()) { f.mkdirs(); continue; }
                if (f.exists() && !overwrite) continue;
                f.getParentFile().mkdirs();
                try (OutputStream o = new FileOutputStream(f)) { wl.copy(z, o); }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
