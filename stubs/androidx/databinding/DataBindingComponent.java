// Stand-in replacement for the androidx.databinding runtime (not served here), written from the app's callers.
package androidx.databinding;

/** The app declares no binding adapters that need a component: nothing to provide. */
public interface DataBindingComponent {
}
