// Stand-in for the app-builder runtime's installed-app entry (xt$yylb).
package i.runlibrary.app;

import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;

public class xt$yylb {
    /** package, label, version name, icon, package info */
    public String bm, bt, bb;
    public Drawable tb;
    public PackageInfo bxx;

    @Override
    public String toString() { return bt + " " + bm; }
}
