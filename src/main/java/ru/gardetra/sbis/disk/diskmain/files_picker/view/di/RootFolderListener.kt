package ru.gardetra.sbis.disk.diskmain.files_picker.view.di

import ru.gardetra.sbis.disk.diskmain.files_picker.view.PickerFilesTabFragment

/**
 * Нажатие на корневую папку раздела вкладки [componentLifecycleOwner]: возврат к списку разделов.
 */
internal class RootFolderListener(private val componentLifecycleOwner: PickerFilesTabFragment) : () -> Unit {

    override fun invoke() = componentLifecycleOwner.controller.onBackClicked()
}

/** Корневая папка раздела "Мои файлы". */
internal typealias MyDiskRootFolderListener = RootFolderListener

/** Корневая папка раздела "Файлы компании". */
internal typealias CompanyDiskRootFolderListener = RootFolderListener

/** Корневая папка буфера. */
internal typealias BufferComponentRootFolderListener = RootFolderListener
