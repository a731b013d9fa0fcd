package ru.gardetra.sbis.attachments.decl.v2.attacher

import java.util.UUID
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParams
import ru.gardetra.sbis.design.files_picker.decl.SbisPickedItem

/**
 * Сервис прикрепления файлов к списку вложений с параметрами [PARAMS].
 */
interface AttachService<PARAMS : AttachmentListParams> {

    /**
     * Прикрепить выбранные файлы [files] к списку [params]; изображения сжимаются, если
     * [compressImages].
     *
     * @return идентификаторы прикреплённых вложений
     */
    suspend fun attach(params: PARAMS, files: List<SbisPickedItem>, compressImages: Boolean): List<UUID>

    /**
     * Создать в списке [params] папку [folderName].
     *
     * @return идентификатор созданной папки
     */
    suspend fun createFolder(params: PARAMS, folderName: String): String
}
