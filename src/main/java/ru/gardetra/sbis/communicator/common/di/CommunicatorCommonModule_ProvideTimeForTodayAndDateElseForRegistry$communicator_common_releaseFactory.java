/*
 * Supplies Dagger with a ListDateFormatter.TimeForTodayAndDateElseWithSplitPoints by delegating to
 * CommunicatorCommonModule: get() resolves a Context from its provider, then hands it with the
 * module to the static provide method, which calls the module's method and rejects a null result.
 */
package ru.gardetra.sbis.communicator.common.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.design.list_header.format.ListDateFormatter;

/**
 * The factory keeps no instance of its own: each get() calls the module method again, so any reuse
 * within CommunicatorCommonScope has to come from the caller.
 */
@ScopeMetadata("ru.gardetra.sbis.communicator.common.di.CommunicatorCommonScope")
@QualifierMetadata
@DaggerGenerated
public final class CommunicatorCommonModule_ProvideTimeForTodayAndDateElseForRegistry$communicator_common_releaseFactory implements Factory<ListDateFormatter.TimeForTodayAndDateElseWithSplitPoints> {
  private final CommunicatorCommonModule module;

  private final Provider<Context> contextProvider;

  public CommunicatorCommonModule_ProvideTimeForTodayAndDateElseForRegistry$communicator_common_releaseFactory(
      CommunicatorCommonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ListDateFormatter.TimeForTodayAndDateElseWithSplitPoints get() {
    // The Context is fetched from contextProvider on every call rather than in the constructor, so
    // it is resolved only when a formatter is actually requested.
    return provideTimeForTodayAndDateElseForRegistry$communicator_common_release(module, contextProvider.get());
  }

  public static CommunicatorCommonModule_ProvideTimeForTodayAndDateElseForRegistry$communicator_common_releaseFactory create(
      CommunicatorCommonModule module, Provider<Context> contextProvider) {
    return new CommunicatorCommonModule_ProvideTimeForTodayAndDateElseForRegistry$communicator_common_releaseFactory(module, contextProvider);
  }

  /**
   * Static so a caller that already holds a Context can run the module method directly, without
   * going through a Provider.
   */
  public static ListDateFormatter.TimeForTodayAndDateElseWithSplitPoints provideTimeForTodayAndDateElseForRegistry$communicator_common_release(
      CommunicatorCommonModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideTimeForTodayAndDateElseForRegistry$communicator_common_release(context));
  }
}
