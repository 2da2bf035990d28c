package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name; the data binding compiler writes it for
 * each app. It hands on to the app's own mapper, which lists its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.bramelor.tube.DataBinderMapperImpl());
  }
}
