/*
 * Activity whose subclasses must handle both a success and a failure SendToUI.
 */
package com.sydetia.shop.common.base;

import android.app.Activity;

import com.sydetia.shop.model.SendToUI;

public abstract class BaseActivity extends Activity {

    public abstract void onSuccess(SendToUI successEty);

    public abstract void onFailure(SendToUI failureEty);
}
