/*
 * Empty class with no fields or methods.
 */
package com.sydetia.shop.service.business;

public class BusinessUser {
}
