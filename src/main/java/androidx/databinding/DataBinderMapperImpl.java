package androidx.databinding;

/**
 * The mapper DataBindingUtil loads (normally generated): the app module's mapper, which brings in
 * the other modules' mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.valralix.bsm.DataBinderMapperImpl());
  }
}
