// Stand-in for the BadgeView library's q.rorbin.badgeview.Badge (not served).
package q.rorbin.badgeview;

import android.view.View;

/**
 * A badge drawn on a corner of a target view. Every setter returns the badge for chaining.
 */
public interface Badge {

    /** Attaches the badge to the view it is drawn on. */
    Badge bindTarget(View targetView);

    /** Corner of the target, e.g. Gravity.END | Gravity.TOP. */
    Badge setBadgeGravity(int gravity);

    /** True shows the number as it is; false shows numbers above 99 as "99+". */
    Badge setExactMode(boolean isExact);

    /** Space around the text of a badge longer than one character. */
    Badge setBadgePadding(float padding, boolean isDpValue);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgeBackgroundColor(int color);

    Badge setShowShadow(boolean showShadow);

    /** Distance of the badge from the chosen corner. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** The text shown; null hides the badge, "" shows a dot. */
    Badge setBadgeText(String badgeText);
}
