package privelio.effecttool;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The editor's horizontal thumbnail rows: shows its adapter's views in a row and reports a tap to
 * its OnItemClickListener with the tapped item's view and position.
 */
public class AppViewHorizontal extends Gallery {

    public AppViewHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
