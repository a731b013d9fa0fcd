package ru.gardetra.sbis.queue_list_decl.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Тип очереди: к сотруднику (мастеру) или к ресурсу (кабинет, оборудование).
 */
@Parcelize
enum class QueueType : Parcelable {
    EMPLOYEE,
    RESOURCE
}
