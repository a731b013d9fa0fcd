/*
 * Dagger component that exposes a DocWebViewerDependency and a DocWebViewerFeature. factory
 * returns a Factory whose create rejects a null dependency, makes a new
 * DocWebViewerSingletonModule and builds the component implementation. That implementation keeps
 * the dependency as given and sets up a caching provider for the feature in initialize, which the
 * constructor runs before the object is returned.
 */
package ru.gardetra.sbis.docwebviewer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.docwebviewer.contract.DocWebViewerDependency;
import ru.gardetra.sbis.edo_decl.document.DocWebViewerFeature;

@DaggerGenerated
public final class DaggerDocWebViewerSingletonComponent {
  private DaggerDocWebViewerSingletonComponent() {
  }

  public static DocWebViewerSingletonComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements DocWebViewerSingletonComponent.Factory {
    private Factory() {
    }

    @Override
    public DocWebViewerSingletonComponent create(DocWebViewerDependency dependency) {
      // A null dependency fails here, before any module or component is made.
      Preconditions.checkNotNull(dependency);
      return new DocWebViewerSingletonComponentImpl(new DocWebViewerSingletonModule(), dependency);
    }
  }

  public static final class DocWebViewerSingletonComponentImpl implements DocWebViewerSingletonComponent {
    private final DocWebViewerSingletonComponentImpl docWebViewerSingletonComponentImpl = this;

    private final DocWebViewerDependency dependency;

    private Provider<DocWebViewerFeature> provideDocumentWebViewerFeature$docwebviewer_releaseProvider;

    private DocWebViewerSingletonComponentImpl(DocWebViewerSingletonModule docWebViewerSingletonModuleParam,
        DocWebViewerDependency dependencyParam) {

      this.dependency = dependencyParam;
      initialize(docWebViewerSingletonModuleParam, dependencyParam);

    }

    private void initialize(final DocWebViewerSingletonModule docWebViewerSingletonModuleParam,
        final DocWebViewerDependency dependencyParam) {
      // DoubleCheck makes the module's feature factory run once per component: the first
      // getDocWebViewerFeature call builds the feature and later calls return that same object,
      // even across threads. Components from separate create calls each hold their own instance.
      this.provideDocumentWebViewerFeature$docwebviewer_releaseProvider = DoubleCheck.provider(DocWebViewerSingletonModule_ProvideDocumentWebViewerFeature$docwebviewer_releaseFactory.create(docWebViewerSingletonModuleParam));
    }

    @Override
    public DocWebViewerDependency getDependency() {
      return dependency;
    }

    @Override
    public DocWebViewerFeature getDocWebViewerFeature() {
      return provideDocumentWebViewerFeature$docwebviewer_releaseProvider.get();
    }
  }
}
