package ru.gardetra.showcase.beautymasterdetails.di

import ru.gardetra.showcase.beautymasterdetails.contract.internal.host.BeautyMasterDetailsHostInteractor
import ru.gardetra.showcase.beautymasterdetails.domain.interactor.BeautyMasterDetailsHostInteractorImpl

/** Интерактор страницы специалиста над командами, полученными плагином. */
internal fun BeautyMasterDetailsHostComponent.createInteractor(): BeautyMasterDetailsHostInteractor =
    BeautyMasterDetailsHostInteractorImpl(
        queueDomainCommandProvider.wrapper,
        favoriteCompaniesCommandProvider.wrapper,
        imageCommandProvider.wrapper,
        cartCommandProvider.wrapper,
        companyCommandProvider.wrapper,
        loginInterface
    )
