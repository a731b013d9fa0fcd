/*
 * Holds the full details of one course as mutable fields and gives it value semantics. A
 * one-argument constructor fills every field except the id with an empty or default value. Equals
 * compares all twenty fields, hashCode mixes the same fields in the same order, and toString
 * prints each of them. Because equality and hash depend on mutable fields, an instance must not be
 * changed while it is a key in a hash-based set or map.
 */
package ru.evlaria.clients.common.generated

import java.util.UUID

/**
 * Курс по требованию (или обычный). Полная информация о курсе, приходящая в деталях курса
 */
class CourseModel(
    /** Идентификатор курса*/
    var id: UUID,
    /** Название курса */
    var title: String,
    /** Описание курса */
    var courseDescription: String?,
    /** Ссылка на изображение */
    var photoUrl: String,
    /** Ссылка на страницу курса */
    var courseUrl: String?,
    /** Идентификатор вида Автоматического зачисления, связанного с курсом */
    var sppUuid: UUID?,
    /** Локализация Автоматического зачисления */
    var sppTitle: String?,
    /** Подпись с количеством лекций */
    var numberOfLecturesCaption: String?,
    /** Количество лекций */
    var lectureCount: Long?,
    /** Вид элемента массива.*/
    var itemKind: CourseKind,
    /** Стоимость курса */
    var price: Int,
    /** Курсор пагинации */
    var cursor: Cursor,
    /** Учебные группы курса */
    var studyGroups: ArrayList<CourseStudyGroup>,
    /** Задачи курса */
    var blocks: ArrayList<CourseBlock>,
    /** Это поле содержит информацию о возможности записи на курс самостоятельно. Если значение null, то по курсу нельзя узнать возможность зачисления. */
    var canSignUpBySelf: Boolean?,
    /** Тип проведения обучения */
    var studyMode: CourseStudyMode,
    /** Основной цвет курса */
    var dominantColor: String,
    /** Тема основного цвета курса */
    var dominantTheme: String,
    /** Дополнительный цвет курса */
    var complementaryColor: String,
    /** Тема дополнительного цвета курса */
    var complementaryTheme: String
){
    /**
     * Builds a placeholder from just the id: strings become empty, nullable fields become null,
     * price is 0, itemKind is COURSE, studyMode is ONLINE and cursor is a fresh Cursor(). Each
     * call gets its own new empty lists, so placeholders never share list instances.
     */
    constructor(
        id: UUID
    ) : this(
        id,
        "",
        null,
        "",
        null,
        null,
        null,
        null,
        null,
        CourseKind.COURSE ,
        0,
        Cursor(),
        arrayListOf(),
        arrayListOf(),
        null,
        CourseStudyMode.ONLINE,
        "",
        "",
        "",
        "",
    )

    /**
     * Two models are equal only when the other object is a CourseModel and every field matches.
     * Nullable fields match when both are null, and the lists match when they hold equal elements
     * in the same order.
     */
    override fun equals(other: Any?): Boolean {
        return (other is CourseModel) &&
                id == other.id &&
                title == other.title &&
                courseDescription == other.courseDescription &&
                photoUrl == other.photoUrl &&
                courseUrl == other.courseUrl &&
                sppUuid == other.sppUuid &&
                sppTitle == other.sppTitle &&
                numberOfLecturesCaption == other.numberOfLecturesCaption &&
                lectureCount == other.lectureCount &&
                itemKind == other.itemKind &&
                price == other.price &&
                cursor == other.cursor &&
                studyGroups == other.studyGroups &&
                blocks == other.blocks &&
                canSignUpBySelf == other.canSignUpBySelf &&
                studyMode == other.studyMode &&
                dominantColor == other.dominantColor &&
                dominantTheme == other.dominantTheme &&
                complementaryColor == other.complementaryColor &&
                complementaryTheme == other.complementaryTheme
    }

    /**
     * Combines the same fields that equals uses, so equal models give equal hashes. Each step
     * multiplies the running value by 31 and adds the next field's hash, with null counting as 0.
     */
    override fun hashCode(): Int {
        // Starts from a fixed seed of 527 plus the id's hash; Int arithmetic wraps on overflow, so
        // large values never throw.
        var result = 527 + id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + (courseDescription?.hashCode() ?: 0)
        result = 31 * result + photoUrl.hashCode()
        result = 31 * result + (courseUrl?.hashCode() ?: 0)
        result = 31 * result + (sppUuid?.hashCode() ?: 0)
        result = 31 * result + (sppTitle?.hashCode() ?: 0)
        result = 31 * result + (numberOfLecturesCaption?.hashCode() ?: 0)
        result = 31 * result + (lectureCount?.hashCode() ?: 0)
        result = 31 * result + itemKind.hashCode()
        // Price is added as its own Int value; for example, a running value of 2 and a price of
        // 100 gives 31 * 2 + 100 = 162.
        result = 31 * result + price
        result = 31 * result + cursor.hashCode()
        result = 31 * result + studyGroups.hashCode()
        result = 31 * result + blocks.hashCode()
        result = 31 * result + (canSignUpBySelf?.hashCode() ?: 0)
        result = 31 * result + studyMode.hashCode()
        result = 31 * result + dominantColor.hashCode()
        result = 31 * result + dominantTheme.hashCode()
        result = 31 * result + complementaryColor.hashCode()
        result = 31 * result + complementaryTheme.hashCode()
        return result
    }

    /**
     * Lists every field in declaration order; null values print as null, and the lists and cursor
     * print through their own toString.
     */
    override fun toString(): String {
        return "CourseModel{id=$id" +
                ",title=$title" +
                ",courseDescription=$courseDescription" +
                ",photoUrl=$photoUrl" +
                ",courseUrl=$courseUrl" +
                ",sppUuid=$sppUuid" +
                ",sppTitle=$sppTitle" +
                ",numberOfLecturesCaption=$numberOfLecturesCaption" +
                ",lectureCount=$lectureCount" +
                ",itemKind=$itemKind" +
                ",price=$price" +
                ",cursor=$cursor" +
                ",studyGroups=$studyGroups" +
                ",blocks=$blocks" +
                ",canSignUpBySelf=$canSignUpBySelf" +
                ",studyMode=$studyMode" +
                ",dominantColor=$dominantColor" +
                ",dominantTheme=$dominantTheme" +
                ",complementaryColor=$complementaryColor" +
                ",complementaryTheme=$complementaryTheme}"
    }
}
