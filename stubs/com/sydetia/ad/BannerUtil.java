// Plain stand-in for the ad service's banner: it shows no ad.
package com.sydetia.ad;

import android.app.Activity;

public class BannerUtil {

    public static void showBdBanner21(Activity activity, int type) {
    }
}
