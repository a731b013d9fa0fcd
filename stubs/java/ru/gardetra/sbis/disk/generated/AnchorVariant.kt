// Stand-in for the native core's binding (disk module): the anchor of a page, a search anchor or a file anchor.
package ru.gardetra.sbis.disk.generated

import ru.gardetra.sbis.attachments.generated.AttachAnchor

/** Вариант якоря: задано одно из полей. */
class AnchorVariant {
    var fieldSearchAnchor: SearchAnchor? = null
    var fieldAttachAnchor: AttachAnchor? = null

    override fun toString(): String = "AnchorVariant{search=$fieldSearchAnchor,attach=$fieldAttachAnchor}"
}
