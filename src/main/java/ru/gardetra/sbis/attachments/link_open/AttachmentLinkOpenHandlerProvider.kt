/*
 * Turns link previews of types INSTRUCTDOC and DISC into Intents for a router. Instruction links
 * open either through the main activity with a deeplink action or in the document web viewer, and
 * DISC links open in the viewer slider as a regular attachment. Each feature is taken from its
 * FeatureProvider with get() only where it is used.
 */
package ru.gardetra.sbis.attachments.link_open

import android.content.Context
import android.content.Intent

import ru.gardetra.sbis.android_ext_decl.MainActivityProvider
import ru.gardetra.sbis.attachments.decl.viewer.RegularAttachmentParams
import ru.gardetra.sbis.attachments.decl.viewer.RegularAttachmentViewerArgs
import ru.gardetra.sbis.attachments.models.id.AttachmentId
import ru.gardetra.sbis.common.navigation.MenuNavigationItemType
import ru.gardetra.sbis.common.util.UUIDUtils
import ru.gardetra.sbis.deeplink.OpenInstructionDeeplinkAction
import ru.gardetra.sbis.edo_decl.document.DocWebViewerFeature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.toolbox_decl.linkopener.LinkPreview
import ru.gardetra.sbis.toolbox_decl.linkopener.builder.LinkOpenHandlerCreator
import ru.gardetra.sbis.toolbox_decl.linkopener.data.DocType
import ru.gardetra.sbis.toolbox_decl.linkopener.handler.LinkOpenHandler
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderArgs
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderIntentFactory

class AttachmentLinkOpenHandlerProvider(
    private val linkOpenHandlerCreatorProvider: FeatureProvider<LinkOpenHandlerCreator.Provider>,
    private val mainActivityProvider: FeatureProvider<MainActivityProvider>,
    private val docWebViewerFeature: FeatureProvider<DocWebViewerFeature>,
    private val viewerSliderIntentFactory: FeatureProvider<ViewerSliderIntentFactory>
) : LinkOpenHandler.Provider {

    /**
     * As a custom getter, every read calls createSingleForRouter again and returns a newly built
     * handler.
     */
    override val linkOpenHandler: LinkOpenHandler
        get() = linkOpenHandlerCreatorProvider.get().linkOpenerHandlerCreator
            .createSingleForRouter(DocType.INSTRUCTDOC, DocType.DISC) { preview, context ->
                when (preview.docType) {
                    DocType.DISC -> createDiscDocIntent(preview, context)
                    // Any other docType yields null, so no Intent is built for it.
                    DocType.INSTRUCTDOC -> createInstructDocIntent(preview, context)
                    else -> null
                }
            }

    /**
     * Если ссылка пришла из интента и содержит корректный UUID, открываем инструкцию через главную активность,
     * иначе открываем документ во вьювере документов.
     */
    private fun createInstructDocIntent(preview: LinkPreview, context: Context): Intent? {
        // Text from the last underscore onward is dropped before parsing, so "<uuid>_3" becomes
        // "<uuid>". A string with no underscore is parsed whole.
        val contentId = UUIDUtils.fromString(preview.docUuid.substringBeforeLast('_'))
        // Both conditions must hold: even a parsable UUID goes to the web viewer when the link did
        // not come from an intent.
        return if (preview.isIntentSource && contentId != null) {
            // The action carries the parsed UUID with the title and href, and the menu extra
            // selects NOTIFICATIONS.
            mainActivityProvider.get().mainActivityIntent
                .putExtra("EXTRA_DEEPLINK_ACTION", OpenInstructionDeeplinkAction(contentId, preview.title, preview.href))
                .putExtra("NAVIGATION_MENU_POSITION", MenuNavigationItemType.NOTIFICATIONS)
        } else {
            // This path passes on the unparsed docUuid, suffix included.
            docWebViewerFeature.get().createDocumentActivityIntent(context, preview.title, preview.href, preview.docUuid)
        }
    }

    private fun createDiscDocIntent(preview: LinkPreview, context: Context): Intent {
        // The local id is 0 and the href is used as networkId.
        val params = RegularAttachmentParams("FileSD", AttachmentId(0L, networkId = preview.href))
        val args = RegularAttachmentViewerArgs(params, preview.title)
        return viewerSliderIntentFactory.get()
            .createViewerSliderIntent(context, ViewerSliderArgs(args))
    }
}
