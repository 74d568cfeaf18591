// Stand-in for android.support.v4.view.ViewPager (the pre-AndroidX support library, not on the
// build path): the refresh layout kernel (io.github.scwang90 2.0.5, built against the support
// library) only asks whether a child view is one (SmartUtil.isContentView). No view here is one.
package android.support.v4.view;

import android.content.Context;
import android.view.ViewGroup;

public abstract class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        super(context);
    }
}
