package ru.gardetra.sbis.diskmobile.generated

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Has no instance methods. All operations are static members of the companion, and CppProxy only
 * holds and releases a handle.
 */
abstract class InternalApi {

    class CppProxy(private var nativeRef: Long) : InternalApi() {
        private val destroyed = AtomicBoolean(false)
        init {
            // Construction is meant only with a handle from native code.
            if (nativeRef.equals(0)) throw RuntimeException("nativeRef is zero")
        }

        fun finalize() {
            destroy()
        }

        /**
         * getAndSet makes the release idempotent: a second destroy() or a later finalize() does
         * nothing.
         */
        fun destroy() {
            val wasDestroyed = destroyed.getAndSet(true)
            if (!wasDestroyed) nativeDestroy(nativeRef)
        }
        private external fun nativeDestroy(nativeRef: Long)
    }

    companion object {

        /**
         * Получить путь к кешу
         */

        @JvmStatic external fun cachePath(): String?

        /**
         * Определить кодировку файла
         */

        @JvmStatic external fun detectFileCharset(filePath: UUID): CharSetList?

        /**
         * Разобрать файл с расширением URL
         */

        @JvmStatic external fun parseUrlFile(localFilePath: String): String?

        /**
         * Задать платформенный обработчик внешних файлов
         */

        @JvmStatic external fun setDeviceStorageHandler(dsh: DeviceStorageHandler?)

        /**
         * Задать платформенный обработчик фоновой загрузки файлов
         */

        @JvmStatic external fun setIosBackgroundHandler(h: IosBackgroundHandler?)

        /**
         * Задать платформенный конвертер uri в поток
         */

        @JvmStatic external fun setStreamResolver(ur: UriToStreamResolver?)

        /**
         * Добавить файл в кеш.
         *
         * @return путь до кеша
         */

        @JvmStatic external fun toCache(id: UUID, type: ContentType, path: String, fileName: String?): String
    }
}
