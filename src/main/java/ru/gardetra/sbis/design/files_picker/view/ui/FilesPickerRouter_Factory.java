/*
 * Supplies FilesPickerRouter objects built from one content container id. Dagger looks that id up
 * as an Integer binding marked with the javax.inject.Named qualifier.
 */
package ru.gardetra.sbis.design.files_picker.view.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("ru.gardetra.sbis.design.files_picker.view.di.FilesPickerDIScope")
public final class FilesPickerRouter_Factory implements Factory<FilesPickerRouter> {
  private final Provider<Integer> contentContainerIdProvider;

  public FilesPickerRouter_Factory(Provider<Integer> contentContainerIdProvider) {
    this.contentContainerIdProvider = contentContainerIdProvider;
  }

  @Override
  public FilesPickerRouter get() {
    return newInstance(contentContainerIdProvider.get());
  }

  public static FilesPickerRouter_Factory create(Provider<Integer> contentContainerIdProvider) {
    return new FilesPickerRouter_Factory(contentContainerIdProvider);
  }

  /**
   * The Integer returned by the provider is unboxed into this int parameter, so a null from the
   * provider would throw NullPointerException before the router is constructed.
   */
  public static FilesPickerRouter newInstance(int contentContainerId) {
    return new FilesPickerRouter(contentContainerId);
  }
}
