package ru.gardetra.sbis.attachments.ui.v2.pattern

import ru.gardetra.sbis.list.view.item.Item

/**
 * Маппер модели вложения [MODEL] в элемент списка с вью-моделью [VM].
 */
fun interface AttachmentVMMapper<in MODEL, out VM> {

    /** Элемент списка для [model]. */
    fun map(model: MODEL): Item<out VM & Any, *>
}
