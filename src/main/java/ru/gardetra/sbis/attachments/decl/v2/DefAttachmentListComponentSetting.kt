package ru.gardetra.sbis.attachments.decl.v2

/**
 * Прикладная часть стандартного компонента списка вложений.
 *
 * @property stubFactory содержимое заглушек списка
 */
class DefAttachmentListComponentSetting(
    val stubFactory: AttachmentListStubFactory<DefAttachmentListParams>
)
