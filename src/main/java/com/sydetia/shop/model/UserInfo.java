/*
 * Empty class with no fields or methods.
 */
package com.sydetia.shop.model;

public class UserInfo {
}
