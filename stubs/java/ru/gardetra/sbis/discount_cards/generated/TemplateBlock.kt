// Stand-in for the native core's TemplateBlock record (binding ru.gardetra.sbis.discount_cards.generated).
package ru.gardetra.sbis.discount_cards.generated

/**
 * Блок шаблона дисконтной карты: подпись и значение.
 *
 * @property title подпись, null если нет.
 * @property value значение, null если нет.
 */
class TemplateBlock(
    var title: String?,
    var value: String?
)
