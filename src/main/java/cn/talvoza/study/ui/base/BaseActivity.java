/*
 * Base for the app's activities: it supplies a lazily built LifecycleRegistry as the activity's
 * Lifecycle, shows messages as a short Snackbar with white text, and caches view lookups by id.
 * showMessage resolves a string resource and passes the text to showSnackbar, which finds its
 * parent view through findCachedViewById.
 */
package cn.talvoza.study.ui.base;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleRegistry;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.talvoza.study.R;

import java.util.HashMap;

public abstract class BaseActivity extends AppCompatActivity {

    @Override
    public Lifecycle getLifecycle() {
        // One LifecycleRegistry, built on the first call through createLifecycleRegistry, gets the
        // activity's events.
        return getLifecycleRegistry();
    }

    private  final LifecycleRegistry createLifecycleRegistry() {
       return new LifecycleRegistry(this);
   }

    /**
     * Null until getLifecycleRegistry first runs, then reused for the activity's lifetime.
     */
    private LifecycleRegistry lifecycleRegistry;

    public  LifecycleRegistry getLifecycleRegistry() {
       if (lifecycleRegistry == null) {
           lifecycleRegistry = createLifecycleRegistry();
       }
       return lifecycleRegistry;
    }

    public final void showMessage(int resId) {
        String message = this.getString(resId);
        this.showMessage(message);
    }

    public final void showMessage(String message) {
        this.showSnackbar(message);
    }

    /**
     * Needs a FrameLayout with id R.id.layout_parent in the layout; any other view type
     * makes the cast throw.
     */
    private final void showSnackbar(String message) {
        FrameLayout parentView = (FrameLayout)this.findCachedViewById(R.id.layout_parent);
        Snackbar snackbar = Snackbar.make(parentView, message, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        // The Snackbar's own message TextView, recolored so the text is white whatever color the
        // theme gives it.
        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(this, android.R.color.white));
        snackbar.show();
    }

    private HashMap viewCache;
    /**
     * Caches by boxed int id, and a stored null still reads as a miss and is looked up again.
     * MainActivity overrides this with its own map, so its snackbar lookups go through that map.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
