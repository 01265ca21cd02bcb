// Stand-in for the SimpleRatingBar library's com.iarcuschin.simpleratingbar.SimpleRatingBar (not
// served), built on the framework RatingBar.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * A star rating shown from XML. It uses the framework's indicator style (read-only, small stars)
 * unless the XML sets other attributes; setRating(float) comes from RatingBar.
 */
public class SimpleRatingBar extends RatingBar {

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleIndicator);
    }
}
