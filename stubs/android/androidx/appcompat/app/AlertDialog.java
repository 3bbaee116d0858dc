// Stand-in for androidx.appcompat AlertDialog: its Builder hands the work to the framework AlertDialog.Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    private AlertDialog() {
    }

    public static class Builder {
        private final android.app.AlertDialog.Builder delegate;

        public Builder(Context context) {
            delegate = new android.app.AlertDialog.Builder(context);
        }

        public Builder setTitle(CharSequence title) {
            delegate.setTitle(title);
            return this;
        }

        public Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            delegate.setItems(items, listener);
            return this;
        }

        /**
         * Returns the framework dialog, unlike androidx, where show gives an appcompat
         * AlertDialog.
         */
        public android.app.AlertDialog show() {
            return delegate.show();
        }
    }
}
