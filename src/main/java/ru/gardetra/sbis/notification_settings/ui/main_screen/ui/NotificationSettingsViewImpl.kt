/*
 * Renders the notification settings model into the fragment layout and turns user actions into
 * events. The init block wires the toolbar back and switch clicks to dispatched events and sets up
 * the list. Each render call updates the toolbar, fills the main section and decides whether the
 * stub is visible. The type section is built on the first render only, and then both sections are
 * handed to the adapter once. Its callbacks report stub content and loaded data back as events.
 */
package ru.gardetra.sbis.notification_settings.ui.main_screen.ui

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.arkivanov.mvikotlin.core.view.BaseMviView
import ru.gardetra.sbis.base_components.adapter.sectioned.MultiSectionAdapter
import ru.gardetra.sbis.base_components.adapter.universal.UniversalBindingItem
import ru.gardetra.sbis.notification_settings.databinding.NotificationSettingsFragmentBinding
import ru.gardetra.sbis.notification_settings.ui.main_screen.section.FragmentListSectionHolder
import ru.gardetra.sbis.notification_settings.ui.main_screen.section.main.NotificationSettingsMainSection
import ru.gardetra.sbis.notification_settings.ui.main_screen.section.type.NotificationSettingsTypeSection
import ru.gardetra.sbis.notification_settings.ui.main_screen.ui.NotificationSettingsView.Event
import ru.gardetra.sbis.notification_settings.ui.main_screen.ui.NotificationSettingsView.Model
import ru.gardetra.sbis.notification_settings.ui.main_screen.util.decorateNotificationSettingsScreen

/**
 * Базовая реализация [NotificationSettingsView].
 */
internal class NotificationSettingsViewImpl(
    private val binding: NotificationSettingsFragmentBinding,
    private val withNavigation: Boolean,
    private val listSectionHolder: FragmentListSectionHolder,
    private val typeData: NotificationTypeData?
) :  BaseMviView<Model, Event>(), NotificationSettingsView {

    private val settingsAdapter = MultiSectionAdapter<UniversalBindingItem>()
    private val mainSettingsSection = NotificationSettingsMainSection(listSectionHolder.fragment, typeData == null, typeData)
    /**
     * Stays null until the first render, so a switch click before then dispatches the event
     * without refreshing any section.
     */
    private var typeSettingsSection: NotificationSettingsTypeSection? = null

    init {
        //инициализируем вью
        binding.toolbar.leftPanel.isVisible = withNavigation
        binding.toolbar.leftPanel.setOnClickListener { dispatch(Event.ToolbarBackClicked) }
        binding.toolbarSwitchView.setOnClickListener {
            // The switch state is read at click time and sent as the new toggle value, and the
            // type section is refreshed only after dispatching.
            val newState = binding.toolbarSwitchView.isChecked
            dispatch(Event.ToolbarToggleClicked(value = newState))
            typeSettingsSection?.refresh()
        }
        binding.listView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            decorateNotificationSettingsScreen(context)
            adapter = settingsAdapter
        }
    }

    override fun render(model: Model) {
        super.render(model)

        //настраиваем тулбар
        binding.toolbar.leftText.text = model.toolbarModel.toolbarTitle
        // A null isEnabled leaves the checked state as it was and hides the switch on the next
        // line.
        model.toolbarModel.isEnabled?.let {
            binding.toolbarSwitchView.isChecked = it
        }
        binding.toolbarSwitchView.isVisible = model.toolbarModel.isEnabled != null

        //настраиваем секции
        mainSettingsSection.setContent(model.itemList)
        //если маин секция пока пустая то не считаем ее валидной и скрываем
        if (model.itemList.isNotEmpty()) {
            mainSettingsSection.attachToView()
        } else {
            mainSettingsSection.detachFromView()
        }

        // This runs only on the first render. The reminderData and callbacks are fixed then, and
        // later models never reach this section through here.
        if (typeSettingsSection == null) {
            typeSettingsSection = NotificationSettingsTypeSection(
                listSectionHolder.fragment,
                typeData,
                { stubContent ->
                    dispatch(Event.SectionStubReceived(stubContent))
                },
                {
                    dispatch(Event.SectionDataReceived)
                },
                model.toolbarModel.reminderData
            )
            // The main section goes first and the type section second; setSections is called only
            // this once.
            settingsAdapter.setSections(listOf(mainSettingsSection, typeSettingsSection!!))
        }

        //настраиваем стаб
        binding.stubView.isVisible = model.mainDataLoaded && model.typeDataLoaded && model.emptyData != null && settingsAdapter.itemCount == 0
        // Stub content is set whenever emptyData exists, even while the check above keeps the stub
        // hidden, for example while the adapter still holds items.
        model.emptyData?.let {
            binding.stubView.setContent(it)
        }
    }
}
