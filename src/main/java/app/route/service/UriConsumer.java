/*
 * Shared RxJava Consumer whose accept does nothing, so every Uri passed to INSTANCE is discarded.
 */
package app.route.service;

import android.net.Uri;

import io.reactivex.rxjava3.functions.Consumer;

public final class UriConsumer implements Consumer<Uri> {
  public static final UriConsumer INSTANCE = new UriConsumer();

  @Override
  public final void accept(Uri uri) {
  }
}
