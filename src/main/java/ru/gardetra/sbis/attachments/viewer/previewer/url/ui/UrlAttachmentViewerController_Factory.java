/*
 * Dagger factory for UrlAttachmentViewerController. It keeps providers for the fragment, the store
 * factory and the view factory. Each get pulls one value from each and passes them to the
 * controller constructor, so each call builds a new controller, which starts observing the
 * fragment's view lifecycle as soon as it is constructed.
 */
package ru.gardetra.sbis.attachments.viewer.previewer.url.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.gardetra.sbis.attachments.viewer.previewer.url.UrlAttachmentViewerFragment;
import ru.gardetra.sbis.attachments.viewer.previewer.url.store.UrlAttachmentViewerStoreFactory;

@DaggerGenerated
public final class UrlAttachmentViewerController_Factory implements Factory<UrlAttachmentViewerController> {
  /**
   * Typed as UrlAttachmentViewerFragment although the controller accepts any Fragment, so the
   * graph supplies that specific fragment.
   */
  private final Provider<UrlAttachmentViewerFragment> fragmentProvider;
  private final Provider<UrlAttachmentViewerStoreFactory> storeFactoryProvider;
  private final Provider<UrlAttachmentViewerView.Factory> viewFactoryProvider;

  public UrlAttachmentViewerController_Factory(Provider<UrlAttachmentViewerFragment> fragmentProvider,
      Provider<UrlAttachmentViewerStoreFactory> storeFactoryProvider,
      Provider<UrlAttachmentViewerView.Factory> viewFactoryProvider) {
    this.fragmentProvider = fragmentProvider;
    this.storeFactoryProvider = storeFactoryProvider;
    this.viewFactoryProvider = viewFactoryProvider;
  }

  @Override
  public UrlAttachmentViewerController get() {
    return new UrlAttachmentViewerController(fragmentProvider.get(), storeFactoryProvider.get(), viewFactoryProvider.get());
  }

  /**
   * Static entry for generated components; it only wraps the constructor.
   */
  public static UrlAttachmentViewerController_Factory create(Provider<UrlAttachmentViewerFragment> fragmentProvider,
      Provider<UrlAttachmentViewerStoreFactory> storeFactoryProvider,
      Provider<UrlAttachmentViewerView.Factory> viewFactoryProvider) {
    return new UrlAttachmentViewerController_Factory(fragmentProvider, storeFactoryProvider, viewFactoryProvider);
  }
}
