package ru.gardetra.sbis.disk.diskmain.v2.ui.disk.store.units

/**
 * Intents from the UI, handled by the executor.
 */
sealed interface DiskV2Intent {

    object OnAddClicked : DiskV2Intent

    /**
     * Обработка вложений в конфиг списка
     */
    object RequireAttachmentListConfigure : DiskV2Intent
}
