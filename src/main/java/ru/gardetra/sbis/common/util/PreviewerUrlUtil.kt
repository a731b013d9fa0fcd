package ru.gardetra.sbis.common.util

/**
 * Адреса превью изображений сервиса превью: размер и режим масштабирования задаются частью пути
 * сразу после `/previewer`: `/previewer/<режим>/<ширина>/<высота>/...`.
 */
object PreviewerUrlUtil {

    /** Режим масштабирования превью. */
    enum class ScaleMode(val code: String) {
        /** Обрезать по размеру. */
        CROP("c")
    }

    private const val PREVIEWER = "/previewer"
    private val sizePart = Regex("^/[a-z]+/\\d+/\\d+(?=/)")

    /**
     * Адрес превью [url] с размером [width]x[height] и режимом [scaleMode]. Если адрес пустой,
     * не адрес сервиса превью или размер не положительный — адрес как есть.
     */
    fun replacePreviewerUrlPartWithCheck(url: String?, width: Int, height: Int, scaleMode: ScaleMode): String {
        if (url.isNullOrEmpty() || width <= 0 || height <= 0) return url.orEmpty()
        val start = url.indexOf(PREVIEWER)
        if (start < 0) return url
        val pathStart = start + PREVIEWER.length
        val rest = url.substring(pathStart).replaceFirst(sizePart, "")
        return url.substring(0, pathStart) + "/${scaleMode.code}/$width/$height" + rest
    }
}
