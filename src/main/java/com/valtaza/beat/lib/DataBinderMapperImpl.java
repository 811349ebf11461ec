/*
 * Maps layout resource ids and root-view tags to the generated binding classes for two layouts,
 * activity_beat_def_train and dialog_beat_train_ret. getDataBinder first turns a layout id into a
 * small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's tag against
 * the one string expected for that layout before it builds the binding. getLayoutId goes the other
 * way, from a tag string to a layout id. collectDependencies returns the mappers of three other
 * modules so their layouts can be resolved as well.
 */
package com.valtaza.beat.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jjzsbk.fulls.R;
import com.valtaza.beat.lib.databinding.ActivityBeatDefTrainBindingImpl;
import com.valtaza.beat.lib.databinding.DialogBeatTrainRetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBEATDEFTRAIN = 1;

  private static final int LAYOUT_DIALOGBEATTRAINRET = 2;

  /**
   * The local constants start at 1, so the 0 that SparseIntArray.get returns for an unknown layout
   * id can stand for no match.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_beat_def_train, LAYOUT_ACTIVITYBEATDEFTRAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_beat_train_ret, LAYOUT_DIALOGBEATTRAINRET);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0, skips the whole block and ends at the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view must carry a tag. Each case accepts only the one tag string for its layout
      // and throws for any other value.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBEATDEFTRAIN: {
          if ("layout/activity_beat_def_train_0".equals(tag)) {
            return new ActivityBeatDefTrainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_beat_def_train is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBEATTRAINRET: {
          if ("layout/dialog_beat_train_ret_0".equals(tag)) {
            return new DialogBeatTrainRetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_beat_train_ret is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is checked. For the layouts known here, the method throws when
    // that tag is missing and otherwise returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag falls back to 0, the same value used for no layout.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id gives the null that SparseArray.get returns for a
    // missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valtaza.common.res.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding-variable ids to names. The catch-all entry 0 is the only one.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * This is the reverse of the tag checks in getDataBinder. Each key must match those tag strings
   * exactly to resolve to its layout id.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/activity_beat_def_train_0", R.layout.activity_beat_def_train);
      sKeys.put("layout/dialog_beat_train_ret_0", R.layout.dialog_beat_train_ret);
    }
  }
}
