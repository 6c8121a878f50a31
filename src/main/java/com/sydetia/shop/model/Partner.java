/*
 * Partner record filled by Gson from the partner list; topPicB is transient, so Gson skips it and
 * only setTopPicB fills it after the picture is downloaded.
 */
package com.sydetia.shop.model;

import android.graphics.Bitmap;

public class Partner {

    private String title;
    private String topPic;
    private transient Bitmap topPicB;
    private String website;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getTopPic() {
        return topPic;
    }

    public Bitmap getTopPicB() {
        return topPicB;
    }

    public void setTopPicB(Bitmap topPicB) {
        this.topPicB = topPicB;
    }

    public String getWebsite() {
        return website;
    }

    public String getDescription() {
        return description;
    }
}
