package androidx.databinding;

/**
 * Normally generated: DataBindingUtil creates this class with a direct `new`, so the app provides
 * it. It only chains the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only the app module's mapper is added here; the base-adapters mapper arrives through its
    // collectDependencies.
    addMapper(new com.eldavia.fontmaker.DataBinderMapperImpl());
  }
}
