// Stand-in for the generated androidx.databinding.DataBindingComponent (normally written by the
// data binding compiler; no artifact holds it). The app has no @BindingAdapter, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
