// Stand-in for the EasyPermission library (not served by any registry): asks for the manifest's dangerous permissions not yet granted.
package easypermission.davidinchina.com.easylibrary;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.support.v4.app.ActivityCompat;
import java.util.ArrayList;
import java.util.List;

public class EasyPermission {
    private final Activity activity;
    private int code;

    private EasyPermission(Activity activity) { this.activity = activity; }

    public static EasyPermission with(Activity activity) { return new EasyPermission(activity); }

    public EasyPermission code(int code) {
        this.code = code;
        return this;
    }

    public void request() {
        PackageManager pm = activity.getPackageManager();
        List<String> denied = new ArrayList<>();
        try {
            PackageInfo info = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) for (String p : info.requestedPermissions) {
                boolean dangerous = true; // a permission the system cannot describe is left to requestPermissions
                try {
                    dangerous = (pm.getPermissionInfo(p, 0).protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
                } catch (PackageManager.NameNotFoundException e) {
                }
                if (dangerous && ActivityCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
            }
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (!denied.isEmpty()) ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), code);
    }
}
