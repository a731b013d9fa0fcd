package ru.gardetra.sbis.attachments.decl.attachment_list.data

import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Каталог, в котором лежит вложение.
 *
 * @property catalogId идентификатор каталога
 */
@Parcelize
data class CatalogParams(val catalogId: UUID) : Parcelable
