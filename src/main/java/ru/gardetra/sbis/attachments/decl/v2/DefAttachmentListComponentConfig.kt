package ru.gardetra.sbis.attachments.decl.v2

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.attachments.decl.AllowedActionResolver
import ru.gardetra.sbis.design.files_picker.decl.SbisPickedItem

/**
 * Реализация дефолтной конфигурации компонента вложений.
 *
 * @param allowedActionResolver объект контроля доступных операций
 * @property initialParams начальные параметры работы
 * @param onAttachedFilesCallback слушатель прикрепленных файлов
 */
@Parcelize
class DefAttachmentListComponentConfig @JvmOverloads constructor(val allowedActionResolver: AllowedActionResolver,
                                       val initialParams: DefAttachmentListParams = DefAttachmentListParams.EMPTY,
                                       val onAttachedFilesCallback: ((List<SbisPickedItem>) -> Unit)? = null):
    Parcelable
