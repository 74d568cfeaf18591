// Replacement for androidx.viewbinding.ViewBinding (the view binding runtime is not served
// by the registries reached here): a generated binding hands out the root of its layout.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
