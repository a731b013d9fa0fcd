// Stand-in for the native core's ContentStorageApi and InternalApi (binding
// ru.gardetra.sbis.diskmobile.generated): their external statics, answered by LocalContentStorageApi.
package ru.gardetra.sbis.diskmobile.generated

import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Кэш содержимого ядра. */
@Implements(ContentStorageApi::class)
class ShadowContentStorageApi {

    companion object {

        /** @SelfDocumented */
        @JvmStatic
        @Implementation
        fun instance(): ContentStorageApi = LocalContentStorageApi.INSTANCE
    }
}

/** Служебные функции кэша содержимого. */
@Implements(InternalApi::class)
class ShadowInternalApi {

    companion object {

        /** @SelfDocumented */
        @JvmStatic
        @Implementation
        fun cachePath(): String? = LocalContentStorageApi.INSTANCE.cacheDir.path

        /** @SelfDocumented */
        @JvmStatic
        @Implementation
        fun parseUrlFile(localFilePath: String): String? = LocalContentStorageApi.INSTANCE.parseUrlFile(localFilePath)

        /** Конвертер uri в поток получает загрузчик файлов. */
        @JvmStatic
        @Implementation
        fun setStreamResolver(ur: UriToStreamResolver?) {
            FileLoaderApi.streamResolver = ur
        }

        /** @SelfDocumented */
        @JvmStatic
        @Implementation
        fun toCache(id: UUID, type: ContentType, path: String, fileName: String?): String =
            LocalContentStorageApi.INSTANCE.toCache(id, path, fileName)
    }
}
