/*
 * Produces the QuickReplyMapper by passing the click action handler and QuickReplyParams to the
 * module's provideQuickReplyMapper. Both inputs come from providers resolved inside get, handler
 * first and then params. This means the handler already exists, or is created, before the mapper.
 * The component wraps this factory in DoubleCheck, and that wrapper is what keeps the mapper
 * single per component; this class only forwards the call.
 */
package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.data.mappers.QuickReplyMapper;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.helpers.QuickReplyClickActionHandler;
import ru.gardetra.sbis.communicator.declaration.crm.model.QuickReplyParams;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.di.QuickReplyScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickReplyModule_ProvideQuickReplyMapperFactory implements Factory<QuickReplyMapper> {
  private final QuickReplyModule module;

  // The component passes the same DoubleCheck provider here and to the view factory, so the mapper
  // and the view factory get one shared handler per component.
  private final Provider<QuickReplyClickActionHandler> actionHandlerProvider;

  private final Provider<QuickReplyParams> paramsProvider;

  public QuickReplyModule_ProvideQuickReplyMapperFactory(QuickReplyModule module,
      Provider<QuickReplyClickActionHandler> actionHandlerProvider,
      Provider<QuickReplyParams> paramsProvider) {
    this.module = module;
    this.actionHandlerProvider = actionHandlerProvider;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public QuickReplyMapper get() {
    return provideQuickReplyMapper(module, actionHandlerProvider.get(), paramsProvider.get());
  }

  public static QuickReplyModule_ProvideQuickReplyMapperFactory create(QuickReplyModule module,
      Provider<QuickReplyClickActionHandler> actionHandlerProvider,
      Provider<QuickReplyParams> paramsProvider) {
    return new QuickReplyModule_ProvideQuickReplyMapperFactory(module, actionHandlerProvider, paramsProvider);
  }

  public static QuickReplyMapper provideQuickReplyMapper(QuickReplyModule instance,
      QuickReplyClickActionHandler actionHandler, QuickReplyParams params) {
    // The module result is null-checked, so a null mapper fails immediately with an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideQuickReplyMapper(actionHandler, params));
  }
}
