/*
 * Reads an attachment's link and toggles its public availability through the `Attachment`
 * dependency. Each call is deferred with `Single.fromCallable`, so the blocking call runs on
 * whatever scheduler the subscriber picks. The resulting `LinkInfo` is turned into the screen
 * state by the injected mapper.
 */
package ru.gardetra.sbis.attachments.attachment_link.data

import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject
import ru.gardetra.sbis.attachments.attachment_link.ui.viewmodel.AttachmentLinkVM
import ru.gardetra.sbis.attachments.generated.Attachment
import ru.gardetra.sbis.attachments.generated.LinkInfo
import ru.gardetra.sbis.attachments.models.id.AttachmentId
import ru.gardetra.sbis.attachments.models.id.safeRequireLocalUuid
import ru.gardetra.sbis.common.data.DependencyProvider

/** Ссылка на вложение и её публичный доступ. */
interface AttachmentLinkInteractor {

    fun getLink(blObjectName: String, id: AttachmentId): Single<AttachmentLinkVM>

    fun setPubliclyAvailable(blObjectName: String, id: AttachmentId, publiclyAvailable: Boolean): Single<AttachmentLinkVM>
}

class AttachmentLinkInteractorImpl @Inject constructor(
    private val attachment: DependencyProvider<Attachment>,
    private val mapper: Function<LinkInfo, AttachmentLinkVM>
) : AttachmentLinkInteractor {

    override fun getLink(blObjectName: String, id: AttachmentId): Single<AttachmentLinkVM> =
        Single.fromCallable { attachment.get().getLinkInfo(blObjectName, id.safeRequireLocalUuid()) }.map(mapper)

    /**
     * Maps the link info returned after the change, so callers can show the new state straight
     * from this result.
     */
    override fun setPubliclyAvailable(blObjectName: String, id: AttachmentId, publiclyAvailable: Boolean) =
        Single.fromCallable { attachment.get().setPubliclyAvailable(blObjectName, id.safeRequireLocalUuid(), publiclyAvailable) }.map(mapper)
}
