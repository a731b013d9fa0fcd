package ru.gardetra.showcase.company_details_about.contract.internal

import io.reactivex.Observable
import java.util.UUID
import ru.obnera.models.model.Image

/**
 * Данные экрана "О компании".
 */
interface CompanyDetailsAboutInteractor {

    /** Фотографии галереи компании [companyUuid]. */
    fun getGalleryImages(companyUuid: UUID): Observable<List<Image>>
}
