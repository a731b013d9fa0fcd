package ru.evlaria.user_payment.decl

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента оплаты.
 */
interface PaymentFragmentProvider : Feature
