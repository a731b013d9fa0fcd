/*
 * Implementation of QuickReplyComponent, reached only through builder(). The builder collects the
 * common communicator component, the user activity service and the quick reply model, and build()
 * checks that each was given. The resulting component's manager getter then assembles a
 * QuickReplyManager from the common component's message controller and push center plus the
 * activity service.
 */
package ru.gardetra.sbis.communicator.di.quickreply;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import ru.gardetra.sbis.communicator.common.contract.UserActivityService;
import ru.gardetra.sbis.communicator.common.di.CommunicatorCommonComponent;
import ru.gardetra.sbis.communicator.quickreply.QuickReplyManager;
import ru.gardetra.sbis.communicator.quickreply.QuickReplyModel;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerQuickReplyComponent {
  // The private constructor means the class is never instantiated; only the static builder() is
  // used.
  private DaggerQuickReplyComponent() {
  }

  public static QuickReplyComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements QuickReplyComponent.Builder {
    /**
     * Builder fields stay null until their setters run, and build() rejects any that are still
     * null.
     */
    private CommunicatorCommonComponent communicatorCommonComponent;

    private UserActivityService userActivityService;

    private QuickReplyModel quickReplyModel;

    @Override
    public Builder communicatorCommonComponent(CommunicatorCommonComponent component) {
      // checkNotNull fails right away on a null argument, so a null is reported at the setter
      // rather than at build().
      this.communicatorCommonComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder userActivityService(UserActivityService service) {
      this.userActivityService = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public Builder quickReplyModel(QuickReplyModel model) {
      this.quickReplyModel = Preconditions.checkNotNull(model);
      return this;
    }

    @Override
    public QuickReplyComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class of the first missing
      // input, checked in this order.
      Preconditions.checkBuilderRequirement(communicatorCommonComponent, CommunicatorCommonComponent.class);
      Preconditions.checkBuilderRequirement(userActivityService, UserActivityService.class);
      Preconditions.checkBuilderRequirement(quickReplyModel, QuickReplyModel.class);
      // The component keeps the common component and the activity service for building managers.
      return new QuickReplyComponentImpl(communicatorCommonComponent, userActivityService);
    }
  }

  private static final class QuickReplyComponentImpl implements QuickReplyComponent {
    private final CommunicatorCommonComponent communicatorCommonComponent;

    private final UserActivityService userActivityService;

    private QuickReplyComponentImpl(CommunicatorCommonComponent communicatorCommonComponentParam,
        UserActivityService userActivityServiceParam) {
      this.communicatorCommonComponent = communicatorCommonComponentParam;
      this.userActivityService = userActivityServiceParam;
    }

    @Override
    public QuickReplyManager getManager() {
      // Each access builds a new manager; nothing is cached. checkNotNullFromComponent throws if
      // the common component returns a null message controller, while the push center is passed as
      // is to the manager's nullable parameter.
      return new QuickReplyManager(Preconditions.checkNotNullFromComponent(communicatorCommonComponent.getMessageController()), communicatorCommonComponent.getPushCenter(), userActivityService);
    }
  }
}
