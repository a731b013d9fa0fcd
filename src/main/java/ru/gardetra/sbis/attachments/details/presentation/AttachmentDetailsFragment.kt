/*
 * Shows one attachment's details in a fragment driven by the presenter that
 * AttachmentDetailsDIComponent builds from the args in its bundle. The presenter pushes data
 * through the view methods. showAttachment hides the error stub and showError shows it, so the
 * stub reflects the latest outcome. The actions grid sends taps back to the presenter. Actions run
 * in a child fragment that is found by tag or added once. The screen closes through its enclosing
 * container when there is one, and otherwise removes itself.
 */
package ru.gardetra.sbis.attachments.details.presentation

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
import ru.gardetra.sbis.attachments.action.AttachmentAction
import ru.gardetra.sbis.attachments.action.AttachmentActionPerformer
import ru.gardetra.sbis.attachments.action.presentation.AttachmentActionFragment
import ru.gardetra.sbis.attachments.attachment_link.ui.AttachmentLinkFragment
import ru.gardetra.sbis.attachments.databinding.AttachmentsSignatureBinding
import ru.gardetra.sbis.attachments.details.di.AttachmentDetailsDIComponent
import ru.gardetra.sbis.attachments.details.presentation.view.AttachmentActionsGridView
import ru.gardetra.sbis.attachments.details.presentation.viewmodel.AttachmentActionVM
import ru.gardetra.sbis.attachments.encryption.participants.presentation.EncryptionParticipantsFragment
import ru.gardetra.sbis.attachments.models.AttachmentModel
import ru.gardetra.sbis.attachments.signature_list.presentaton.viewmodel.SignatureVM
import ru.gardetra.sbis.design.stubview.StubView
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.design_dialogs.dialogs.container.Container
import ru.gardetra.sbis.design_dialogs.dialogs.container.bottomsheet.ContainerBottomSheet
import ru.gardetra.sbis.design_dialogs.dialogs.content.Content
import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreatorParcelable
import ru.gardetra.sbis.mvp.presenter.BasePresenterFragment

/**
 * Экран реквизитов вложения: имя и размер файла, подписи и сетка действий. Действия выполняет
 * дочерний [AttachmentActionFragment].
 */
internal class AttachmentDetailsFragment : BasePresenterFragment<AttachmentDetailsView, AttachmentDetailsPresenter>(),
    AttachmentDetailsView, Content {

    /** Создатель экрана для контейнера. */
    @Parcelize
    class Creator(private val args: AttachmentDetailsArgs) : ContentCreatorParcelable {
        /**
         * The args are stored under ARGS_KEY, which createPresenter reads back. Because the
         * creator is Parcelable, a container can keep it and recreate the fragment.
         */
        override fun createFragment(): Fragment =
            AttachmentDetailsFragment().apply { arguments = Bundle().apply { putParcelable(ARGS_KEY, args) } }
    }

    /**
     * Nothing is injected here, because createPresenter builds every dependency through the DI
     * component.
     */
    override fun inject() = Unit

    /**
     * requireNotNull makes missing args fail at once instead of producing a presenter without an
     * attachment id.
     */
    override fun createPresenter(): AttachmentDetailsPresenter = AttachmentDetailsDIComponent(
        requireNotNull(requireArguments().getParcelableUniversally(ARGS_KEY, AttachmentDetailsArgs::class.java)),
        AttachmentsPlugin.diComponent
    ).presenter

    override fun getPresenterView(): AttachmentDetailsView = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.attachments_details_fragment, container, false)

    /**
     * Hiding the stub here clears an error left by an earlier failed load once a reload, such as
     * one after a rename event, succeeds.
     */
    override fun showAttachment(fileName: String, info: String) {
        requireView().findViewById<TextView>(R.id.attachments_details_title)!!.text = fileName
        requireView().findViewById<TextView>(R.id.attachments_details_info)!!.text = info
        requireView().findViewById<StubView>(R.id.attachments_details_stub)!!.visibility = View.GONE
    }

    /**
     * Old rows are removed first, so repeated calls from signature refresh events replace the list
     * instead of appending to it. An empty list leaves the container empty.
     */
    override fun showSignatures(signatures: List<SignatureVM>) {
        val container = requireView().findViewById<LinearLayout>(R.id.attachments_details_signatures)!!
        container.removeAllViews()
        signatures.forEach { signature ->
            AttachmentsSignatureBinding.inflate(layoutInflater, container, true).apply {
                viewModel = signature
                // Applies the bound view model immediately rather than on the next frame.
                executePendingBindings()
            }
        }
    }

    override fun showActions(model: AttachmentModel, actions: List<AttachmentActionVM>) {
        requireView().findViewById<AttachmentActionsGridView>(R.id.attachments_details_actions)!!.apply {
            attachmentModel = model
            // Makes grid taps call the presenter's onAttachmentActionClick with the model set just
            // above.
            actionClickHandler = presenter
            setActionsVMs(actions)
        }
    }

    override fun showError(stub: StubViewContent) {
        requireView().findViewById<StubView>(R.id.attachments_details_stub)!!.apply {
            setContent(stub)
            visibility = View.VISIBLE
        }
    }

    /**
     * An existing child is reused by tag, so repeated actions do not stack performer fragments.
     * commitNow attaches a new one synchronously, before performAction is called on it.
     */
    override fun performAction(action: AttachmentAction) {
        val performer = childFragmentManager.findFragmentByTag(ACTION_FRAGMENT_TAG) as? AttachmentActionPerformer
            ?: AttachmentActionFragment().also {
                childFragmentManager.beginTransaction().add(it, ACTION_FRAGMENT_TAG).commitNow()
            }
        performer.performAction(action)
    }

    /**
     * replace keeps at most one link fragment in the container, even after repeated taps.
     */
    override fun showLink(blObjectName: String, model: AttachmentModel) {
        childFragmentManager.beginTransaction()
            .replace(R.id.attachments_details_link_container, AttachmentLinkFragment.newInstance(blObjectName, model.id))
            .commit()
    }

    /**
     * The bottom sheet goes into the child manager, so it belongs to this screen.
     */
    override fun showEncryptionParticipants(model: AttachmentModel) {
        ContainerBottomSheet().setContentCreator(EncryptionParticipantsFragment.Creator(model.id))
            .show(childFragmentManager, PARTICIPANTS_TAG)
    }

    /**
     * Used both when the attachment is deleted and after a single action or an applied action
     * closes the screen.
     */
    override fun close() {
        (parentFragment as? Container.Closeable)?.closeContainer()
            ?: parentFragmentManager.beginTransaction().remove(this).commit()
    }

    /**
     * ACTION_FRAGMENT_TAG is what lets performAction find a performer it added earlier.
     */
    private companion object {
        const val ARGS_KEY = "attachment_details_args"
        const val ACTION_FRAGMENT_TAG = "attachment_action_fragment"
        const val PARTICIPANTS_TAG = "encryption_participants"
    }
}
