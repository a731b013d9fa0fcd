package androidx.databinding;

/**
 * The app's entry mapper, which DataBindingUtil looks up: it merges the mappers of the modules whose
 * data-binding layouts the app inflates, with the mappers they depend on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ru.gardetra.sbis.disk.DataBinderMapperImpl());
  }
}
