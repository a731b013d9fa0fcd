// Stand-in for the native core's CacheInfo record (binding ru.gardetra.sbis.diskmobile.generated): a
// file of the content cache.
package ru.gardetra.sbis.diskmobile.generated

import java.util.UUID

/** Файл [id] в кэше содержимого; [pathOriginal] — путь к оригиналу. */
class CacheInfo(val id: UUID, val pathOriginal: String)
