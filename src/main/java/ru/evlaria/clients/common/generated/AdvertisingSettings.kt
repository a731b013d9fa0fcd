/*
 * Mutable holder of advertising appearance settings: title, text, an image with its image type, a
 * format, a background colour or gradient, and a link-view flag. Only toString is overridden, so
 * two instances compare by reference, not by content.
 */
package ru.evlaria.clients.common.generated

class AdvertisingSettings(
    var title: String?,
    var text: String?,
    var image: String?,
    var imageType: AdvertisingImageType,
    var formatType: AdvertisingFormatType,
    var backgroundColor: String?,
    var backgroundGradient: Gradient?,
    var isLinkView: Boolean
) {
    
    /**
     * The no-arg constructor leaves every text and background field null and uses the TOP image
     * type, the RECTANGLE format and isLinkView false.
     */
    constructor() : this(null, null, null, AdvertisingImageType.TOP, AdvertisingFormatType.RECTANGLE, null, null, false)
    
    override fun toString(): String {
        // Null fields are printed as the text "null" by the string templates.
        var out = "AdvertisingSettings{"
        out+="title=${title}"
        out+=",text=${text}"
        out+=",image=${image}"
        out+=",imageType=${imageType}"
        out+=",formatType=${formatType}"
        out+=",backgroundColor=${backgroundColor}"
        out+=",backgroundGradient=${backgroundGradient}"
        out+=",isLinkView=${isLinkView}"
        out+="}"
        return out
    }
}
