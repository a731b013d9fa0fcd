/*
 * Shared base for the host and detail support channel fragments. onCreate injects fields through
 * the subclass before calling super. onViewCreated reads the SabyGetOpenChatsParams argument,
 * builds a router over the child fragment manager, binds channel rows through ListWithStub and
 * forwards scroll offsets to the scroll helper. Clicks go through a ChannelClicks held in the
 * ViewModelStore, whose router is replaced each time the view is created, and the channel list
 * comes from SupportChannelListViewModel's LiveData, observed for the view's lifetime.
 */
package ru.gardetra.sbis.communicator_support_channel_list.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import javax.inject.Inject
import ru.gardetra.sbis.common.util.scroll.ScrollHelper
import ru.gardetra.sbis.communicator.common.list.ListWithStub
import ru.gardetra.sbis.communicator.common.list.overlayFragmentHolder
import ru.gardetra.sbis.communicator.declaration.communicator_support_channel_list.SabyGetOpenChatsParams
import ru.gardetra.sbis.communicator_support_channel_list.R
import ru.gardetra.sbis.communicator_support_channel_list.di.SupportChannelListPlugin
import ru.gardetra.sbis.communicator_support_channel_list.feature.SupportComponentConfig
import ru.gardetra.sbis.communicator_support_channel_list.mapper.ChannelClickCommand
import ru.gardetra.sbis.communicator_support_channel_list.mapper.SupportChannelItem
import ru.gardetra.sbis.communicator_support_channel_list.viewmodel.SupportChannelListViewModel
import ru.gardetra.sbis.communicator_support_channel_list.viewmodel.SupportChannelListViewModelFactoryFactory
import ru.gardetra.sbis.design.list_header.format.ListDateFormatter

/**
 * Экран каналов (чатов) поддержки компании: список каналов, а если их нет - заглушка.
 * Нажатие на канал открывает его консультации через [SupportChannelRouter].
 *
 * @param layoutRes разметка экрана
 * @param detailContainerId контейнер для консультаций на этом экране, 0 - открывать поверх
 */
abstract class BaseSupportChannelListFragment(
    private val layoutRes: Int,
    private val detailContainerId: Int
) : Fragment() {

    /**
     * Set by inject(); onViewCreated uses it to build a router for each new view.
     */
    @Inject
    lateinit var supportChannelRouterFactory: SupportChannelRouterFactory

    /**
     * Receives every vertical scroll of the list together with its current offset.
     */
    @Inject
    lateinit var scrollHelper: ScrollHelper

    /**
     * Builds the ViewModelProvider factory for the channel list from the config, the date
     * formatter and the click handler.
     */
    @Inject
    lateinit var supportChatListViewModelFactoryFactory: SupportChannelListViewModelFactoryFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injecting before super.onCreate means the fields are set before any later lifecycle
        // callback runs.
        inject()
        super.onCreate(savedInstanceState)
    }

    /** Заполнить внедряемые поля. */
    protected abstract fun inject()

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the arguments or the parcelable are missing, so each fragment must be created
        // with ARG_PARAMS set.
        val params: SabyGetOpenChatsParams = requireArguments().getParcelable(ARG_PARAMS)!!
        val config = SupportComponentConfig(params)
        // A new router is built for each view on this view's child fragment manager. Login state
        // is read here once, not again on each click.
        val router = supportChannelRouterFactory.create(
            childFragmentManager,
            overlayFragmentHolder(),
            detailContainerId,
            SupportChannelListPlugin.isAuthenticated,
            config
        )
        // The title is set only if the layout contains this view.
        view.findViewById<TextView>(R.id.communicator_support_channel_list_top_navigation_view)
            ?.setText(R.string.communicator_support_channel_list_title)
        // The list and its stub are required; !! throws if a subclass layout lacks them.
        val list: RecyclerView = view.findViewById(R.id.communicator_support_channel_list)!!
        // Pairs the list with its stub view; each row is inflated from the item layout and filled
        // by bindChannel.
        val channels = ListWithStub(
            list,
            view.findViewById(R.id.communicator_support_channel_list_stub_view)!!,
            R.layout.communicator_support_channel_list_item,
            ::bindChannel
        )
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy is the change since the last callback and the offset is the absolute distance
                // from the top, so the helper sees both direction and position.
                scrollHelper.onScroll(dy, recyclerView.computeVerticalScrollOffset())
            }
        })
        // ChannelClicks comes from this fragment's ViewModelStore and survives recreation, so its
        // router is replaced with the new view's router before the list is observed.
        val viewModelFactory = supportChatListViewModelFactoryFactory.create(
            config,
            ListDateFormatter.TimeForTodayAndDateElseWithSplitPoints(requireContext()),
            ViewModelProvider(this)[ChannelClicks::class.java].also { it.router = router }
        )
        // Observing with viewLifecycleOwner stops updates when the view is destroyed and avoids
        // piling up observers when the view is recreated.
        ViewModelProvider(this, viewModelFactory)[SupportChannelListViewModel::class.java]
            .channels.observe(viewLifecycleOwner, channels::show)
    }

    /**
     * Binds one row; each required row view throws through !! if the item layout lacks it.
     */
    private fun bindChannel(view: View, channel: SupportChannelItem) {
        view.findViewById<TextView>(R.id.communicator_support_channel_list_chat_name)!!.text = channel.name
        channel.lastMessage.bindTo(
            view.findViewById(R.id.communicator_support_channel_list_operator_message)!!,
            view.findViewById(R.id.communicator_support_channel_list_message_date_sent)!!,
            view.findViewById(R.id.communicator_support_channel_list_send_task_icon)!!,
            view.findViewById(R.id.communicator_support_channel_list_counter)!!
        )
        // Setting the listener replaces the previous one, so a recycled row triggers only its
        // current channel's action.
        view.setOnClickListener { channel.onClick() }
    }

    /** Нажатия на каналы: модель списка переживает пересоздание экрана, а канал открывает роутер текущего экрана. */
    class ChannelClicks : ViewModel(), ChannelClickCommand {
        /**
         * Set in onViewCreated; a click that arrives before then throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var router: SupportChannelRouter

        override fun onChannelClick(channelUuid: UUID) = router.openChannel(channelUuid)
    }

    companion object {
        /** Аргумент экрана: [SabyGetOpenChatsParams]. */
        const val ARG_PARAMS = "saby_get_open_chats_params"
    }
}
