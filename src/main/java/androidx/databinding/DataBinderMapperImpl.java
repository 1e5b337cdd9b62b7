package androidx.databinding;

/**
 * The app's merged binding mapper, which DataBindingUtil loads by this name: it holds the mapper of
 * the app's own layouts (and, through it, the library adapters' mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.code.app.DataBinderMapperImpl());
    }
}
