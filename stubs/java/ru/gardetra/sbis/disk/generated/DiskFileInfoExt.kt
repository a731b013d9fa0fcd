// Stand-in for the native core's binding (disk module): the full description of one disk file.
package ru.gardetra.sbis.disk.generated

import ru.gardetra.sbis.attachments.generated.FileInfoViewModel

/** Файл [file] с доступными действиями [actions]. */
class DiskFileInfoExt(val file: FileInfoViewModel, val actions: ru.gardetra.sbis.CXX.EnumFlags<DiskActionsFlags>)
