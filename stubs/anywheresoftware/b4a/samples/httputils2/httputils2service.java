// Stand-in for B4A's HttpUtils2 library (no registry serves it): its service module, of which this
// app only runs the process globals; it makes no HTTP requests.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
	public static String _process_globals() throws Exception {
		return "";
	}
}
