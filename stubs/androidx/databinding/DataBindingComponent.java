// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler writes
// per app and no served artifact holds. The app declares no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
