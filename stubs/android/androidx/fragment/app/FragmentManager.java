// Stand-in for androidx.fragment FragmentManager: runs replace transactions and a back stack on the main looper.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentManager {
    /** One back stack record: which fragment it put in which container, and which one it took out. */
    static final class Entry {
        final int containerId;
        final Fragment added;
        final Fragment replaced;

        Entry(int containerId, Fragment added, Fragment replaced) {
            this.containerId = containerId;
            this.added = added;
            this.replaced = replaced;
        }
    }

    private final FragmentActivity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Entry> backStack = new ArrayList<>();
    private final Map<Integer, Fragment> shown = new HashMap<>();

    FragmentManager(FragmentActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public void popBackStack() {
        mainHandler.post(this::popBackStackImmediate);
    }

    public boolean popBackStackImmediate() {
        if (backStack.isEmpty()) {
            return false;
        }
        Entry entry = backStack.remove(backStack.size() - 1);
        ViewGroup container = container(entry.containerId);
        if (entry.added != null) {
            removeView(entry.added, container);
            detach(entry.added);
        }
        if (entry.replaced != null) {
            showView(entry.replaced, container);
            shown.put(entry.containerId, entry.replaced);
            if (activity.activityResumed) {
                entry.replaced.onResume();
            }
        } else {
            shown.remove(entry.containerId);
        }
        return true;
    }

    public int getBackStackEntryCount() {
        return backStack.size();
    }

    int post(FragmentTransaction transaction) {
        mainHandler.post(() -> execute(transaction));
        // Returns -1 even for back-stack transactions; androidx returns the back-stack entry's
        // identifier then.
        return -1;
    }

    void resumeShownFragments() {
        for (Fragment fragment : new ArrayList<>(shown.values())) {
            fragment.onResume();
        }
    }

    private void execute(FragmentTransaction transaction) {
        int containerId = transaction.containerId;
        Fragment fragment = transaction.fragment;
        // A null fragment is skipped silently, whereas androidx rejects it when replace is called.
        if (fragment == null) {
            return;
        }
        ViewGroup container = container(containerId);
        Fragment old = shown.get(containerId);
        if (old != null) {
            removeView(old, container);
            if (!transaction.addToBackStack && old != fragment) {
                detach(old);
            }
        }
        if (transaction.addToBackStack) {
            backStack.add(new Entry(containerId, fragment, old));
        }
        if (!fragment.attached) {
            fragment.hostActivity = activity;
            fragment.attached = true;
            fragment.onAttach(activity);
            fragment.onCreate(null);
        }
        showView(fragment, container);
        shown.put(containerId, fragment);
        if (activity.activityResumed) {
            fragment.onResume();
        }
    }

    private ViewGroup container(int containerId) {
        View view = activity.findViewById(containerId);
        // A missing container gives null, and views are simply not attached; androidx throws "No
        // view found for id" instead.
        return view instanceof ViewGroup ? (ViewGroup) view : null;
    }

    private void showView(Fragment fragment, ViewGroup container) {
        View view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        fragment.createdView = view;
        if (view != null) {
            if (container != null && view.getParent() == null) {
                container.addView(view);
            }
            fragment.onViewCreated(view, null);
        }
    }

    private static void removeView(Fragment fragment, ViewGroup container) {
        if (fragment.createdView != null && container != null) {
            container.removeView(fragment.createdView);
        }
        fragment.createdView = null;
    }

    private static void detach(Fragment fragment) {
        if (fragment.attached) {
            fragment.onDetach();
            fragment.attached = false;
            fragment.hostActivity = null;
        }
    }
}
