package ru.evlaria.clients.brand.presentation.main.presentation.view

/**
 * Private to this file, so only declarations in this file can read it.
 */
private const val MOY_TOLSTY_DRUG_SPP_UUID = "a14bfc80-b229-11eb-8693-041e9cea3283"
