package ru.gardetra.sbis.toolbox_decl.share

/**
 * То, чем делятся с приложением из других приложений.
 */
sealed class ShareData {

    /** Адреса переданных файлов; у текста файлов нет. */
    abstract fun files(): List<String>

    /**
     * Файлы.
     *
     * @property uris адреса файлов
     */
    data class Files(val uris: List<String>) : ShareData() {
        override fun files(): List<String> = uris
    }

    /**
     * Текст.
     *
     * @property text переданный текст
     */
    data class Text(val text: String) : ShareData() {
        override fun files(): List<String> = emptyList()
    }
}
