// Stand-in for the generated androidx.databinding.DataBinderMapperImpl (written by the data
// binding compiler at app build; no artifact holds it). DataBindingUtil creates it; it joins the
// app's mapper, which in turn lists the libraries' mappers as its dependencies.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.garvetra.app_user.DataBinderMapperImpl());
    }
}
