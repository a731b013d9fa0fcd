package ru.gardetra.sbis.auth_request_code.code.presentation

import android.widget.TextView

/** Подсказка пустого поля экрана кода. */
internal var TextView.placeholder: CharSequence?
    get() = hint
    set(value) {
        hint = value
    }
