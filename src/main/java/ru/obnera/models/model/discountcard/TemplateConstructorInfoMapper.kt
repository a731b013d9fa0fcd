package ru.obnera.models.model.discountcard

import ru.gardetra.sbis.design.utils.extentions.parseColor

/**
 * Параметры конструктора шаблона из модели ядра: пустые поля становятся пустыми строками и
 * заглушками, цвета разбираются из строк (нераспознанный - null), блоки идут по возрастанию номера.
 */
fun ru.gardetra.sbis.discount_cards.generated.TemplateConstructorInfo.map() = TemplateConstructorInfo(
    id = id ?: -1,
    name = name.orEmpty(),
    logo = logo?.map() ?: ImageUrl.stub(),
    stripImage = stripImage?.map() ?: ImageUrl.stub(),
    textColorString = textColor.orEmpty(),
    labelColorString = labelColor.orEmpty(),
    textColorInt = textColor.parseColor(),
    labelColorInt = labelColor.parseColor(),
    backgroundColorString = backgroundColor.orEmpty(),
    backgroundColorInt = backgroundColor.parseColor(),
    blocks = blocks.toSortedMap().values.mapTo(ArrayList()) { it.map() }
)

/** Ссылки на изображение из модели ядра. */
fun ru.gardetra.sbis.discount_cards.generated.ImageUrl.map() = ImageUrl(full = full.orEmpty(), thumb = thumb.orEmpty())
