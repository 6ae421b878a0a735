// Stand-in for androidx.databinding.DataBinderMapperImpl, the mapper that the data binding build step
// generates for the app (no such build step here): it merges the app's own mapper, found by package name.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("de.lorbevik.business.android.aldi_at_ahead");
    }
}
