package com.sydetia.shop.controller.event;

/**
 * 门店合作通知
 * @notes 当获取到门店合作列表通知事件
 *
 */
public class StorePartnerEvent{
}
