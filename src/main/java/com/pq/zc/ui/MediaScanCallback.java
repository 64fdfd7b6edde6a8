/*
 * Connection client for the static media scanner on ShareActivity. Once connected it scans the
 * given file. When the scan of that same path completes, it disconnects and sets the static field
 * to null.
 */
package com.pq.zc.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class MediaScanCallback implements MediaScannerConnection.MediaScannerConnectionClient {
  final String path;

  final String mimeType;

  MediaScanCallback(String path, String mimeType) {
    this.path = path;
    this.mimeType = mimeType;
  }

  @Override
  public void onMediaScannerConnected() {
    ShareActivity.mediaScanner.scanFile(path, mimeType);
  }

  @Override
  public void onScanCompleted(String path, Uri uri) {
    if (path.equals(this.path)) {
      ShareActivity.mediaScanner.disconnect();
      ShareActivity.mediaScanner = null;
    }
  }
}
