// Stand-in for the native core's notification settings of the signed-in user (binding
// ru.gardetra.sbis.notification_settings.generated): the settings are the records of the core's table
// "notification_settings" ({"user_id", "enabled", "sound", "vibration", "reminders", "types": {type id: on}}),
// the event types those of table "notification_types" ({"id", "title"}); a user without a record has
// everything switched on and no reminders; writes create or change the user's record.
package ru.gardetra.sbis.notification_settings.generated

import com.google.gson.JsonObject
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.int
import ru.gardetra.sbis.stubs.string

/** Основные настройки уведомлений; [reminders] - null, если напоминаний нет. */
class NotificationSettings(val enabled: Boolean, val sound: Boolean, val vibration: Boolean, val reminders: Boolean?)

/** Тип событий [id] с названием [title]; [enabled] - уведомлять о нём. */
class NotificationType(val id: String, val title: String, val enabled: Boolean)

/** Настройки уведомлений ядра. */
class NotificationSettingsController private constructor() {

    private fun record(userId: Int): JsonObject? =
        NativeCoreData.table(SETTINGS).map { it.asJsonObject }.firstOrNull { it.int("user_id") == userId }

    private fun writable(userId: Int): JsonObject = record(userId) ?: JsonObject().also {
        it.addProperty("user_id", userId)
        NativeCoreData.table(SETTINGS).add(it)
    }

    private fun JsonObject?.on(name: String) = this?.get(name)?.takeUnless { it.isJsonNull }?.asBoolean ?: true

    /** Основные настройки пользователя [userId]. */
    fun getSettings(userId: Int): NotificationSettings {
        val record = record(userId)
        return NotificationSettings(record.on("enabled"), record.on("sound"), record.on("vibration"),
            record?.get("reminders")?.takeUnless { it.isJsonNull }?.asBoolean)
    }

    /** Задать основную настройку [name] ("enabled", "sound", "vibration", "reminders") пользователя [userId]. */
    fun setOption(userId: Int, name: String, value: Boolean) = writable(userId).addProperty(name, value)

    /** Типы событий с отметкой, уведомлять ли о них пользователя [userId]. */
    fun getTypes(userId: Int): List<NotificationType> {
        val types = record(userId)?.getAsJsonObject("types")
        return NativeCoreData.table(TYPES).map { it.asJsonObject }.map {
            val id = it.string("id")!!
            NotificationType(id, it.string("title").orEmpty(), types.on(id))
        }
    }

    /** Уведомлять ли пользователя [userId] о событиях типа [typeId]. */
    fun setTypeEnabled(userId: Int, typeId: String, value: Boolean) {
        val record = writable(userId)
        (record.getAsJsonObject("types") ?: JsonObject().also { record.add("types", it) }).addProperty(typeId, value)
    }

    companion object {
        private const val SETTINGS = "notification_settings"
        private const val TYPES = "notification_types"
        private val instance = NotificationSettingsController()

        @JvmStatic
        fun instance(): NotificationSettingsController = instance
    }
}
