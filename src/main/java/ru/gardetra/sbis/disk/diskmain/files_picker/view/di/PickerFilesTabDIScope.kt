package ru.gardetra.sbis.disk.diskmain.files_picker.view.di

import javax.inject.Scope

/** Скоуп зависимостей вкладки "Файлы" окна выбора файлов. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PickerFilesTabDIScope
