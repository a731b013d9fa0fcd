package ru.gardetra.sbis.attachments.decl.v2.params

import android.os.Parcelable
import java.util.UUID

/**
 * Обобщенные параметры для создания списка вложении
 */
interface AttachmentListParams : Parcelable {

    /**
     * Текущая папка в которой находится список / null == корень объекта
     */
    val folder: AttachmentListFolder?

    /**
     * Адрес метода для обработки папок и файлов
     */
    val blObjectName: String

    /**
     * UUID существующей сущности из хранилища
     */
    val entityId: UUID

    /**
     * Корневая папка из которой был открыт текущий уровень списка вложений
     */
    val appliedRootFolder: AppliedRootFolder?
}
