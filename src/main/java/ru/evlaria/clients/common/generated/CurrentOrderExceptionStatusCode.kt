package ru.evlaria.clients.common.generated

/**
 * Reasons an operation on the current order can fail; OTHER_ERROR covers anything the remaining
 * constants do not name. Reordering or renaming constants changes their ordinal and name, so any
 * code that maps these values by position or by name would start reading them differently.
 */
enum class CurrentOrderExceptionStatusCode {
    /** Другая ошибка */
    OTHER_ERROR,

    /** Онлайн заказы для компании отключены */
    ONLINE_BOOKING_IS_DISABLED_ERROR,

    /** Не указан номер телефона в токе авторизации */
    NO_PHONE_NUMBER,

    /** Не найдены параметры онлайн заказов для компании */
    NO_SETTINGS,

    /** Расходятся потоки оформления */
    FLOW_TYPE_MISSMATCH,

    /** Отсутствует информация о доставке по выбранному адресу */
    NO_DELIVERY_PRICE,

    /** Не удалось начать процедуру оформления заказа */
    ORDER_FLOW_IS_NOT_INITIALIZED,

    /** Не удалось пересчитать заказ */
    RECALC_FAILED,

    /** Не удалось оформить заказ */
    ORDER_CREATION_FAILED,

    /** Нет текущего заказа */
    NO_CURRENT_ORDER,

    /** Не удалось активировать сертификат */
    APPLY_CERTIFICATE_FAILED,

    /** Не авторизован пользователь */
    NO_AUTHORIZED_USER,

    /** Технические неполадки */
    SERVICE_UNAVALIABLE,

    /** Корзина пуста */
    EMPTY_CART,

    /** Заказ содержит алкогольную номенклатуру */
    ALCOHOL_RESTRICTED,

    /** Заказ содержит комплекты и обычную номенклатуру */
    NEED_SPLIT_NOMENCLATURES,

    /** Включен режим красной кнопки */
    RED_BUTTON_MODE_ACTIVE,

    /** Заказ не рассчитан */
    ORDER_IS_NOT_CALCULATED,

    /** Не удалось применить бонусы */
    APPLY_BONUSES_FAILED,

    /** Не удалось применить промокод */
    APPLY_PROMOCODE_FAILED,

    /** Не удалось отменить промокод */
    REMOVE_PROMOCODE_FAILED,

    /** Не удалось сохранить заказ по которому произошла оплата */
    SAVE_PAID_ORDER_FAILED,

    /** Не удалось расчитать расстояние до адреса доставки */
    CALCULATE_DESTINATION_FAILED,

    /** В адресе достаки отсутствуют координаты */
    NO_COORDINATES_IN_DELIVERY_ADDRESS,

    /** Сертификат конфликтует со скидкой */
    CERTIFICATE_CONFLICTS_DISCOUNT,

    /** Не удалось добавить в корзину подарок */
    APPLY_GIFT_FAILED

}
