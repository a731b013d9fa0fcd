package ru.gardetra.showcase.company_details_about.domain

import io.reactivex.Observable
import java.util.UUID
import ru.evlaria.review.domain.command.ReviewCommandWrapper
import ru.gardetra.sbis.menu_domain.command.MenuCommandWrapper
import ru.gardetra.showcase.company_details_about.contract.internal.CompanyDetailsAboutInteractor
import ru.obnera.domain.image.command.ImageCommandWrapper
import ru.obnera.domain.utils.command.UtilsCommandWrapper
import ru.obnera.models.model.Image

/**
 * Данные экрана "О компании" из доменных команд: галерея компании - папка изображений с её UUID.
 * Команды утилит, меню и отзывов виджеты берут сами из [DomainCommandProvider][ru.gardetra.showcase.company_details_about.di.DomainCommandProvider].
 */
internal class CompanyDetailsAboutInteractorImpl(
    utilsCommandWrapper: UtilsCommandWrapper,
    menuCommandWrapper: MenuCommandWrapper,
    reviewCommandWrapper: ReviewCommandWrapper,
    private val galleryCommandWrapper: ImageCommandWrapper
) : CompanyDetailsAboutInteractor {

    override fun getGalleryImages(companyUuid: UUID): Observable<List<Image>> =
        galleryCommandWrapper.getImagesWithRefreshed(companyUuid.toString()).map { it.first }
}
