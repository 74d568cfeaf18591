// Stand-in for the loading-indicator view library's im.amomo.loading.LoadingIndicatorView (not
// served by any registry; its copy in src/pending needs indicator classes that no source has): the
// framework's indeterminate spinner.
package im.amomo.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class LoadingIndicatorView extends ProgressBar {
    public LoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
