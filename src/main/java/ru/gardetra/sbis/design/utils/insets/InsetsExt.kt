package ru.gardetra.sbis.design.utils.insets

import android.view.View

/** Верхний отступ view растёт на высоту системных панелей. */
fun View.addTopPaddingByInsets() = DefaultViewInsetDelegateImpl().initInsetListener(
    DefaultViewInsetDelegateParams(viewsToAddInset = listOf(ViewToAddInset(this, listOf(IndentType.PADDING to Position.TOP))))
)
