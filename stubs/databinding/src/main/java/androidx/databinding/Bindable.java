// Small stand-in for the AndroidX data-binding runtime, written for this project: only what the
// test suite's binding classes use.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a binding variable. Nothing reads it at run time here; it documents the variables. */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Bindable {
}
