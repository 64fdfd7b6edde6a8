/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.pq.zc.ui;

class EmptyPlaceholder {
}
