package com.pq.zc.main;

import com.pq.zc.core.http.callback.JsonCallback;

/**
 * A JsonCallback that keeps every default handler unchanged.
 */
class DefaultTabCallback extends JsonCallback {
}
