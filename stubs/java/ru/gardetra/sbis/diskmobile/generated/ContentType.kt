// Stand-in for the native core's bindings (ru.gardetra.sbis.diskmobile.generated) that InternalApi
// names: the content type of a cached file and the platform handlers, which here only stand for the
// types, since the stand-in cache reads and writes the files itself.
package ru.gardetra.sbis.diskmobile.generated

/** Вид содержимого файла в кэше. */
enum class ContentType { ORIGINAL }

/** Список кодировок файла. */
abstract class CharSetList

/** Платформенный обработчик внешних файлов. */
abstract class DeviceStorageHandler

/** Платформенный обработчик фоновой загрузки. */
abstract class IosBackgroundHandler

/** Платформенный конвертер uri в поток. */
abstract class UriToStreamResolver {

    /** Поток содержимого по адресу [uri], null - его не открыть. */
    abstract fun openStream(uri: String): java.io.InputStream?
}
