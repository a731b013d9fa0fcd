package ru.gardetra.sbis.design.profile;

/**
 * Binding-lookup mapper of the ru.gardetra.sbis.design.profile module: none of its layouts in this tree binds data,
 * so it maps no layout and answers with the lookups of the base adapters.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
