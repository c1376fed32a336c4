// Stand-in for the app-builder runtime's bitmap saver: PNG under the external storage root.
package i;

import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class saveBitmap {
    /** Writes b as PNG to path (relative to the external storage root, "%" allowed) plus ".png". */
    public void saveBitmap(String path, Bitmap b) {
        File f = i.runlibrary.app.wj.file(path + ".png");
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        } catch (java.io.IOException ignored) {
        }
    }
}
