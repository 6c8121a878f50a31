/*
 * Empty result type handed to BaseActivity's success and failure handlers.
 */
package com.sydetia.shop.model;

public class SendToUI {
}
