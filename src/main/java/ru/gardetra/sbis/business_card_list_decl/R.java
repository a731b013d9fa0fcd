package ru.gardetra.sbis.business_card_list_decl;

/**
 * Resources.
 */
public final class R {
    private R() { }
}
