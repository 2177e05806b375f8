// Stand-in for the data binding runtime's ViewDataBinding, which no registry here serves in this
// form: finds the views tagged binding_<n>, remembers the binding of its root, and runs
// executeBindings when a rebind is requested.
package android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();

    /**
     * Every argument is ignored, unlike the library.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    }

    protected static class IncludedLayouts {
    }

    /** bindings[0] is the root when tagged "layout/..."; a view tagged "binding_n" goes to bindings[n]. */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        Object tag = root.getTag();
        if (tag instanceof String && ((String) tag).startsWith("layout/")) {
            bindings[0] = root;
        }
        // includes and viewsWithIds are ignored, so a view mapped only by id stays null.
        mapChildren(root, bindings);
        return bindings;
    }

    private static void mapChildren(View view, Object[] bindings) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            int index = Integer.parseInt(((String) tag).substring("binding_".length()));
            if (index < bindings.length) {
                bindings[index] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapChildren(group.getChildAt(i), bindings);
            }
        }
    }

    protected void setRootTag(View view) {
        BINDINGS.put(view, this);
    }

    /**
     * Runs at once; the library schedules the rebind for the next frame.
     */
    protected void requestRebind() {
        executeBindings();
    }

    /** No property-change callbacks are registered in this stand-in, so there is no one to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    protected abstract void executeBindings();

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();
}
