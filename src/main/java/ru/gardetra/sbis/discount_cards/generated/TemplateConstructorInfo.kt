/*
 * Holds a template's id, name, logo and strip image, three color strings and blocks keyed by Int,
 * all mutable, with a field-by-field toString.
 */
package ru.gardetra.sbis.discount_cards.generated

class TemplateConstructorInfo (
     var id: Long?,
     var name: String?,
     var logo: ImageUrl?,
     var stripImage: ImageUrl?,
     var textColor: String?,
     var labelColor: String?,
     var backgroundColor: String?,
     var blocks: HashMap<Int, TemplateBlock>
) {

    /**
     * Builds "TemplateConstructorInfo{id=…,name=…,…,blocks=…}" in declaration order; for a
     * no-argument instance it prints null for each nullable field and "{}" for blocks.
     */
    override fun toString(): String {
        val builder: StringBuilder = StringBuilder("TemplateConstructorInfo{")
        builder.append("id=").append(id)
        builder.append(",name=").append(name)
        builder.append(",logo=").append(logo)
        builder.append(",stripImage=").append(stripImage)
        builder.append(",textColor=").append(textColor)
        builder.append(",labelColor=").append(labelColor)
        builder.append(",backgroundColor=").append(backgroundColor)
        builder.append(",blocks=").append(blocks)
        builder.append("}")
        return builder.toString()
    }

    /**
     * Sets every nullable field to null but gives blocks a fresh empty HashMap, so blocks is never
     * null.
     */
    constructor() : this(null, null, null, null, null, null, null, HashMap<Int, TemplateBlock>())
}
