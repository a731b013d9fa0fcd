// Stand-in for the native core's GoLinkParams record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Короткая ссылка, раскрытая в полную [url]. */
class GoLinkParams(var url: String) {
    constructor() : this("")

    override fun toString(): String = "GoLinkParams{url=$url}"
}
