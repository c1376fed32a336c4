// Stand-in for the app-builder runtime's member type zf.json (a subtype of zf$json; helper interface).
package i.runlibrary.app;

public interface zfTypes {
    class json extends zf$json {
        json(String s) { super(s); }
    }
}
