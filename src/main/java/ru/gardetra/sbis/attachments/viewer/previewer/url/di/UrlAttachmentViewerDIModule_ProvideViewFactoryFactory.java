/*
 * Supplies the view factory. Each get fetches the fragment from its provider and passes it to the
 * module's provideViewFactory, and it throws if the result is null. create is the static way to
 * build it from a module and a fragment provider.
 */
package ru.gardetra.sbis.attachments.viewer.previewer.url.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.gardetra.sbis.attachments.viewer.previewer.url.UrlAttachmentViewerFragment;
import ru.gardetra.sbis.attachments.viewer.previewer.url.ui.UrlAttachmentViewerView;

@DaggerGenerated
public final class UrlAttachmentViewerDIModule_ProvideViewFactoryFactory implements Factory<UrlAttachmentViewerView.Factory> {
  private final UrlAttachmentViewerDIModule module;

  private final Provider<UrlAttachmentViewerFragment> fragmentProvider;

  public UrlAttachmentViewerDIModule_ProvideViewFactoryFactory(UrlAttachmentViewerDIModule module,
      Provider<UrlAttachmentViewerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public UrlAttachmentViewerView.Factory get() {
    // The fragment is fetched on each call, not captured when this object is built, so the
    // provider decides which instance is used.
    return Preconditions.checkNotNullFromProvides(module.provideViewFactory(fragmentProvider.get()));
  }

  public static UrlAttachmentViewerDIModule_ProvideViewFactoryFactory create(UrlAttachmentViewerDIModule module,
      Provider<UrlAttachmentViewerFragment> fragmentProvider) {
    return new UrlAttachmentViewerDIModule_ProvideViewFactoryFactory(module, fragmentProvider);
  }
}
