package ru.gardetra.sbis.socnet_comment

import ru.gardetra.sbis.socnet_comment.databinding.SocnetCommentItemBinding
import ru.gardetra.sbis.socnet_comment.databinding.SocnetCommentListEmptyBinding
import ru.gardetra.sbis.socnet_common.databinding.SocnetDataBinderMapper

/** Привязки элементов списка комментариев: комментарий и заглушка пустого списка. */
class DataBinderMapperImpl : SocnetDataBinderMapper(
    mapOf(
        R.layout.socnet_comment_item to ::SocnetCommentItemBinding,
        R.layout.socnet_comment_list_empty to ::SocnetCommentListEmptyBinding
    )
)
