package ru.gardetra.sbis.mvp.interactor

import android.content.Context

/**
 * Работа с файлами приложения в контексте [context].
 */
class FileInteractor(private val context: Context)
