/*
 * Implements the executor's assisted Factory interface by forwarding create to the delegate's get.
 * The static create wraps one Impl in InstanceFactory, so that provider always returns the same
 * Impl, while each create call still makes a new executor.
 */
package ru.gardetra.sbis.attachments.viewer.previewer.url.store;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

@DaggerGenerated
public final class UrlAttachmentViewerExecutor_Factory_Impl implements UrlAttachmentViewerExecutor.Factory {
  private final UrlAttachmentViewerExecutor_Factory delegateFactory;

  public UrlAttachmentViewerExecutor_Factory_Impl(UrlAttachmentViewerExecutor_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UrlAttachmentViewerExecutor create() {
    return delegateFactory.get();
  }

  public static Provider<UrlAttachmentViewerExecutor.Factory> create(UrlAttachmentViewerExecutor_Factory delegateFactory) {
    return InstanceFactory.create(new UrlAttachmentViewerExecutor_Factory_Impl(delegateFactory));
  }
}
