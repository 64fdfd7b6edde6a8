/*
 * Subclasses JsonCallback without overriding anything, so it behaves exactly like the base
 * callback.
 */
package com.pq.zc.main;

import com.pq.zc.core.net.callback.JsonCallback;

class DefaultTabCallback extends JsonCallback {
}
