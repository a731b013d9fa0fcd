// Stand-in for the native core's LocalStatus enum (binding ru.gardetra.sbis.model.generated): the
// synchronisation state of a local record.
package ru.gardetra.sbis.model.generated

/** Состояние синхронизации локальной записи. */
enum class LocalStatus {
    /** Запись совпадает с облаком. */
    SYNCED,

    /** Запись изменена локально. */
    CHANGED,

    /** Запись удалена локально. */
    DELETED
}
