package androidx.databinding;

/**
 * The app's mapper, read by DataBindingUtil: merges each module's mapper and the mappers they
 * depend on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Each module's mapper is added. A layout is bound by whichever mapper knows it.
   */
  DataBinderMapperImpl() {
    addMapper(new com.garrilix.lswifi.DataBinderMapperImpl());
    addMapper(new com.weldeza.home.DataBinderMapperImpl());
  }
}
