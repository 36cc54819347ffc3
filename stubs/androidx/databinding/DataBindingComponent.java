// Stand-in for androidx.databinding:databinding-runtime's DataBindingComponent, which is not served.
// The app declares no binding adapters, so the component carries nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
