package androidx.databinding;

/**
 * The mapper the data-binding runtime looks up: the app's layouts through the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jalbevan.giaibai.DataBinderMapperImpl());
    }
}
