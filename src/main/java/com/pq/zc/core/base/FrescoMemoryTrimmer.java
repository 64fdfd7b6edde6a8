package com.pq.zc.core.base;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * Registered with Fresco's trimmable registry: on a memory trim it clears Fresco's memory caches.
 */
enum FrescoMemoryTrimmer implements MemoryTrimmable {
    INSTANCE;

    @Override
    public void trim(MemoryTrimType trimType) {
        // A trim can come before Fresco is initialized; there is then no pipeline to clear, so the
        // trim does nothing. Every trim type clears the same caches.
        if (Fresco.hasBeenInitialized()) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }
}
