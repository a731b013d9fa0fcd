package ru.gardetra.sbis.swipeablelayout

/** Holder списка, элемент которого смахивается. */
interface SwipeableHolderInterface {

    /** Смахиваемый элемент. */
    val swipeableLayout: SwipeableLayout
}
