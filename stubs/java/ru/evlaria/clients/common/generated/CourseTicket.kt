// Stand-in for the native core's CourseTicket record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/**
 * Билет на доступ к курсу.
 *
 * @property title название билета.
 * @property previewUrl ссылка на превью билета.
 */
class CourseTicket(
    var title: String,
    var previewUrl: String
)
