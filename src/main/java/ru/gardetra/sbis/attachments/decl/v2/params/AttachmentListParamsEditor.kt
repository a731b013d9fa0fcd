package ru.gardetra.sbis.attachments.decl.v2.params

/**
 * Логика работы с параметрами
 * @param PARAMS тип параметров
 */
interface AttachmentListParamsEditor<PARAMS : AttachmentListParams> {

    /**
     * Обработчик навигации по папкам
     *
     * @param currentParams текущие параметры
     * @param newFolder параметры новой папки
     */
    fun onFolderChanged(currentParams: PARAMS, newFolder: AttachmentListFolder?): PARAMS
}
