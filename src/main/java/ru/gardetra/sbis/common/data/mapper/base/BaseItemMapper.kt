package ru.gardetra.sbis.common.data.mapper.base

import ru.gardetra.sbis.common.data.model.base.BaseItem

/** Оборачивает данные в [BaseItem] заданного типа. */
fun <T> toBaseItem(type: Int, data: T): BaseItem<T> = BaseItem(type, data = data)

/** Оборачивает данные в [BaseItem] заданного типа и подтипа. */
fun <T> toBaseItem(type: Int, subType: Int, data: T): BaseItem<T> = BaseItem(type, subType, data)

/** Оборачивает данные в [BaseItem] с этим типом. */
@JvmName("toBaseItemOfType")
fun <T> Int.toBaseItem(data: T): BaseItem<T> = BaseItem(this, data = data)

/** Маппер элементов списков карточек, общий для модулей сотрудников. */
class BaseItemMapper
