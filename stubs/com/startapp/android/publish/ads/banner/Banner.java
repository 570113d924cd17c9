// Stand-in for the StartApp SDK's banner: one solid block of banner height, so the slot it takes
// shows.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.view.View;

/**
 * Fetches and shows no ad, unlike the SDK's banner.
 */
public class Banner extends View {
    public Banner(Context context) {
        super(context);
        setBackgroundColor(0xFFEF6C00);
        setMinimumHeight(Math.round(50 * context.getResources().getDisplayMetrics().density));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
