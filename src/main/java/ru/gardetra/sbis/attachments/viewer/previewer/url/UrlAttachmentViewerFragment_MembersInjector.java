/*
 * Holds the one field-injection step for the viewer fragment: injectController writes the
 * controller into the fragment's field. The private constructor means it is used only through its
 * static method.
 */
package ru.gardetra.sbis.attachments.viewer.previewer.url;

import dagger.internal.DaggerGenerated;
import ru.gardetra.sbis.attachments.viewer.previewer.url.ui.UrlAttachmentViewerController;

@DaggerGenerated
@SuppressWarnings({"KotlinInternal", "KotlinInternalInJava"})
public final class UrlAttachmentViewerFragment_MembersInjector {
  private UrlAttachmentViewerFragment_MembersInjector() {
  }

  public static void injectController(UrlAttachmentViewerFragment instance, UrlAttachmentViewerController controller) {
    instance.controller = controller;
  }
}
