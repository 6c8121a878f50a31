/*
 * Empty AndroidAnnotations bean with no fields or methods.
 */
package com.sydetia.shop.view.domain;

import org.androidannotations.annotations.EBean;

@EBean
public class GoodsDomain {
}
