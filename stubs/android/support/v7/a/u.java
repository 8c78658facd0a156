// Stand-in for the support library's compatibility activity: an Activity whose g() hands out
// the action bar wrapper.
package android.support.v7.a;

import android.app.Activity;

public class u extends Activity {
	public a g() {
		return new a(getActionBar());
	}
}
