/*
 * Implements the link screen's graph with a builder. Each setter rejects null immediately, and
 * `build` checks that all three inputs were set before creating the component. The component keeps
 * one double-checked provider. The presenter, with its interactor, mapper and error handler, is
 * therefore created on the first `getPresenter` call, and the same presenter is returned
 * afterwards.
 */
package ru.gardetra.sbis.attachments.attachment_link.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.gardetra.sbis.attachments.attachment_link.data.AttachmentLinkInteractorImpl;
import ru.gardetra.sbis.attachments.attachment_link.ui.AttachmentLinkErrorHandler;
import ru.gardetra.sbis.attachments.attachment_link.ui.AttachmentLinkPresenter;
import ru.gardetra.sbis.attachments.attachment_link.ui.AttachmentLinkPresenterImpl;
import ru.gardetra.sbis.attachments.attachment_link.ui.mapper.AttachmentLinkVMMapper;
import ru.gardetra.sbis.attachments.di.AttachmentsDIComponent;
import ru.gardetra.sbis.attachments.models.id.AttachmentId;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAttachmentLinkDIComponent {
  private DaggerAttachmentLinkDIComponent() {
  }

  public static AttachmentLinkDIComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements AttachmentLinkDIComponent.Builder {
    private AttachmentsDIComponent attachmentsDIComponent;

    private String blObjectName;

    private AttachmentId attachmentId;

    @Override
    public Builder attachmentsDIComponent(AttachmentsDIComponent component) {
      this.attachmentsDIComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder blObjectName(String blObjectName) {
      this.blObjectName = Preconditions.checkNotNull(blObjectName);
      return this;
    }

    @Override
    public Builder attachmentId(AttachmentId attachmentId) {
      this.attachmentId = Preconditions.checkNotNull(attachmentId);
      return this;
    }

    @Override
    public AttachmentLinkDIComponent build() {
      // `checkBuilderRequirement` throws `IllegalStateException`, naming the required type, if its
      // setter was never called.
      Preconditions.checkBuilderRequirement(attachmentsDIComponent, AttachmentsDIComponent.class);
      Preconditions.checkBuilderRequirement(blObjectName, String.class);
      Preconditions.checkBuilderRequirement(attachmentId, AttachmentId.class);
      return new AttachmentLinkDIComponentImpl(attachmentsDIComponent, blObjectName, attachmentId);
    }
  }

  private static final class AttachmentLinkDIComponentImpl implements AttachmentLinkDIComponent {
    private final Provider<AttachmentLinkPresenter> presenterProvider;

    private AttachmentLinkDIComponentImpl(AttachmentsDIComponent parent, String blObjectName,
        AttachmentId attachmentId) {
      // The interactor, mapper and error handler are created here for this component only. The
      // parent's attachment dependency, resource provider, network utilities and context are read
      // lazily, on the first presenter request.
      this.presenterProvider = DoubleCheck.provider(() -> new AttachmentLinkPresenterImpl(
          blObjectName,
          attachmentId,
          new AttachmentLinkInteractorImpl(parent.attachment(), new AttachmentLinkVMMapper()),
          new AttachmentLinkErrorHandler(parent.resourceProvider()),
          parent.networkUtils(),
          parent.context()));
    }

    @Override
    public AttachmentLinkPresenter getPresenter() {
      return presenterProvider.get();
    }
  }
}
