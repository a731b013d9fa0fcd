package ru.gardetra.sbis.employee

import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.employees.generated.PersonCardController
import ru.gardetra.sbis.profile_service.controller.PersonCardControllerWrapper

/**
 * Обёртка контроллера карточек персон ядра [controller].
 */
internal class PersonCardControllerWrapperImpl(
    val controller: DependencyProvider<PersonCardController>
) : PersonCardControllerWrapper
