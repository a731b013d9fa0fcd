package ru.gardetra.sbis.news

import ru.gardetra.sbis.news.databinding.NewsCardActionBlockItemBinding
import ru.gardetra.sbis.news.databinding.NewsCardContentItemBinding
import ru.gardetra.sbis.socnet_common.databinding.SocnetDataBinderMapper

/** Привязки элементов карточки новости: содержимое и блок действий. */
class DataBinderMapperImpl : SocnetDataBinderMapper(
    mapOf(
        R.layout.news_card_content_item to ::NewsCardContentItemBinding,
        R.layout.news_card_action_block_item to ::NewsCardActionBlockItemBinding
    )
)
