// Stand-in for an obfuscated outside service (cmn.d) that the settings screen starts and tells of
// its exit. It keeps the activity it was last told of.
package cmn;

import android.app.Activity;

public final class d {
	private static d instance;
	public Activity exited;

	/** Starts the service for the activity. */
	public static void c(Activity activity) {
		if (instance == null) {
			instance = new d();
		}
	}

	public static d a() {
		return instance;
	}

	/** The activity is exiting. */
	public void a(Activity activity) {
		exited = activity;
	}
}
