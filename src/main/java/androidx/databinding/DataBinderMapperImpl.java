package androidx.databinding;

// The data binding runtime looks this class up by name (DataBindingUtil); it merges the app's mapper.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Registers the app module's generated mapper so its layouts resolve to these binding classes.
     */
    DataBinderMapperImpl() {
        addMapper(new com.valnero.a3dworldpanorama.DataBinderMapperImpl());
    }
}
