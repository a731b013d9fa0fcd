package ru.gardetra.sbis.design.utils.extentions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

/** Drawable из ресурса [drawableRes] (векторные и селекторы тоже); null, если его нет. */
fun Context.getDrawableFrom(@DrawableRes drawableRes: Int): Drawable? =
    AppCompatResources.getDrawable(this, drawableRes)
