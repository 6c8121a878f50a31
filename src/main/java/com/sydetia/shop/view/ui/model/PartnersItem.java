/*
 * View model for one partner grid cell: its title, picture address and decoded bitmap, all filled
 * through setters.
 */
package com.sydetia.shop.view.ui.model;

import android.graphics.Bitmap;

public class PartnersItem {

    private String title;
    private String imageUrl;
    private Bitmap imageB;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Bitmap getImageB() {
        return imageB;
    }

    public void setImageB(Bitmap imageB) {
        this.imageB = imageB;
    }
}
