/*
 * Base presenter that gathers Rx subscriptions in one CompositeDisposable so they can be disposed
 * together.
 */
package com.sydetia.shop.view.presenter.impl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenterImpl {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public void addDisposable(Disposable d) {
        disposables.add(d);
    }
}
