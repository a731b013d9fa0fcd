/*
 * Supplies a ListDateViewUpdater to Dagger by delegating to
 * CRMConversationModule.provideListDateViewUpdater. Each get() first pulls a
 * DateTimeWithTodayStandard formatter from its provider. It then passes the formatter to the
 * static provide method, which runs the module method and rejects a null result. Nothing is cached
 * here, so every get() builds through the module again.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.design.list_header.ListDateViewUpdater;
import ru.gardetra.sbis.design.list_header.format.ListDateFormatter;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationScope")
@QualifierMetadata
@DaggerGenerated
public final class CRMConversationModule_ProvideListDateViewUpdaterFactory implements Factory<ListDateViewUpdater> {
  private final CRMConversationModule module;

  private final Provider<ListDateFormatter.DateTimeWithTodayStandard> dateTimeWithTodayFormatterProvider;

  public CRMConversationModule_ProvideListDateViewUpdaterFactory(CRMConversationModule module,
      Provider<ListDateFormatter.DateTimeWithTodayStandard> dateTimeWithTodayFormatterProvider) {
    this.module = module;
    this.dateTimeWithTodayFormatterProvider = dateTimeWithTodayFormatterProvider;
  }

  @Override
  public ListDateViewUpdater get() {
    // The formatter provider is resolved on every call, so whether the same formatter is reused
    // depends on that provider, not on this factory.
    return provideListDateViewUpdater(module, dateTimeWithTodayFormatterProvider.get());
  }

  public static CRMConversationModule_ProvideListDateViewUpdaterFactory create(
      CRMConversationModule module,
      Provider<ListDateFormatter.DateTimeWithTodayStandard> dateTimeWithTodayFormatterProvider) {
    return new CRMConversationModule_ProvideListDateViewUpdaterFactory(module, dateTimeWithTodayFormatterProvider);
  }

  public static ListDateViewUpdater provideListDateViewUpdater(CRMConversationModule module,
      ListDateFormatter.DateTimeWithTodayStandard dateTimeWithTodayFormatter) {
    // checkNotNullFromProvides throws if the module method returns null, so consumers never
    // receive a null updater from this path.
    return Preconditions.checkNotNullFromProvides(module.provideListDateViewUpdater(dateTimeWithTodayFormatter));
  }
}
