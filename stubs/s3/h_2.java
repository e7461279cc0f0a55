// Stand-in for AndroidX core's R8-renamed ContextCompat (an AAR no registry serves as a jar):
// getColorStateList / getDrawable of a resource, for the context's theme.
package s3;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public final class h_2 {
    private h_2() {
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return context.getColorStateList(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
