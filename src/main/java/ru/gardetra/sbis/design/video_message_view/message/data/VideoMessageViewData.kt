package ru.gardetra.sbis.design.video_message_view.message.data

/**
 * Данные видеосообщения.
 *
 * @property previewUrl адрес кадра превью
 * @property durationSeconds длительность в секундах
 */
data class VideoMessageViewData(val previewUrl: String?, val durationSeconds: Int)
