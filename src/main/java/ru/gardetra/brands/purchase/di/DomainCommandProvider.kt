/*
 * Bundles the purchase and certificate command providers so that a single injected value can hand
 * both to the purchase list module.
 */
package ru.gardetra.brands.purchase.di

import ru.obnera.domain.obnera_domain_certificate.CertificateCommandProvider
import ru.obnera.domain.obnera_domain_purchase.PurchaseCommandProvider

internal data class DomainCommandProvider(val purchaseCommandProvider: PurchaseCommandProvider,
                                   val certificateCommandProvider: CertificateCommandProvider)
