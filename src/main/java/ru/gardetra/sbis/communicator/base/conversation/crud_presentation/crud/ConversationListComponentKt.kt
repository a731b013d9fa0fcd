/*
 * Message paging sizes: pages of 30, a list of three pages (90), and a reserve of half a page
 * (15).
 */
@file:JvmName("ConversationListComponentKt")

package ru.gardetra.sbis.communicator.base.conversation.crud_presentation.crud

const val MESSAGE_COLLECTION_PAGE_SIZE = 30
const val MESSAGE_COLLECTION_LIST_SIZE = MESSAGE_COLLECTION_PAGE_SIZE * 3
const val ITEMS_PAGINATION_RESERVE_COUNT = MESSAGE_COLLECTION_PAGE_SIZE / 2
