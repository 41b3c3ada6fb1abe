package androidx.databinding;

/**
 * Stand-in for the root mapper that the data-binding compiler writes for the app (part of the
 * data-binding runtime stand-in): it merges the generated mappers of the app's modules that have
 * binding layouts, each found by its package.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.garvefen.message");
        addMapper("com.garvefen.result");
        addMapper("com.garvefen.devicemanager");
    }
}
