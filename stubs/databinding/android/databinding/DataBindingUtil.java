// Stand-in for the data binding runtime's DataBindingUtil, which no registry here serves in this
// form: bind() returns the root's existing binding, or finds the binding class of a root tagged
// "layout/<name>_0" (<package>.databinding.<Name>Binding) and calls its bind().
package android.databinding;

import android.view.View;

import java.lang.reflect.Method;

public final class DataBindingUtil {
    private DataBindingUtil() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T bind(View root, DataBindingComponent bindingComponent) {
        ViewDataBinding existing = ViewDataBinding.BINDINGS.get(root);
        if (existing != null) {
            return (T) existing;
        }
        Object tag = root.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            throw new IllegalArgumentException("View is not a binding layout");
        }
        // The library asks its generated mapper for the tag; here the class is guessed from the
        // name, so "layout/item_word_0" loses "_0" and becomes ItemWordBinding.
        String layout = ((String) tag).substring("layout/".length()).replaceAll("_\\d+$", "");
        StringBuilder name = new StringBuilder();
        for (String part : layout.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        String className = root.getContext().getPackageName() + ".databinding." + name + "Binding";
        try {
            Method bind = Class.forName(className).getMethod("bind", View.class, DataBindingComponent.class);
            return (T) bind.invoke(null, root, bindingComponent);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No binding class " + className, e);
        }
    }
}
