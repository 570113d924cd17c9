// Stand-in for the Google Mobile Ads SDK's banner view (obfuscated name e; AdView is the same view
// under its full names). It shows as one solid block of the ad size's height.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class e extends View {
    private a_2 listener;

    public e(Context context) {
        super(context);
        setBackgroundColor(0xFF1565C0);
    }

    public void setAdSize(d size) {
        setMinimumHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    public void a(c_2 request) {
        i.answer(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (i.servedAd != null) {
                    listener.a();
                } else {
                    listener.a(3);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
