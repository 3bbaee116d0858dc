// Stand-in for androidx.fragment FragmentTransaction: a single replace, optionally on the back stack.
package androidx.fragment.app;

public class FragmentTransaction {
    private final FragmentManager manager;
    int containerId;
    Fragment fragment;
    boolean addToBackStack;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Ignored here, while androidx runs these animations.
     */
    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        return this;
    }

    /**
     * A later replace overwrites this one; androidx keeps every operation.
     */
    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        this.containerId = containerViewId;
        this.fragment = fragment;
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        this.addToBackStack = true;
        return this;
    }

    public int commit() {
        return manager.post(this);
    }
}
