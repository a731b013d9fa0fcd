package ru.gardetra.sbis.attachments.decl.attachment_list.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Фильтр, применённый пользователем к списку вложений (передаётся в параметрах списка).
 */
@Parcelize
class AppliedFilterParams : Parcelable
