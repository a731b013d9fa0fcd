/*
 * Screen that connects the settings store to `NotificationSettingsViewImpl`. On view creation a
 * binder maps each store state to a view model through `toModel`, maps each view event to a store
 * intent through `toIntent`, and turns every store label into a system back press. The binder is
 * attached to the view lifecycle in `CREATE_DESTROY` mode, so it lives only while the view exists.
 * The view binding is held from `onCreateView` until `onDestroyView`.
 */
package ru.gardetra.sbis.notification_settings.ui.main_screen.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.mvi_extension.attachTo
import ru.gardetra.sbis.mvi_extension.provideStore
import ru.gardetra.sbis.notification_settings.NotificationSettingsPlugin
import ru.gardetra.sbis.notification_settings.R
import ru.gardetra.sbis.notification_settings.databinding.NotificationSettingsFragmentBinding
import ru.gardetra.sbis.notification_settings.ui.main_screen.section.FragmentListSectionHolder
import ru.gardetra.sbis.notification_settings.ui.main_screen.section.toggleItem
import ru.gardetra.sbis.notification_settings.ui.main_screen.store.NotificationSettingsStore
import ru.gardetra.sbis.notification_settings.ui.main_screen.store.NotificationSettingsStore.Intent
import ru.gardetra.sbis.notification_settings.ui.main_screen.store.NotificationSettingsStore.State
import ru.gardetra.sbis.notification_settings.ui.main_screen.store.createNotificationSettingsStore
import ru.gardetra.sbis.notification_settings.ui.main_screen.ui.NotificationSettingsView.Event

/**
 * Экран настроек уведомлений: общий переключатель в шапке, звук и вибрация, типы событий; без
 * настроек, которые можно показать, - заглушка.
 */
internal class NotificationSettingsFragment : BaseFragment() {

    /**
     * The store is created on first access, which happens inside the `bind` block in
     * `onViewCreated`.
     */
    private val store by lazy {
        provideStore(this) { createNotificationSettingsStore(NotificationSettingsPlugin.controller, NotificationSettingsPlugin.userId) }
    }

    /**
     * Non-null only between `onCreateView` and `onDestroyView`; `onViewCreated` relies on that
     * with `!!`.
     */
    private var binding: NotificationSettingsFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        NotificationSettingsFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // `requireArguments` throws if the fragment has none. `create` always sets them, but sets
        // no `ARG_TYPE`, so fragments made there get a null type and show all event types.
        val args = requireArguments()
        val settingsView = NotificationSettingsViewImpl(
            binding!!,
            args.getBoolean(ARG_NAVIGATION),
            FragmentListSectionHolder(this),
            args.getParcelable(ARG_TYPE)
        )
        // Events reach the store at once, so that the type section, refreshed right after a switch
        // event, reads what the store has written.
        bind(Dispatchers.Main.immediate) {
            store.states.map(::toModel) bindTo settingsView
            settingsView.events.map(::toIntent) bindTo store
            // Any label leads to back navigation; `NavigateBack` is the only label defined.
            store.labels bindTo { requireActivity().onBackPressedDispatcher.onBackPressed() }
        }.attachTo(viewLifecycleOwner.lifecycle, BinderLifecycleMode.CREATE_DESTROY)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so a destroyed view is no longer referenced.
        binding = null
    }

    private fun toModel(state: State): NotificationSettingsView.Model {
        val settings = state.settings
        // Sound and vibration rows appear only when settings are loaded and enabled. Otherwise
        // `itemList` is empty, which hides the main section.
        val items = if (settings?.enabled != true) emptyList() else listOf(
            toggleItem(getString(R.string.notification_settings_notification_sound_title), settings.sound) {
                // Each row sends the option name the store writes to the core and then re-reads.
                store.accept(Intent.SetOption("sound", it))
            },
            toggleItem(getString(R.string.notification_settings_notification_vibration_title), settings.vibration) {
                store.accept(Intent.SetOption("vibration", it))
            }
        )
        // The title comes from the `ARG_TYPE` argument when present. `isEnabled` and the reminder
        // data stay null until settings load, and `mainDataLoaded` is simply `settings != null`.
        return NotificationSettingsView.Model(
            NotificationSettingsView.ToolbarModel(
                requireArguments().getParcelable<NotificationTypeData>(ARG_TYPE)?.title ?: getString(R.string.notification_settings_title),
                settings?.enabled,
                settings?.reminders?.let(::NotificationReminderData)
            ),
            items,
            settings != null,
            state.typeDataLoaded,
            state.emptyData
        )
    }

    /**
     * Both section events become `TypesLoaded`: a stub result carries its stub, and data received
     * carries null, which clears any earlier stub.
     */
    private fun toIntent(event: Event): Intent = when (event) {
        Event.ToolbarBackClicked -> Intent.Back
        is Event.ToolbarToggleClicked -> Intent.SetEnabled(event.value)
        is Event.SectionStubReceived -> Intent.TypesLoaded(event.stubContent)
        Event.SectionDataReceived -> Intent.TypesLoaded(null)
    }

    companion object {
        private const val ARG_NAVIGATION = "ARG_NAVIGATION"
        private const val ARG_TYPE = "ARG_NOTIFICATION_TYPE"

        /** Экран настроек уведомлений; [withNavigation] - со стрелкой "назад". */
        fun create(withNavigation: Boolean): NotificationSettingsFragment =
            NotificationSettingsFragment().apply { arguments = bundleOf(ARG_NAVIGATION to withNavigation) }
    }
}
