/*
 * MVI store for the notification settings screen. At start the bootstrapper sends one `Unit`
 * action, and the executor reads the user's settings into `State.settings`, which is null until
 * then. `SetEnabled` and `SetOption` write one named option to the core and then re-read all
 * settings. `TypesLoaded` only copies the type section's stub into state, and `Back` publishes
 * `NavigateBack`. The executor calls the controller directly, with no dispatcher switch, so a
 * write has finished before `executeIntent` returns.
 */
package ru.gardetra.sbis.notification_settings.ui.main_screen.store

import com.arkivanov.mvikotlin.core.store.Reducer
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.notification_settings.generated.NotificationSettings
import ru.gardetra.sbis.notification_settings.generated.NotificationSettingsController
import ru.gardetra.sbis.notification_settings.ui.main_screen.store.NotificationSettingsStore.Intent
import ru.gardetra.sbis.notification_settings.ui.main_screen.store.NotificationSettingsStore.Label
import ru.gardetra.sbis.notification_settings.ui.main_screen.store.NotificationSettingsStore.Msg
import ru.gardetra.sbis.notification_settings.ui.main_screen.store.NotificationSettingsStore.State

/** Стор экрана настроек уведомлений пользователя. */
internal interface NotificationSettingsStore : Store<Intent, State, Label> {

    /** Намерения пользователя и секций экрана. */
    sealed interface Intent {
        /** Включить или выключить все уведомления. */
        data class SetEnabled(val value: Boolean) : Intent

        /** Задать основную настройку [name]. */
        data class SetOption(val name: String, val value: Boolean) : Intent

        /** Типы событий загружены; [stub] - заглушка, если показать нечего. */
        data class TypesLoaded(val stub: StubViewContent?) : Intent

        /** Закрыть экран. */
        object Back : Intent
    }

    /** Состояние: основные настройки (null - не загружены) и загрузка типов событий. */
    data class State(
        val settings: NotificationSettings? = null,
        val typeDataLoaded: Boolean = false,
        val emptyData: StubViewContent? = null
    )

    /** Изменения состояния. */
    sealed interface Msg {
        /**
         * Replaces the whole settings object in state.
         */
        data class Settings(val settings: NotificationSettings) : Msg
        /**
         * The reducer sets `typeDataLoaded` to true and `emptyData` to this stub, so a null stub
         * clears one shown before.
         */
        data class TypesLoaded(val stub: StubViewContent?) : Msg
    }

    /** Разовые события экрана. */
    sealed interface Label {
        /** Вернуться назад. */
        object NavigateBack : Label
    }
}

/** Создаёт [NotificationSettingsStore] пользователя [userId] над настройками ядра [controller]. */
internal fun createNotificationSettingsStore(controller: NotificationSettingsController, userId: Int): NotificationSettingsStore =
    object : NotificationSettingsStore, Store<Intent, State, Label> by DefaultStoreFactory().create<Intent, Unit, Msg, State, Label>(
        name = NotificationSettingsStore::class.java.simpleName,
        initialState = State(),
        bootstrapper = SimpleBootstrapper(Unit),
        executorFactory = { NotificationSettingsExecutor(controller, userId) },
        reducer = Reducer { msg ->
            when (msg) {
                is Msg.Settings -> copy(settings = msg.settings)
                is Msg.TypesLoaded -> copy(typeDataLoaded = true, emptyData = msg.stub)
            }
        }
    ) {}

/** Читает и пишет настройки в ядре; запись идёт сразу, чтобы секции перечитали уже новые данные. */
private class NotificationSettingsExecutor(
    private val controller: NotificationSettingsController,
    private val userId: Int
) : CoroutineExecutor<Intent, Unit, State, Msg, Label>() {

    /**
     * This runs once, for the single action from `SimpleBootstrapper(Unit)`. It is the first time
     * `State.settings` becomes non-null.
     */
    override fun executeAction(action: Unit) = dispatch(Msg.Settings(controller.getSettings(userId)))

    override fun executeIntent(intent: Intent) {
        // The master switch is stored as the option named `"enabled"`, through the same path as
        // other options.
        when (intent) {
            is Intent.SetEnabled -> write("enabled", intent.value)
            is Intent.SetOption -> write(intent.name, intent.value)
            is Intent.TypesLoaded -> dispatch(Msg.TypesLoaded(intent.stub))
            // Back changes no state; it only emits a one-time label.
            Intent.Back -> publish(Label.NavigateBack)
        }
    }

    /**
     * Writing and then re-reading means the state holds what the core reports after the write, not
     * the value that was requested.
     */
    private fun write(name: String, value: Boolean) {
        controller.setOption(userId, name, value)
        dispatch(Msg.Settings(controller.getSettings(userId)))
    }
}
