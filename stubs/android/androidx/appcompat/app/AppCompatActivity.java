// Stand-in for androidx.appcompat AppCompatActivity: nothing beyond FragmentActivity.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
