package ru.gardetra.sbis.design.list_utils.decoration.offset

/** Нижний отступ элемента [bottom], в пикселях. */
class BottomOffsetProvider(bottom: Int) : BaseOffsetProvider(bottom = bottom)
