/*
 * Tells the data-binding runtime which binding class to build for a layout id. Each match first
 * checks the view's tag, then wraps the view in that binding. A layout id that none of the three
 * layouts match gives null.
 */
package ai.bellalin.sdk.testsuite;

import ai.bellalin.sdk.testsuite.databinding.FragmentUserDataBindingImpl;
import ai.bellalin.sdk.testsuite.databinding.UserdataItemExpandedViewBindingImpl;
import ai.bellalin.sdk.testsuite.databinding.UserdataItemViewBindingImpl;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Creates the binding of this module's three data-binding layouts. The root of each must carry the
 * tag "layout/NAME_0"; R.layout ids are not constants here, so they are compared one by one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (layoutId == R.layout.fragment_user_data) {
      checkTag(tag, "fragment_user_data");
      return new FragmentUserDataBindingImpl(component, view);
    }
    if (layoutId == R.layout.userdata_item_view) {
      checkTag(tag, "userdata_item_view");
      return new UserdataItemViewBindingImpl(component, view);
    }
    if (layoutId == R.layout.userdata_item_expanded_view) {
      checkTag(tag, "userdata_item_expanded_view");
      return new UserdataItemExpandedViewBindingImpl(component, view);
    }
    return null;
  }

  /**
   * For "userdata_item_view" only the tag "layout/userdata_item_view_0" passes; a null or any
   * other tag throws, naming what was received.
   */
  private static void checkTag(Object tag, String layout) {
    if (!("layout/" + layout + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + layout + " is invalid. Received: " + tag);
    }
  }
}
