package ru.gardetra.sbis.notification_settings.ui.main_screen.ui

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.view.MviView
import kotlinx.parcelize.Parcelize
import ru.gardetra.sbis.base_components.adapter.universal.UniversalBindingItem
import ru.gardetra.sbis.design.stubview.StubViewContent

/** Экран настроек уведомлений. */
internal interface NotificationSettingsView : MviView<NotificationSettingsView.Model, NotificationSettingsView.Event> {

    /**
     * Содержимое экрана.
     *
     * @property toolbarModel шапка с общим переключателем.
     * @property itemList основные настройки; пусто - секция скрыта.
     * @property mainDataLoaded основные настройки загружены.
     * @property typeDataLoaded типы событий загружены.
     * @property emptyData заглушка, когда показать нечего.
     */
    data class Model(
        val toolbarModel: ToolbarModel,
        val itemList: List<UniversalBindingItem>,
        val mainDataLoaded: Boolean,
        val typeDataLoaded: Boolean,
        val emptyData: StubViewContent?
    )

    /**
     * Шапка: заголовок [toolbarTitle], общий переключатель [isEnabled] (null - скрыт), напоминания
     * [reminderData] (null - их нет).
     */
    data class ToolbarModel(val toolbarTitle: String, val isEnabled: Boolean?, val reminderData: NotificationReminderData?)

    /** События экрана. */
    sealed interface Event {
        /** Нажата стрелка "назад". */
        object ToolbarBackClicked : Event

        /** Общий переключатель переведён в [value]. */
        data class ToolbarToggleClicked(val value: Boolean) : Event

        /** У секции типов событий нечего показать: заглушка [stubContent]. */
        data class SectionStubReceived(val stubContent: StubViewContent) : Event

        /** Секция типов событий загружена. */
        object SectionDataReceived : Event
    }
}

/** Тип уведомлений [id] с названием [title], настройки которого открыты на экране. */
@Parcelize
internal data class NotificationTypeData(val id: String, val title: String) : Parcelable

/** Напоминания о событиях: [enabled] - включены. */
internal data class NotificationReminderData(val enabled: Boolean)
