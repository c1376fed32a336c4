// Stand-in for the app-builder runtime's application base class.
package i.app;

public class applicationMain extends android.app.Application {}
