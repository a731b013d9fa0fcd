/*
 * Builds the gallery screen's object graph from the arguments given to a factory. Callers go
 * through factory(), then create(...), which checks the arguments and returns a
 * GalleryDIComponentImpl holding them. Each injectController() call then builds a
 * GalleryController on top of a fresh GalleryStoreFactory, GalleryExecutor, GalleryRepository and
 * GalleryReducer. Only the StoreFactory from GalleryDIModule is shared across calls, because it is
 * cached per component instance.
 */
package ru.gardetra.sbis.design.gallery.impl.di;

import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.view.View;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ru.gardetra.sbis.common.util.FileUriUtil;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.design.gallery.decl.GalleryConfig;
import ru.gardetra.sbis.design.gallery.impl.GalleryComponentImpl;
import ru.gardetra.sbis.design.gallery.impl.GalleryRepository;
import ru.gardetra.sbis.design.gallery.impl.store.GalleryExecutor;
import ru.gardetra.sbis.design.gallery.impl.store.GalleryReducer;
import ru.gardetra.sbis.design.gallery.impl.store.GalleryStoreFactory;
import ru.gardetra.sbis.design.gallery.impl.ui.GalleryController;
import ru.gardetra.sbis.design.gallery.impl.ui.GalleryFragment;
import ru.gardetra.sbis.design.gallery.impl.ui.GalleryView;

/**
 * Сгенерированный dagger-ом класс для создания {@link GalleryDIComponent}.
 */
@DaggerGenerated
@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast"
})
public final class DaggerGalleryDIComponent {
  // Not instantiable; the only entry point is the static factory() method.
  private DaggerGalleryDIComponent() {
  }

  /**
   * Создаёт новую фабрику компонента.
   *
   * @return {@link ru.gardetra.sbis.design.gallery.impl.di.GalleryDIComponent.Factory} для создания компонента.
   */
  public static GalleryDIComponent.Factory factory() {
    // Factory keeps no state, so a new instance per call costs nothing and instances are
    // interchangeable.
    return new Factory();
  }

  public static final class Factory implements GalleryDIComponent.Factory {
    private Factory() {
    }

    /**
     * Fails fast with a NullPointerException on a null argument, except clipboardManager, which is
     * not checked and is passed on as given to GalleryRepository; needOnlyImages is boxed for its
     * check, so that check cannot fail.
     */
    @Override
    public GalleryDIComponent create(GalleryFragment fragment,
        Function1<? super View, GalleryView> surface, GalleryConfig config,
        GalleryComponentImpl component, Context context, ResourceProvider resourceProvider,
        ContentResolver contentResolver, FileUriUtil fileUriUtil,
        ClipboardManager clipboardManager, boolean needOnlyImages) {
      Preconditions.checkNotNull(fragment);
      Preconditions.checkNotNull(surface);
      Preconditions.checkNotNull(config);
      Preconditions.checkNotNull(component);
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(resourceProvider);
      Preconditions.checkNotNull(contentResolver);
      Preconditions.checkNotNull(fileUriUtil);
      Preconditions.checkNotNull(needOnlyImages);
      // A new GalleryDIModule per create() call gives each component its own cached StoreFactory,
      // so two components never share one.
      return new GalleryDIComponentImpl(new GalleryDIModule(), fragment, surface, config, component, context, resourceProvider, contentResolver, fileUriUtil, clipboardManager, needOnlyImages);
    }
  }

  public static final class GalleryDIComponentImpl implements GalleryDIComponent {
    private final Function1<? super View, GalleryView> view;

    private final GalleryDIComponentImpl galleryDIComponentImpl = this;

    private final GalleryFragment fragment;

    private final GalleryConfig config;

    private final GalleryComponentImpl component;

    private final ResourceProvider resourceProvider;

    private final ContentResolver contentResolver;

    private final FileUriUtil fileUriUtil;

    private final ClipboardManager clipboardManager;

    private final Boolean needOnlyImages;

    /**
     * Stays null until initialize() runs at the end of the constructor; galleryStoreFactory()
     * depends on it being set.
     */
    private Provider<StoreFactory> provideStoreFactoryProvider;

    private GalleryDIComponentImpl(GalleryDIModule galleryDIModuleParam,
        GalleryFragment fragmentParam,
        Function1<? super View, GalleryView> surfaceParam, GalleryConfig configParam,
        GalleryComponentImpl componentParam, Context contextParam,
        ResourceProvider resourceProviderParam, ContentResolver contentResolverParam,
        FileUriUtil fileUriUtilParam, ClipboardManager clipboardManagerParam,
        Boolean needOnlyImagesParam) {
      this.view = surfaceParam;
      this.fragment = fragmentParam;
      this.config = configParam;
      this.fileUriUtil = fileUriUtilParam;
      this.contentResolver = contentResolverParam;
      this.resourceProvider = resourceProviderParam;
      this.clipboardManager = clipboardManagerParam;
      this.needOnlyImages = needOnlyImagesParam;
      this.component = componentParam;
      // Runs after every field is assigned, so the provider is ready before any injectController()
      // call can reach galleryStoreFactory().
      initialize(galleryDIModuleParam, fragmentParam, surfaceParam, configParam, componentParam, contextParam, resourceProviderParam, contentResolverParam, fileUriUtilParam, clipboardManagerParam, needOnlyImagesParam);

    }

    /**
     * Builds a new repository for every executor, so executors from separate injectController()
     * calls hold no repository state in common.
     */
    private GalleryExecutor galleryExecutor() {
      return new GalleryExecutor(galleryRepository(), config, fileUriUtil, resourceProvider);
    }

    /**
     * The same fileUriUtil and resourceProvider instances are also handed to the executor, so
     * repository and executor share them.
     */
    private GalleryRepository galleryRepository() {
      return new GalleryRepository(fileUriUtil, contentResolver, resourceProvider, clipboardManager, needOnlyImages);
    }

    /**
     * Combines the per-component StoreFactory with a fresh executor and a fresh GalleryReducer on
     * each call.
     */
    private GalleryStoreFactory galleryStoreFactory() {
      return new GalleryStoreFactory(provideStoreFactoryProvider.get(), galleryExecutor(), new GalleryReducer());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GalleryDIModule galleryDIModuleParam,
        final GalleryFragment fragmentParam,
        final Function1<? super View, GalleryView> surfaceParam, final GalleryConfig configParam,
        final GalleryComponentImpl componentParam, final Context contextParam,
        final ResourceProvider resourceProviderParam, final ContentResolver contentResolverParam,
        final FileUriUtil fileUriUtilParam, final ClipboardManager clipboardManagerParam,
        final Boolean needOnlyImagesParam) {
      // DoubleCheck wraps the module's factory so the StoreFactory is created lazily on the first
      // get() and then returned for every later call, with double-checked locking for concurrent
      // access.
      this.provideStoreFactoryProvider = DoubleCheck.provider(GalleryDIModule_ProvideStoreFactoryFactory.create(galleryDIModuleParam));
    }

    /**
     * Each call yields a new controller and a new store-factory chain; only the view function,
     * fragment, config, component and the cached StoreFactory are reused.
     */
    @Override
    public GalleryController injectController() {
      return new GalleryController(view, fragment, config, galleryStoreFactory(), component);
    }
  }
}
