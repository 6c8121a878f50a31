package com.sydetia.shop.view.presenter;

import android.content.Context;

import com.sydetia.shop.service.business.StoreService_;
import com.sydetia.shop.view.domain.StoreDomain_;

public final class PartnerActivityPresenter_
    extends PartnerActivityPresenter
{

    private Context context_;

    private PartnerActivityPresenter_(Context context) {
        super(context);
        context_ = context;
        init_();
    }

    public static PartnerActivityPresenter_ getInstance_(Context context) {
        return new PartnerActivityPresenter_(context);
    }

    private void init_() {
        storeDomain = StoreDomain_.getInstance_(context_);
        storeService = StoreService_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
