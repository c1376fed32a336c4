// Stand-in for the author's fvs.scan module (not served by any registry): the QR capture screen, zxing-android-embedded's own.
package fvs.scan;

public class CustomCaptureActivity extends com.journeyapps.barcodescanner.CaptureActivity {
}
