// Stand-in for the native core's DomainDescription record (binding ru.gardetra.sbis.desktop.working_domain.generated).
package ru.gardetra.sbis.desktop.working_domain.generated

/** Рабочий домен: адрес облака [url]. */
class DomainDescription {
    var url: String = ""

    override fun toString(): String = "DomainDescription{url=$url}"
}
