package ru.gardetra.sbis.attachments.models;

/**
 * Mapper for this package. None of its layouts that the app inflates is a data-binding layout, so
 * it maps nothing: an empty merge of mappers.
 */
public class DataBinderMapperImpl extends androidx.databinding.MergedDataBinderMapper {
}
