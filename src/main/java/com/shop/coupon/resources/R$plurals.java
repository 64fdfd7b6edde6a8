/*
 * Holds a single plural-string resource ID, with type byte 0x0e and entry index zero.
 */
package com.shop.coupon.resources;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 0x7f0e0000;
}
