// Stand-in for androidx ConstraintLayout: a LinearLayout that stacks children in a column unless the layout sets android:orientation.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ConstraintLayout extends LinearLayout {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public ConstraintLayout(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "orientation") == null) {
            setOrientation(LinearLayout.VERTICAL);
        }
    }
}
