// Stand-in for the androidx data binding runtime (not served by any registry here): DataBindingComponent.
package androidx.databinding;

/** Only used as a type; no binding adapters are supplied through it. */
public interface DataBindingComponent {
}
