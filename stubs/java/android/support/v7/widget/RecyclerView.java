// Stand-in for android.support.v7.widget.RecyclerView (the pre-AndroidX support library, not on
// the build path): the refresh layout kernel (io.github.scwang90 2.0.5, built against the support
// library) asks whether its content view is one before flinging it (SmartUtil.fling). No view here
// is one; the app's lists are androidx RecyclerViews.
package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

public abstract class RecyclerView extends ViewGroup {
    public RecyclerView(Context context) {
        super(context);
    }

    public boolean fling(int velocityX, int velocityY) {
        return false;
    }
}
