// Stand-in for android.support.design.widget.AppBarLayout (the pre-AndroidX design library, not on
// the build path): the refresh layout kernel (io.github.scwang90 2.0.5, built against the support
// library) looks for one in a CoordinatorLayout around its content (DesignUtil). No view here is one;
// the app's app bars are material AppBarLayouts.
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class AppBarLayout extends LinearLayout {
    public AppBarLayout(Context context) {
        super(context);
    }

    public final int getTotalScrollRange() {
        return 0;
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
