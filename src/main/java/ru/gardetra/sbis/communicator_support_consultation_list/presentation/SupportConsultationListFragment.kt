/*
 * Shows the consultations of one support channel whose uuid is stored in the arguments. A load
 * started in onViewCreated fetches and maps the consultations on the io scheduler and shows them
 * in a ListWithStub; a failed load is logged and shown as an empty list. Tapping a row opens that
 * consultation's chat in the overlay holder, and onDestroyView clears the pending load.
 */
package ru.gardetra.sbis.communicator_support_consultation_list.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationCase
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationOpenParams
import ru.gardetra.sbis.communicator.common.list.ListWithStub
import ru.gardetra.sbis.communicator.common.list.overlayFragmentHolder
import ru.gardetra.sbis.communicator.design.R as CommunicatorDesignR
import ru.gardetra.sbis.communicator_support_channel_list.di.SupportChannelListPlugin
import ru.gardetra.sbis.communicator_support_consultation_list.R
import ru.gardetra.sbis.communicator_support_consultation_list.di.DaggerSupportRequestsListComponent
import ru.gardetra.sbis.communicator_support_consultation_list.mapper.SupportConsultationItem
import ru.gardetra.sbis.communicator_support_consultation_list.mapper.SupportConsultationMapperFactory
import ru.gardetra.sbis.consultations.generated.ConsultationService
import ru.gardetra.sbis.design.list_header.format.ListDateFormatter
import timber.log.Timber

/**
 * Экран консультаций канала поддержки: список консультаций, а если их нет - заглушка.
 */
class SupportConsultationListFragment : Fragment() {

    /**
     * Filled by the component in onAttach and resolved only in onViewCreated, which runs after
     * attach.
     */
    @Inject
    lateinit var supportConsultationMapperFactory: Provider<SupportConsultationMapperFactory>

    /**
     * Holds the load for the current view. It is cleared rather than disposed, so a recreated view
     * can add a new load.
     */
    private val disposables = CompositeDisposable()

    /**
     * Read from the arguments on each access. requireArguments throws when no arguments are set,
     * and the cast fails when the stored value is not a UUID.
     */
    private val channelUuid: UUID
        get() = requireArguments().getSerializable(ARG_CHANNEL_UUID) as UUID

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the field is set before any later lifecycle
        // step reads it.
        DaggerSupportRequestsListComponent.create().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.communicator_support_consultations_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.communicator_support_consultation_list_top_navigation_view)
            ?.setText(R.string.communicator_support_consultation_saby_toolbar_title)
        // The list and stub views must exist in the layout, otherwise the !! throws. Rows are
        // inflated from the item layout and filled by bindConsultation.
        val consultations = ListWithStub(
            view.findViewById(R.id.communicator_support_consultation_list)!!,
            view.findViewById(CommunicatorDesignR.id.communicator_support_consultation_list_stub)!!,
            R.layout.communicator_support_consultation_item,
            ::bindConsultation
        )
        val mapper = supportConsultationMapperFactory.get()
            .create(ListDateFormatter.TimeForTodayAndDateElseWithSplitPoints(requireContext()))
        // Copied to a local so the background callable and the error log use the value read now,
        // without reading the fragment's arguments off the main thread.
        val channelUuid = channelUuid
        disposables += Single.fromCallable {
            ConsultationService.instance().listConsultations(channelUuid).map(mapper::map)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                consultations::show,
                { error ->
                    Timber.w(error, "Consultations of channel %s are not loaded", channelUuid)
                    consultations.show(emptyList())
                }
            )
    }

    private fun bindConsultation(view: View, consultation: SupportConsultationItem) {
        view.findViewById<TextView>(R.id.communicator_support_consultation_list_person_text)!!.text =
            consultation.personName
        consultation.lastMessage.bindTo(
            view.findViewById(R.id.communicator_support_consultation_list_channel_message)!!,
            view.findViewById(R.id.communicator_support_consultation_list_channel_message_date_sent)!!,
            view.findViewById(R.id.communicator_support_consultation_list_channel_send_task_icon)!!,
            view.findViewById(R.id.communicator_support_consultation_list_unread_counter)!!
        )
        // Written as true or false on every bind, so a view bound earlier to a closed item does
        // not keep the marker.
        view.findViewById<View>(R.id.communicator_support_consultation_list_success_text)!!.isVisible =
            consultation.isClosed
        view.setOnClickListener { openChat(consultation) }
    }

    /** Открыть переписку консультации поверх списка: по её последнему сообщению, а без них - текущую канала. */
    private fun openChat(consultation: SupportConsultationItem) {
        // When the plugin has no consultation fragment factory, the tap does nothing.
        val factory = SupportChannelListPlugin.consultationFragmentFactory ?: return
        // Example: a closed consultation with no messages gives relevantMessageUuid = null and
        // isEditable = false, while an open one gives its last message uuid and true. The case
        // always names the channel as a SalePoint.
        val params = CRMConsultationOpenParams(
            relevantMessageUuid = consultation.lastMessageUuid,
            isSabyget = true,
            case = CRMConsultationCase.SalePoint(consultation.channelUuid, isBrandEmployee = false, shouldForceRefresh = false),
            isEditable = !consultation.isClosed
        )
        // Uses the same overlay call, with true, that the channel router uses when it has no
        // container.
        overlayFragmentHolder().setFragment(factory.createConsultationFragment(params), true)
    }

    override fun onDestroyView() {
        // Cleared before super, so a result arriving after the view is gone never reaches the old
        // list.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_CHANNEL_UUID = "channel_uuid"

        /** Экран консультаций канала [channelUuid]. */
        @JvmStatic
        fun newInstance(channelUuid: UUID) = SupportConsultationListFragment().apply {
            arguments = bundleOf(ARG_CHANNEL_UUID to channelUuid)
        }
    }
}
