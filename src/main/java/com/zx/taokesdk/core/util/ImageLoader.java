package com.zx.taokesdk.core.util;

/**
 * Loads the SDK's banner pictures; subclasses choose how.
 */
public abstract class ImageLoader extends com.zx.taokesdk.core.other.banner.loader.ImageLoader {
}
