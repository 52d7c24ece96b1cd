// Stand-in for SmaliHelper.dialog.irans, an injected dialog hook: Mod(Activity) shows nothing.
package SmaliHelper.dialog;

import android.app.Activity;

public class irans {
    public static void Mod(Activity activity) {
    }
}
