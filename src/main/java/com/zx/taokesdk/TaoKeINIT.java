/*
 * Declares an enum with no constants, so it has no instances.
 */
package com.zx.taokesdk;

public enum  TaoKeINIT {
    ;
}
