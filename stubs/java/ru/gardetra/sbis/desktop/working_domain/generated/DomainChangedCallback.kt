// Stand-in for the native core's DomainChangedCallback (binding ru.gardetra.sbis.desktop.working_domain.generated).
package ru.gardetra.sbis.desktop.working_domain.generated

/** Рабочий домен сменился на [domain]. */
fun interface DomainChangedCallback {
    fun onEvent(domain: DomainDescription)
}
