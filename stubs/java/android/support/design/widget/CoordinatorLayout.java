// Stand-in for android.support.design.widget.CoordinatorLayout (the pre-AndroidX design library, not
// on the build path): the refresh layout kernel (io.github.scwang90 2.0.5) only asks whether a parent
// of its content is one (DesignUtil.checkCoordinatorLayout). No view here is one.
package android.support.design.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class CoordinatorLayout extends ViewGroup {
    public CoordinatorLayout(Context context) {
        super(context);
    }
}
