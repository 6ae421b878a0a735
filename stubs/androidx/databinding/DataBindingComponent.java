// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served); the app's
// binding adapters are all static, so the generated interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
