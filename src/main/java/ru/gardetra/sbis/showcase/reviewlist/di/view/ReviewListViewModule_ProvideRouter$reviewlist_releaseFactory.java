/*
 * Supplies the review list router on request by pulling an Android component, the review list
 * dependency and a container id from their providers and passing them to the module's
 * provideRouter$reviewlist_release method. The static helper of the same name performs that call
 * and throws if the module returns null. create() mirrors the constructor. Nothing is cached here,
 * so each get() builds through the module again.
 */
package ru.gardetra.sbis.showcase.reviewlist.di.view;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.android_ext_decl.AndroidComponent;
import ru.gardetra.sbis.showcase.reviewlist.contract.ReviewListDependency;
import ru.gardetra.sbis.showcase.reviewlist.contract.internal.ReviewListRouter;

/**
 * Реализация {@link dagger.internal.Factory} поставщика роутера.
 */
@ScopeMetadata("ru.gardetra.sbis.showcase.reviewlist.di.view.ReviewListViewScope")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ReviewListViewModule_ProvideRouter$reviewlist_releaseFactory implements Factory<ReviewListRouter> {
  private final ReviewListViewModule module;

  private final Provider<AndroidComponent> androidComponentProvider;

  private final Provider<ReviewListDependency> dependencyProvider;

  /**
   * Held as a boxed Integer provider, although the router method takes a primitive int.
   */
  private final Provider<Integer> containerIdProvider;

  public ReviewListViewModule_ProvideRouter$reviewlist_releaseFactory(
      ReviewListViewModule module, Provider<AndroidComponent> androidComponentProvider,
      Provider<ReviewListDependency> dependencyProvider, Provider<Integer> containerIdProvider) {
    this.module = module;
    this.androidComponentProvider = androidComponentProvider;
    this.dependencyProvider = dependencyProvider;
    this.containerIdProvider = containerIdProvider;
  }

  @Override
  public ReviewListRouter get() {
    // containerIdProvider.get() is auto-unboxed to int for the helper call, so a null Integer from
    // that provider throws NullPointerException before the module is reached.
    return provideRouter$reviewlist_release(module, androidComponentProvider.get(), dependencyProvider.get(), containerIdProvider.get());
  }

  public static ReviewListViewModule_ProvideRouter$reviewlist_releaseFactory create(
      ReviewListViewModule module, Provider<AndroidComponent> androidComponentProvider,
      Provider<ReviewListDependency> dependencyProvider, Provider<Integer> containerIdProvider) {
    return new ReviewListViewModule_ProvideRouter$reviewlist_releaseFactory(module, androidComponentProvider, dependencyProvider, containerIdProvider);
  }

  public static ReviewListRouter provideRouter$reviewlist_release(ReviewListViewModule instance,
      AndroidComponent androidComponent, ReviewListDependency dependency, int containerId) {
    // Returns the module's router as is, or throws NullPointerException if the module returned
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter$reviewlist_release(androidComponent, dependency, containerId));
  }
}
