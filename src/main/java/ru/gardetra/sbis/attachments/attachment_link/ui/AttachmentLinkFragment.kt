/*
 * Fragment for an attachment's link settings, acting as the view for AttachmentLinkPresenter. Its
 * Dagger component takes the BL object name and attachment id from the fragment arguments. Taps on
 * the public-availability switch, its checkbox and the copy button only notify the presenter. The
 * presenter pushes state back through display, stub, progress and error callbacks, which set
 * visibility, enabled and checked state. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package ru.gardetra.sbis.attachments.attachment_link.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.gardetra.sbis.attachments.AttachmentsPlugin
import ru.gardetra.sbis.attachments.R
import ru.gardetra.sbis.attachments.attachment_link.di.DaggerAttachmentLinkDIComponent
import ru.gardetra.sbis.attachments.attachment_link.ui.viewmodel.AttachmentLinkVM
import ru.gardetra.sbis.attachments.databinding.AttachmentsLinkFragmentBinding
import ru.gardetra.sbis.attachments.models.id.AttachmentId
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.design_dialogs.dialogs.container.HasToolbarTitle
import ru.gardetra.sbis.design_dialogs.dialogs.content.Content
import ru.gardetra.sbis.design_dialogs.dialogs.content.utils.ContentFragmentUtils
import ru.gardetra.sbis.design_notification.SbisPopupNotification
import ru.gardetra.sbis.design_notification.popup.SbisPopupNotificationStyle
import ru.gardetra.sbis.mvp.presenter.BasePresenterFragment

/**
 * Фрагмент экрана связи с вложением.
 */
class AttachmentLinkFragment : BasePresenterFragment<AttachmentLinkView, AttachmentLinkPresenter>(),
    AttachmentLinkView,
    Content {

    companion object {

        private const val BL_OBJECT_NAME_ARG = "bl_object_name_arg"
        private const val ATTACHMENT_ID_ARG = "attachment_id_arg"

        /**
         * Instances must be created here, because createPresenter reads both arguments and fails
         * if the arguments bundle or either value is missing.
         */
        fun newInstance(blObjectName: String, attachmentId: AttachmentId) =
            AttachmentLinkFragment().apply {
                arguments = Bundle().apply {
                    putString(BL_OBJECT_NAME_ARG, blObjectName)
                    putParcelable(ATTACHMENT_ID_ARG, attachmentId)
                }
            }
    }

    //region LifeCycle

    private var _binding: AttachmentsLinkFragmentBinding? = null
    /**
     * Throws if accessed while _binding is null, that is, before onCreateView or after
     * onDestroyView, so presenter callbacks must arrive only while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        AttachmentsLinkFragmentBinding.inflate(inflater, container, false).let {
            _binding = it
            binding.root
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold destroyed views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is set only when containerAs returns a non-null container; otherwise the call
        // is skipped.
        ContentFragmentUtils.containerAs(this, HasToolbarTitle::class.java)?.changeToolbarTitle(
            getString(R.string.attachments_link_label)
        )
        // The switch row and its checkbox both call the same presenter handler. The checkbox's
        // checked state is then assigned from the view model in displayData.
        binding.attachmentsPubliclyAvailableSwitcher.setOnClickListener { presenter.onPubliclyAvailableSwitcherClick() }
        binding.attachmentsPubliclyAvailableSwitcherCheckbox.setOnClickListener {
            presenter.onPubliclyAvailableSwitcherClick()
        }
        binding.attachmentsCopyBtn.setOnClickListener { presenter.onCopyLinkBtnClick() }
    }

    // endregion

    //region Features

    override fun inject() = Unit

    override fun createPresenter() = DaggerAttachmentLinkDIComponent.builder()
        .attachmentsDIComponent(AttachmentsPlugin.diComponent)
        .blObjectName(requireNotNull(requireArguments().getString(BL_OBJECT_NAME_ARG)))
        .attachmentId(requireNotNull(requireArguments().getParcelable<AttachmentId>(ATTACHMENT_ID_ARG)))
        .build()
        .presenter

    override fun getPresenterView(): AttachmentLinkView = this

    override fun displayData(vm: AttachmentLinkVM) {
        // The switch controls are enabled only when switching is allowed and no switch is in
        // progress. For example, with canSwitchPubliclyAvailable true and
        // onPubliclyAvailableSwitching true, both are disabled. The label follows
        // canSwitchPubliclyAvailable alone.
        binding.attachmentsPubliclyAvailableSwitcher.isEnabled =
            vm.canSwitchPubliclyAvailable && !vm.onPubliclyAvailableSwitching
        binding.attachmentsPubliclyAvailableSwitcherCheckbox.isEnabled =
            vm.canSwitchPubliclyAvailable && !vm.onPubliclyAvailableSwitching
        binding.attachmentsPubliclyAvailableSwitcherCheckbox.isChecked = vm.publiclyAvailable
        binding.attachmentsPubliclyAvailableSwitcherLabel.isEnabled = vm.canSwitchPubliclyAvailable
        // displayData reveals the content block, and clearData hides it again.
        binding.attachmentsContent.visibility = View.VISIBLE
    }

    override fun updateEmptyView(data: StubViewContent?) {
        // Non-null content is applied and the stub is shown; null hides the stub.
        if (data != null) {
            binding.attachmentsStubView.setContent(data)
            binding.attachmentsStubView.visibility = View.VISIBLE
        } else {
            binding.attachmentsStubView.visibility = View.GONE
        }
    }

    override fun showLoadingProcess(show: Boolean) {
        binding.attachmentsProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Loading errors use the same error popup as other errors.
     */
    override fun showLoadingError(message: String) {
        showError(message)
    }

    override fun showError(errorMessage: String) {
        SbisPopupNotification.push(SbisPopupNotificationStyle.ERROR, errorMessage)
    }

    override fun clearData() {
        binding.attachmentsContent.visibility = View.GONE
    }

    //endregion
}
