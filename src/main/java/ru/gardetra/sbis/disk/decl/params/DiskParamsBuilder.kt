package ru.gardetra.sbis.disk.decl.params

import android.os.Bundle
import ru.gardetra.sbis.disk.decl.attach_helper.MediaAttachmentsParams

/**
 * Билдер параметров модуля документов.
 */
interface DiskParamsBuilder {
    /**
     * Initial documents module setup, use if you want personalized tabs.
     */
    fun activeTabs(building: DiskTabsBuilder.() -> Any): ModeStep

    /**
     * Returns the Bundle at once, so tab setup and the mode steps are skipped.
     */
    fun forSelectDocuments(attachmentsParams: MediaAttachmentsParams): Bundle

    /**
     * Initial documents module setup with default tabs.
     */
    fun default(): Bundle

    /**
     * Final step, builds the resulting Bundle.
     */
    interface LastStep {
        /**
         * Builds from the steps taken so far. Every ModeStep method also returns a Bundle, so
         * choosing a mode ends the chain without calling build.
         */
        fun build(): Bundle
    }

    /**
     * Определяет режим работы активити. Обязателен.
     * [LastStep] - определяет последний возможный шаг в использовании билдера.
     */
    interface ModeStep : LastStep {
        /**
         * Путь на отображение высплывающих нотификаций в момент добавления файла в буфер. Опционален.
         */
        fun triggerAddingFilesNotificationId(id: Int): Bundle

        /**
         * Documents mode, for attach filesUri from Task or History to documents
         * @param fileUris - uris of files that needs to be added to the documents
         * @param allowShowingHint - Пытаться показать рекомендацию (справку) при первом показе вкладки "Мои документы".
         */
        fun addDocumentsMode(fileUris: List<String>, allowShowingHint: Boolean = true): Bundle

        /**
         * Documents mode с файлом в основе, который нужно сохранить в локальную папку.
         * @param textContent - содержимое файла
         * @param allowShowingHint - Пытаться показать рекомендацию (справку) при первом показе вкладки "Мои документы".
         */
        fun addDocumentsMode(textContent: String, allowShowingHint : Boolean = true): Bundle

        /**
         * Takes no file list, unlike the addDocumentsMode overloads, and returns the finished
         * Bundle directly.
         */
        fun addDocumentsToBufferMode() : Bundle

        /**
         * Mode for select files from [DiskTabsBuilder.buffer] tab
         */
        fun selectDocumentsMode(attachmentsParams: MediaAttachmentsParams) : Bundle
    }
}
