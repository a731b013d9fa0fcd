/*
 * Converts core `LinkInfo` into the link screen state, copying the URL, the availability and the
 * right to change it. The switching flag stays at its default false.
 */
package ru.gardetra.sbis.attachments.attachment_link.ui.mapper

import io.reactivex.functions.Function
import javax.inject.Inject
import ru.gardetra.sbis.attachments.attachment_link.ui.viewmodel.AttachmentLinkVM
import ru.gardetra.sbis.attachments.generated.LinkInfo

/** Маппер ссылки ядра в состояние экрана ссылки. */
class AttachmentLinkVMMapper @Inject constructor() : Function<LinkInfo, AttachmentLinkVM> {

    override fun apply(info: LinkInfo) = AttachmentLinkVM(info.url, info.publiclyAvailable, info.canChangePubliclyAvailable)
}
