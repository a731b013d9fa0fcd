/*
 * Dagger factory that produces the web viewer feature by calling the module's provider method on
 * every get. It keeps no result between calls.
 */
package ru.gardetra.sbis.docwebviewer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import ru.gardetra.sbis.edo_decl.document.DocWebViewerFeature;

@DaggerGenerated
public final class DocWebViewerSingletonModule_ProvideDocumentWebViewerFeature$docwebviewer_releaseFactory implements Factory<DocWebViewerFeature> {
  /**
   * The module instance whose provider method each get calls.
   */
  private final DocWebViewerSingletonModule module;

  public DocWebViewerSingletonModule_ProvideDocumentWebViewerFeature$docwebviewer_releaseFactory(DocWebViewerSingletonModule module) {
    this.module = module;
  }

  @Override
  public DocWebViewerFeature get() {
    // checkNotNullFromProvides throws if the module method returns null, so get returns non-null
    // values only.
    return Preconditions.checkNotNullFromProvides(module.provideDocumentWebViewerFeature$docwebviewer_release());
  }

  /**
   * Static create is how the graph builds this factory around a module instance.
   */
  public static DocWebViewerSingletonModule_ProvideDocumentWebViewerFeature$docwebviewer_releaseFactory create(DocWebViewerSingletonModule module) {
    return new DocWebViewerSingletonModule_ProvideDocumentWebViewerFeature$docwebviewer_releaseFactory(module);
  }
}
