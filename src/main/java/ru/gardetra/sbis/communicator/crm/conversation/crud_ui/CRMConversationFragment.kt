/*
 * Shows a CRM consultation chat driven by a presenter. inject builds a Dagger component from the
 * plugin's singleton component, a view model and conversation info derived from the fragment
 * arguments. The presenter then updates the screen through the view contract methods. User actions
 * are forwarded to the presenter: reaching the oldest message, menu, send, quick replies, rating
 * and taps on messages. The list is reversed so the newest message is at the bottom. Rating stars
 * are built in code, and the quick reply panel is created lazily once a channel is known.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationCase
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationCreationParams
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationOpenParams
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationParams
import ru.gardetra.sbis.communicator.crm.conversation.CRMConversationPlugin
import ru.gardetra.sbis.communicator.crm.conversation.R
import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.CRMConversationContract.CRMConversationPresenterContract
import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.CRMConversationContract.CRMConversationViewContract
import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationComponent
import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.DaggerCRMConversationComponent
import ru.gardetra.sbis.communicator.crm.conversation.data.CRMCoreConversationInfo
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationData
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationMessage
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationOption
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.di.DaggerQuickReplyComponent
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.QuickReplyController
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.viewmodel.CRMConversationViewModel
import ru.gardetra.sbis.communicator.declaration.crm.model.QuickReplyParams
import ru.gardetra.sbis.communicator.design.R as DesignR
import ru.gardetra.sbis.design.stubview.StubView
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.mvp.presenter.BasePresenterFragment

/**
 * Экран переписки с поддержкой (консультации): сообщения, поле ввода с быстрыми ответами, оценка
 * завершённой консультации и меню её действий.
 */
class CRMConversationFragment :
    BasePresenterFragment<CRMConversationViewContract, CRMConversationPresenterContract>(),
    CRMConversationViewContract {

    /**
     * Set in inject; createPresenter, onViewCreated and the adapter read it, so it must be
     * assigned before they run.
     */
    private lateinit var component: CRMConversationComponent
    /**
     * One adapter per fragment instance that outlives any single view. onDestroyView detaches it
     * from the RecyclerView.
     */
    private val adapter = MessagesAdapter()
    /**
     * Chosen star count from 1 to MAX_RATING, or null when nothing is chosen. It is passed to the
     * presenter unchanged on send.
     */
    private var rating: Int? = null
    /**
     * Created on the first opening of the quick reply panel and cleared with the view, so a new
     * view gets a new controller.
     */
    private var quickReplyController: QuickReplyController? = null
    /**
     * Taken from the last conversation data shown. Quick replies cannot be created while it is
     * null.
     */
    private var channelUuid: java.util.UUID? = null

    override fun inject() {
        // Only newInstance puts the params here. A missing bundle fails in requireArguments, and a
        // missing key fails on the non-null assertion.
        val params: CRMConsultationParams = requireArguments().getParcelable(ARG_PARAMS)!!
        // The view model comes from this fragment's ViewModelProvider, so it is kept across
        // configuration changes of the fragment.
        component = DaggerCRMConversationComponent.builder()
            .crmConversationSingletonComponent(CRMConversationPlugin.singletonComponent)
            .viewModelStoreOwner(this)
            .conversationData(params.toConversationInfo())
            .viewModel(ViewModelProvider(this)[CRMConversationViewModel::class.java])
            .build()
    }

    override fun createPresenter(): CRMConversationPresenterContract = component.crmConversationPresenter

    override fun getPresenterView(): CRMConversationViewContract = this

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.communicator_fragment_crm_conversation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list: RecyclerView = view.requireViewById(R.id.communicator_crm_conversation_recycler_view_id)
        // reverseLayout is true, so position 0 is drawn at the bottom. The presenter's
        // newest-first list therefore shows the newest message at the bottom, and higher positions
        // go upward into older messages.
        list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        list.setRecycledViewPool(component.messageViewPool)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // Fires when the last position, the oldest message, is visible; with 20 items,
                // once position 19 shows. It is called on every scroll event while that holds, not
                // once. With an empty list, NO_POSITION (-1) equals itemCount - 1, so it fires
                // then as well.
                if (manager.findLastVisibleItemPosition() >= adapter.itemCount - 1) presenter.onScrolledToEnd()
            }
        })
        // The date header asks for the date at an adapter position; getOrNull gives null for
        // positions outside the current list.
        component.listDateViewUpdater.bind(list, view.requireViewById(R.id.communicator_conversation_fragment_date_header_view)) {
            adapter.messages.getOrNull(it)?.date
        }
        view.requireViewById<View>(R.id.communicator_crm_conversation_menu_icon).setOnClickListener { presenter.onMenuClick() }
        val input: EditText = view.requireViewById(DesignR.id.communicator_crm_conversation_message_input)
        view.requireViewById<View>(DesignR.id.communicator_crm_conversation_send_button).setOnClickListener {
            // The text is passed unchanged and the field is not cleared here; the presenter
            // changes the field only through setMessageText.
            presenter.onSendClick(input.text.toString())
        }
        view.requireViewById<View>(R.id.communicator_crm_conversation_quick_reply_on_button).setOnClickListener { toggleQuickReplies() }
        // Quick reply choices arrive as a fragment result on the child fragment manager, bound to
        // the view lifecycle. A missing text becomes an empty string.
        childFragmentManager.setFragmentResultListener(QuickReplyController.QUICK_REPLY_RESULT, viewLifecycleOwner) { _, result ->
            presenter.onQuickReplyClick(result.getString(QuickReplyController.QUICK_REPLY_TEXT).orEmpty())
        }
        initRatePanel(view)
        // Called last, after every view and listener is in place.
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initRatePanel(view: View) {
        // MAX_RATING stars are added in code, and each keeps its 1-based value; tapping the third
        // sets rating 3.
        val icons: LinearLayout = view.requireViewById(R.id.communicator_crm_rate_icons_container)
        (1..MAX_RATING).forEach { value ->
            icons.addView(TextView(requireContext()).apply {
                setText(DesignR.string.communicator_crm_rate_star)
                textSize = RATE_ICON_SIZE_SP
                setPadding(RATE_ICON_PADDING, 0, RATE_ICON_PADDING, 0)
                setOnClickListener { selectRating(icons, value) }
            })
        }
        // Starts with no rating, so all stars get the unselected color.
        selectRating(icons, null)
        view.requireViewById<View>(R.id.communicator_crm_rate_send_button).setOnClickListener {
            // The comment text is read at click time, together with the current rating, which may
            // be null.
            presenter.onRateSendClick(rating, view.requireViewById<EditText>(R.id.communicator_crm_rate_comment_field).text.toString())
        }
    }

    /**
     * Children with an index below value are highlighted. For value 3, indexes 0 to 2 are selected
     * and 3 to 4 are not; null selects none.
     */
    private fun selectRating(icons: LinearLayout, value: Int?) {
        rating = value
        (0 until icons.childCount).forEach { index ->
            val selected = value != null && index < value
            val color = if (selected) DesignR.color.communicator_crm_rate_selected else DesignR.color.communicator_crm_rate_unselected
            (icons.getChildAt(index) as TextView).setTextColor(ContextCompat.getColor(requireContext(), color))
        }
    }

    private fun toggleQuickReplies() {
        val panel = requireView().requireViewById<View>(R.id.communicator_crm_conversation_quick_reply_on_button_panel_container_id)
        panel.isVisible = !panel.isVisible
        // The panel toggles even without a channel. The controller is built only when a channel is
        // known, the panel has just become visible and no controller exists yet.
        val channel = channelUuid ?: return
        if (panel.isVisible && quickReplyController == null) {
            val quickReplies = DaggerQuickReplyComponent.factory().create(
                CRMConversationPlugin.commonSingletonComponent,
                this,
                QuickReplyParams(channel),
                viewLifecycleOwner.lifecycleScope
            )
            // Built once per view; later toggles only show or hide the panel.
            quickReplyController = quickReplies.injector().inject(this, quickReplies.viewFactory)
        }
    }

    override fun onDestroyView() {
        // Cleared so the next view builds a controller tied to its own lifecycle scope.
        quickReplyController = null
        // The adapter outlives the view, so detaching it here releases the list's link to the old
        // hierarchy. requireView still works because super has not run yet.
        requireView().requireViewById<RecyclerView>(R.id.communicator_crm_conversation_recycler_view_id).adapter = null
        super.onDestroyView()
    }

    override fun showMessages(messages: List<CRMConversationMessage>) {
        adapter.messages = messages
    }

    override fun showStub(content: StubViewContent?) {
        val stub: StubView = requireView().requireViewById(DesignR.id.communicator_crm_conversation_stub)
        // Content is applied only when it is non-null; null just hides the stub and leaves its
        // previous content in place.
        content?.let(stub::setContent)
        stub.isVisible = content != null
    }

    override fun showConversationData(data: CRMConversationData) {
        // Kept for toggleQuickReplies, which needs it to create the quick reply controller.
        channelUuid = data.channelUuid
        requireView().requireViewById<TextView>(DesignR.id.communicator_crm_conversation_title).text = data.title
        requireView().requireViewById<TextView>(DesignR.id.communicator_crm_conversation_subtitle).text = data.subtitle
    }

    override fun showOptions(options: List<CRMConversationOption>) {
        // Each option's title resource becomes a row, and a tap passes the option at the same
        // index to the presenter. Every call shows a new dialog.
        AlertDialog.Builder(requireContext())
            .setItems(options.map { getString(it.title) }.toTypedArray()) { _, which -> presenter.onOptionClick(options[which]) }
            .show()
    }

    override fun setMessagePanelEnabled(enabled: Boolean) {
        // Disabling hides the whole message panel.
        requireView().requireViewById<View>(R.id.communicator_crm_conversation_message_panel).isVisible = enabled
    }

    override fun setQuickRepliesAvailable(available: Boolean) {
        requireView().requireViewById<View>(R.id.communicator_crm_conversation_quick_reply_on_button).isVisible = available
    }

    override fun setMessageText(text: String) {
        requireView().requireViewById<EditText>(DesignR.id.communicator_crm_conversation_message_input).setText(text)
    }

    override fun showRatePanel(show: Boolean) {
        requireView().requireViewById<View>(DesignR.id.communicator_crm_conversation_rate_panel).isVisible = show
    }

    override fun showRateError(error: Int) {
        // The error is shown in the rating title itself, recolored with the error color.
        requireView().requireViewById<TextView>(R.id.communicator_crm_rate_title).apply {
            setText(error)
            setTextColor(ContextCompat.getColor(requireContext(), DesignR.color.communicator_crm_error))
        }
    }

    override fun showMessage(message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /** Сообщения переписки: свои справа, собеседника слева; новые внизу. */
    private inner class MessagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Holds messages newest first, the same order the presenter passes to showMessages.
         */
        var messages: List<CRMConversationMessage> = emptyList()
            set(value) {
                field = value
                // Each update rebinds every row, with no diffing.
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = messages.size

        /**
         * Rows are inflated through messageViewPool, the same pool set on the RecyclerView in
         * onViewCreated.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(component.messageViewPool.inflate(DesignR.layout.communicator_crm_message_item, parent)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val message = messages[position]
            val item = holder.itemView as LinearLayout
            // Outgoing messages align to the end and incoming ones to the start. The cloud color
            // follows the same split.
            item.gravity = if (message.isOutgoing) android.view.Gravity.END else android.view.Gravity.START
            item.requireViewById<TextView>(R.id.communicator_message_cloud).apply {
                text = message.text
                val cloud = if (message.isOutgoing) DesignR.color.communicator_crm_outgoing_cloud else DesignR.color.communicator_crm_incoming_cloud
                setBackgroundColor(ContextCompat.getColor(context, cloud))
            }
            item.requireViewById<TextView>(R.id.communicator_crm_message_item_time).text = message.timeText
            // Listeners are set again on every bind, so a recycled row reports the message now at
            // its position.
            item.setOnClickListener { presenter.onMessageClick(message) }
            item.setOnLongClickListener {
                presenter.onMessageLongClick(message)
                // Returning true consumes the long press.
                true
            }
        }
    }

    companion object {
        private const val ARG_PARAMS = "crm_consultation_params"
        /**
         * Number of stars, so ratings run from 1 to 5.
         */
        private const val MAX_RATING = 5
        /**
         * Text size in sp; RATE_ICON_PADDING is in pixels, because setPadding takes pixels.
         */
        private const val RATE_ICON_SIZE_SP = 28f
        private const val RATE_ICON_PADDING = 8

        /** Экран переписки по параметрам [params]. */
        @JvmStatic
        fun newInstance(params: CRMConsultationParams) = CRMConversationFragment().apply {
            // Stored in arguments so the params survive fragment recreation; inject reads them
            // back under the same key.
            arguments = bundleOf(ARG_PARAMS to params)
        }

        /** Переписка параметров: консультация по сообщению или текущая консультация точки продаж. */
        private fun CRMConsultationParams.toConversationInfo(): CRMCoreConversationInfo {
            // The sale point comes from the case; SalePoint is the only case handled here.
            val salePoint = when (val case = case) {
                is CRMConsultationCase.SalePoint -> case.salePoint
            }
            // Open params carry the relevant message uuid and editability. Creation params carry
            // no message but carry the rating flag. The first argument is null in both cases.
            return when (this) {
                is CRMConsultationOpenParams ->
                    CRMCoreConversationInfo(null, relevantMessageUuid, salePoint, isEditable = isEditable)
                is CRMConsultationCreationParams ->
                    CRMCoreConversationInfo(null, null, salePoint, showRating = showRating)
            }
        }
    }
}
