package ru.gardetra.showcase.appcommon.helper

import android.graphics.Color
import android.view.View

/** Знак "открыто сейчас" ([isOpen], зелёный) или "закрыто" (красный). */
fun View.setCompanyOpenStatusIcon(isOpen: Boolean) {
    setBackgroundColor(if (isOpen) Color.rgb(0x2E, 0x9E, 0x44) else Color.rgb(0xD3, 0x2F, 0x2F))
}
