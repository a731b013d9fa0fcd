// Stand-in for the native core's course records (binding ru.evlaria.clients.common.generated): the
// types that the course and purchase-carousel bindings hold.
package ru.evlaria.clients.common.generated

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID
import kotlinx.parcelize.Parcelize

/** Вид курса. */
enum class CourseKind { COURSE, EVENT }

/** Учёт посещений курса. */
enum class CourseAccountingMode { PERSONAL, GROUP }

/** Форма обучения. */
enum class CourseStudyMode { ONLINE, OFFLINE }

/** Вид элемента карусели покупок. */
enum class PurchaseCarouselType { COURSE, CERTIFICATE, ORDER }

/** Отбор курсов на карте: только [courseId], null - любые. */
class CourseMapFilter(var courseId: UUID?)

/** Поля записи на курс [items]. */
@Parcelize
class CourseRegistrationInfo(var items: ArrayList<CourseRegistrationInfoItem>) : Parcelable {

    /** Без полей. */
    constructor() : this(ArrayList())

    /** Чтение из Parcel в порядке записи. */
    constructor(parcel: Parcel) : this(ArrayList()) {
        parcel.readList(items, CourseRegistrationInfoItem::class.java.classLoader)
    }
}

/** Учебная группа курса [id] с названием [title]. */
@Parcelize
class StudyGroupDetails(var id: UUID, var title: String) : Parcelable

/** Учебная группа в модели курса. */
class CourseStudyGroup(var id: UUID, var title: String)

/** Учебная группа покупки в карусели. */
class StudyGroup(var id: UUID, var title: String)

/** Блок описания курса: заголовок и текст. */
class CourseBlock(var title: String, var text: String)

/** Позиция просмотра курса: номер блока [position]. */
class Cursor(var position: Int) {
    constructor() : this(0)
}
