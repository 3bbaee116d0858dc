// Stand-in for androidx.fragment Fragment: lifecycle hooks driven by the stand-in FragmentManager.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Only attach, create, view creation, resume and detach are called; there is no pause, stop or
 * destroy callback, unlike androidx.
 */
public class Fragment {
    FragmentActivity hostActivity;
    boolean attached;
    View createdView;

    public Fragment() {
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onDetach() {
    }

    public FragmentActivity getActivity() {
        return hostActivity;
    }

    public Context getContext() {
        return hostActivity;
    }
}
