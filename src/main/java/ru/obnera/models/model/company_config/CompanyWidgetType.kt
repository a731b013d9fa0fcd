package ru.obnera.models.model.company_config

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a widget type can travel in a Bundle; renaming a constant can break restoring a
 * value written before the rename.
 */
@Parcelize
enum class CompanyWidgetType : Parcelable {
    ABOUT, // о компании
    MENU, // меню
    BIG_BUTTONS, // большие кнопки
    NEWS, // новости
    GALLERY, // галерея
    CERTIFICATES, // сертификаты
    CATALOG_SLIDER, // слайдер каталогов
    DISCOUNT_CARD_REFERRAL, // реферальная программа дисконтной карты
    QUEUES, // очереди
    ADVERTISING, // виджет для рекламы
    PROMOCODES, // промокоды
    USER_AGREEMENT, // пользовательское соглашение

    MENU_CHIPS, // меню для фильтрации категорий
    REVIEWS, // отзывы клиентов
    MENU_COMPILATION, // подборки в меню
    MENU_EMPTY_RESULT, // меню при отсутствии результатов
    MENU_CHIPS_EMPTY, // меню фильтрации категорий при отсутствии результатов
    ;
}

/** Тип виджета из записи ядра. */
fun ru.evlaria.clients.common.generated.CompanyWidgetType.map(): CompanyWidgetType = CompanyWidgetType.valueOf(name)
