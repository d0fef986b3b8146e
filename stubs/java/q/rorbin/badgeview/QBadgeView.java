// Stand-in for QBadgeView (q.rorbin:badgeview), which is not served.
package q.rorbin.badgeview;

import android.content.Context;
import android.view.View;

/**
 * A badge view. The app only creates it and never binds it to a target or sets a number, so it
 * draws nothing.
 */
public class QBadgeView extends View {

    public QBadgeView(Context context) {
        super(context);
    }
}
