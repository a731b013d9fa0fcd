/*
 * Builds the link viewer executor with a loading manager taken from its provider at the moment get
 * runs, not when this factory is made. The static create builds the factory from that provider.
 */
package ru.gardetra.sbis.attachments.viewer.previewer.url.store;

import dagger.internal.DaggerGenerated;
import javax.inject.Provider;
import ru.gardetra.sbis.attachments.loading.decl.AttachmentsLoadingManager;

/**
 * Builds a new executor on each get(); reached through UrlAttachmentViewerExecutor_Factory_Impl.
 */
@DaggerGenerated
public final class UrlAttachmentViewerExecutor_Factory {
  private final Provider<AttachmentsLoadingManager> loadingManagerProvider;

  public UrlAttachmentViewerExecutor_Factory(Provider<AttachmentsLoadingManager> loadingManagerProvider) {
    this.loadingManagerProvider = loadingManagerProvider;
  }

  public UrlAttachmentViewerExecutor get() {
    // A provider that returns different managers gives each executor its own manager.
    return new UrlAttachmentViewerExecutor(loadingManagerProvider.get());
  }

  public static UrlAttachmentViewerExecutor_Factory create(Provider<AttachmentsLoadingManager> loadingManagerProvider) {
    return new UrlAttachmentViewerExecutor_Factory(loadingManagerProvider);
  }
}
