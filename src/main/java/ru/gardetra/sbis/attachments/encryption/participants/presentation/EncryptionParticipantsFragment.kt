/*
 * Shows the recipients of an encrypted attachment as a plain vertical list of text rows inside a
 * dialog content container. The Creator stores the attachment id in the fragment arguments, and
 * createPresenter reads it back under the same key and builds the Dagger graph around it. The
 * presenter then calls showParticipants or showStub. Both look up views in the inflated layout, so
 * both need the view to exist.
 */
package ru.gardetra.sbis.attachments.encryption.participants.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.attachments.AttachmentsPlugin
import ru.gardetra.sbis.attachments.R
import ru.gardetra.sbis.attachments.encryption.participants.di.DaggerEncryptionParticipantsDIComponent
import ru.gardetra.sbis.attachments.models.id.AttachmentId
import ru.gardetra.sbis.design.stubview.StubView
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.design_dialogs.dialogs.content.Content
import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreatorParcelable
import ru.gardetra.sbis.mvp.presenter.BasePresenterFragment

/**
 * Получатели зашифрованного вложения: кому файл доступен для расшифровки.
 */
internal class EncryptionParticipantsFragment :
    BasePresenterFragment<EncryptionParticipantsView, EncryptionParticipantsPresenter>(), EncryptionParticipantsView, Content {

    /** Создатель экрана для контейнера. */
    @Parcelize
    class Creator(private val attachmentId: AttachmentId) : ContentCreatorParcelable {
        /**
         * Writes the id under ID_KEY, the same key createPresenter reads; changing one without the
         * other makes createPresenter fail.
         */
        override fun createFragment(): Fragment =
            EncryptionParticipantsFragment().apply { arguments = Bundle().apply { putParcelable(ID_KEY, attachmentId) } }
    }

    override fun inject() = Unit

    /**
     * requireArguments throws if no arguments were set and requireNotNull throws if the id is
     * absent, so the fragment must be created through Creator.
     */
    override fun createPresenter(): EncryptionParticipantsPresenter = DaggerEncryptionParticipantsDIComponent.builder()
        .attachmentsDIComponent(AttachmentsPlugin.diComponent)
        .attachmentId(requireNotNull(requireArguments().getParcelableUniversally(ID_KEY, AttachmentId::class.java)))
        .build()
        .presenter

    override fun getPresenterView(): EncryptionParticipantsView = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.attachments_encryption_participants_fragment, container, false)

    override fun showParticipants(participants: List<EncryptionParticipantVM>) {
        val list = requireNotNull(requireView().findViewById<LinearLayout>(R.id.attachments_encryption_participants))
        requireNotNull(requireView().findViewById<StubView>(R.id.attachments_encryption_participants_stub)).visibility = View.GONE
        // Clearing first keeps rows from piling up when the list is shown again after a reload.
        list.removeAllViews()
        participants.forEach { participant ->
            list.addView(TextView(requireContext()).apply {
                // A null company is dropped, so a recipient "A" with company "B" shows as two
                // lines, and one without a company shows as just "A".
                text = listOfNotNull(participant.name, participant.companyName).joinToString("\n")
                setPadding(PADDING, PADDING, PADDING, PADDING)
            })
        }
    }

    override fun showStub(stub: StubViewContent) {
        requireNotNull(requireView().findViewById<StubView>(R.id.attachments_encryption_participants_stub)).apply {
            setContent(stub)
            visibility = View.VISIBLE
        }
    }

    private companion object {
        const val ID_KEY = "attachment_id"
        const val PADDING = 24
    }
}
