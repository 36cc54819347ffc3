// Stand-in for the mapper that the data-binding compiler generates for the app module: it merges the
// app's own mapper and the host module's, which bring in the mappers of the modules they depend on.
// They are looked up by name, so a module whose binding classes are not in this build yet is left out.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String[] MODULE_MAPPERS = {
            "com.weltelio.server.ctssilver.DataBinderMapperImpl",
            "com.weltelio.server.ctssilver.host.DataBinderMapperImpl",
    };

    DataBinderMapperImpl() {
        for (String name : MODULE_MAPPERS) {
            try {
                addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                // the module is not in this build
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(name, e);
            }
        }
    }
}
