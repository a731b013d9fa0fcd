package ru.gardetra.sbis.toolbox_decl.linkopener

import java.io.Serializable
import ru.gardetra.sbis.toolbox_decl.linkopener.data.DocType

/**
 * Превью открываемой ссылки.
 *
 * @property docType тип документа, на который ведёт ссылка
 * @property docUuid идентификатор документа
 * @property title заголовок документа
 * @property href адрес ссылки
 * @property isIntentSource пришла ли ссылка из интента
 */
data class LinkPreview(
    val docType: DocType,
    val docUuid: String,
    val title: String,
    val href: String,
    val isIntentSource: Boolean
) : Serializable
