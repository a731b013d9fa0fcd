/*
 * Provides reducers. This factory has no dependencies, so one shared INSTANCE answers every create
 * call, while each get still builds a new reducer.
 */
package ru.gardetra.sbis.attachments.viewer.previewer.url.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class UrlAttachmentViewerReducer_Factory implements Factory<UrlAttachmentViewerReducer> {
  private static final UrlAttachmentViewerReducer_Factory INSTANCE = new UrlAttachmentViewerReducer_Factory();

  @Override
  public UrlAttachmentViewerReducer get() {
    return new UrlAttachmentViewerReducer();
  }

  public static UrlAttachmentViewerReducer_Factory create() {
    return INSTANCE;
  }
}
