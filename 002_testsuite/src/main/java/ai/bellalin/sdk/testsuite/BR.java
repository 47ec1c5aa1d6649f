/*
 * Integer ids that generated bindings use to name each layout variable when setting or notifying
 * it; each id must stay unique.
 */
package ai.bellalin.sdk.testsuite;

/**
 * Ids of the data-binding variables of this module's layouts. _all must stay 0: a LiveData change
 * reaches onFieldChange with field id 0, which the bindings read as "the whole value changed".
 */
public class BR {
  public static final int _all = 0;

  public static final int fragment = 1;

  public static final int userdatastatus = 2;

  public static final int userdatatitle = 3;

  public static final int userdatavalue = 4;

  public static final int viewModel = 5;
}
