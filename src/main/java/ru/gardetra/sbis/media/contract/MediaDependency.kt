package ru.gardetra.sbis.media.contract

import android.content.Context
import android.content.Intent
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.storage.contract.InternalStorageProvider

/**
 * Зависимости модуля медиа.
 */
interface MediaDependency {

    /** Внутреннее хранилище приложения: его файлы проигрываются без разрешения на чтение памяти. */
    val internalStorageProvider: InternalStorageProvider
}

/**
 * Проигрыватель видео: интент экрана просмотра видео.
 */
interface SbisTubeIntentFactory : Feature {

    /** Интент экрана, проигрывающего видео [uri] с заголовком [title]. */
    fun createSbisTubeIntent(context: Context, uri: String, title: String?): Intent
}
