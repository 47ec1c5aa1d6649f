/*
 * Forwards each view-to-binding look-up unchanged to the other mapper, which picks the binding
 * class for layoutId.
 */
package androidx.databinding;

import android.view.View;

/**
 * The app-wide mapper that DataBindingUtil looks up by this name. The test suite is the only
 * module with data-binding layouts, so it hands every look-up to the test suite's mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created once per instance and reused for every call.
   */
  private final DataBinderMapper testSuite = new ai.bellalin.sdk.testsuite.DataBinderMapperImpl();

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return testSuite.getDataBinder(component, view, layoutId);
  }
}
