// Small stand-in for the AndroidX data-binding runtime, written for this project: only what the
// test suite's binding classes use.
package androidx.databinding;

/**
 * Carries instance binding adapters. The test suite has none, so this is empty and the default
 * component is null.
 */
public interface DataBindingComponent {
}
