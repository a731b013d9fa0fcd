/*
 * Implements the attachment-action graph. `factory()` returns a `Factory` whose `create` rejects a
 * null parent and wraps it in the private component class. That class holds one double-checked
 * provider, so the presenter is built on the first `getAttachmentActionPresenter` call and the
 * same instance is returned afterwards. The presenter receives the parent's attachment controller
 * and resource provider, and each of them is null-checked when it is read.
 */
package ru.gardetra.sbis.attachments.action.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.gardetra.sbis.attachments.action.presentation.AttachmentActionPresenter;
import ru.gardetra.sbis.attachments.action.presentation.AttachmentActionPresenterImpl;
import ru.gardetra.sbis.attachments.di.AttachmentsDIComponent;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAttachmentActionDIComponent {
  private DaggerAttachmentActionDIComponent() {
  }

  public static AttachmentActionDIComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements AttachmentActionDIComponent.Factory {
    @Override
    public AttachmentActionDIComponent create(AttachmentsDIComponent attachmentsDIComponent) {
      Preconditions.checkNotNull(attachmentsDIComponent);
      return new AttachmentActionDIComponentImpl(attachmentsDIComponent);
    }
  }

  private static final class AttachmentActionDIComponentImpl implements AttachmentActionDIComponent {
    private Provider<AttachmentActionPresenter> asAttachmentActionPresenterProvider;

    private AttachmentActionDIComponentImpl(final AttachmentsDIComponent attachmentsDIComponentParam) {
      // The parent is queried only when the presenter is first requested, not when the component
      // is created.
      this.asAttachmentActionPresenterProvider = DoubleCheck.provider(() -> new AttachmentActionPresenterImpl(
          Preconditions.checkNotNullFromComponent(attachmentsDIComponentParam.attachmentController()),
          Preconditions.checkNotNullFromComponent(attachmentsDIComponentParam.resourceProvider())));
    }

    @Override
    public AttachmentActionPresenter getAttachmentActionPresenter() {
      return asAttachmentActionPresenterProvider.get();
    }
  }
}
