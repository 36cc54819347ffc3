// Stand-in for the mapper that the data-binding compiler generates for the app module: it merges the
// app's own mapper and the host module's, which bring in the mappers of the modules they depend on.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.weltelio.server.ctssilver.DataBinderMapperImpl());
        addMapper(new com.weltelio.server.ctssilver.host.DataBinderMapperImpl());
    }
}
