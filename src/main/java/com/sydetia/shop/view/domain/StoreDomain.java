/*
 * App-wide singleton bean sharing the loaded partners and the one last selected.
 */
package com.sydetia.shop.view.domain;

import com.sydetia.shop.model.Partner;

import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class StoreDomain {

    public List<Partner> partners;

    public Partner selectedPartner;
}
