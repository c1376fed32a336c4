// Stand-in for the app-builder runtime's member type xt.qxgl (a subtype of xt$qxgl; helper interface).
package i.runlibrary.app;

public interface xtTypes {
    class qxgl extends xt$qxgl {
        qxgl(AppInfo i) { super(i); }
    }
}
