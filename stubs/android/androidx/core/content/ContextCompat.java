// Stand-in for androidx.core ContextCompat: color lookup through the framework Context.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
