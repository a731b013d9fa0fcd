// Stand-in for the native core's binding (disk module): where a file found by search lies.
package ru.gardetra.sbis.disk.generated

/**
 * Папка найденного файла.
 *
 * @property folderName имя папки (или корня)
 * @property rootCloudId облако корня
 * @property folderId ИД папки, null — файл лежит в корне
 */
data class FileParentInfoViewModel(val folderName: String, val rootCloudId: String, val folderId: String?)
