package ru.gardetra.sbis.news.push

import java.util.UUID

/**
 * Данные пуша о новости.
 *
 * @property newsUuid новость; null, если пуш не указывает новость.
 */
data class NewsContentCategory(val newsUuid: UUID?)
