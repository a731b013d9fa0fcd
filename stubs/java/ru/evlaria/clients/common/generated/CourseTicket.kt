// Stand-in for the native core's CourseTicket record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Билет на доступ к курсу: название и ссылка на превью. */
class CourseTicket(var title: String, var previewUrl: String) {
    constructor() : this("", "")

    override fun toString(): String = "CourseTicket{title=$title,previewUrl=$previewUrl}"
}
