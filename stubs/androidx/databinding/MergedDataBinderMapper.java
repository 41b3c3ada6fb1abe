package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Part of the data-binding runtime stand-in (databinding-runtime is served by no registry here):
 * asks several modules' mappers in turn, each added once together with its dependencies.
 */
class MergedDataBinderMapper {
    private final List<DataBinderMapper> mMappers = new ArrayList<>();
    private final Set<Class<?>> mAdded = new HashSet<>();

    void addMapper(DataBinderMapper mapper) {
        if (mAdded.add(mapper.getClass())) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    /**
     * Adds the generated mapper of the module with this package, when the module's bindings are in
     * the build (a module without its mapper class has no bindings to map).
     */
    void addMapper(String modulePackage) {
        Class<?> mapperClass;
        try {
            mapperClass = Class.forName(modulePackage + ".DataBinderMapperImpl");
        } catch (ClassNotFoundException absent) {
            return;
        }
        try {
            addMapper((DataBinderMapper) mapperClass.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + mapperClass.getName(), e);
        }
    }

    /** The first module mapper's binding of the view, or null when no module has the layout. */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
