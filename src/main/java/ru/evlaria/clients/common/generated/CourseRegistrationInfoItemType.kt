package ru.evlaria.clients.common.generated

/**
 * CourseRegistrationInfoItem decodes these from a parcel by ordinal, so reordering them changes
 * what parcelled data means.
 */
enum class CourseRegistrationInfoItemType {
    /** Имя физлица */
    NAME,
    /** Фамилия физлица */
    LASTNAME,
    /** Отчество физлица */
    PATRONYMIC,
    /** Укомплектование телефона */
    PHONE,
    /** Укомплектование email */
    EMAIL,
    /** Укомплектование города */
    CITY,
    /** Наименование компании */
    COMPANY,
    /** Укомплектование должности */
    POSITION,
    /** Неизвестный тип */
    UNKNOWN
}
