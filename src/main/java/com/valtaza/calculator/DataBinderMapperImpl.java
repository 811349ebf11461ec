/*
 * Maps this module's layout resource ids and view tags to their data binding classes, so androidx
 * data binding can build the right binding object for an inflated view. A static SparseIntArray
 * turns each of the 25 R.layout ids into a local number from 1 to 25. getDataBinder switches on
 * that number, checks the root view's tag against the expected "layout/<name>_0" string and
 * constructs the matching *BindingImpl. getLayoutId goes the other way, from a tag string to an
 * R.layout id, using a HashMap filled through LayoutMapFiller. collectDependencies lists the
 * mappers of three other modules, and the BR id table holds a single "_all" entry.
 */
package com.valtaza.calculator;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jjzsbk.fulls.R;
import com.valtaza.calculator.databinding.ActivityCalGeneralBindingImpl;
import com.valtaza.calculator.databinding.ActivityCalMortgageBindingImpl;
import com.valtaza.calculator.databinding.ActivityCalTitleFragmentBindingImpl;
import com.valtaza.calculator.databinding.ActivityCiCalBindingImpl;
import com.valtaza.calculator.databinding.ActivityCiDetailBindingImpl;
import com.valtaza.calculator.databinding.ActivityMortResultBindingImpl;
import com.valtaza.calculator.databinding.ActivityTaxMainBindingImpl;
import com.valtaza.calculator.databinding.FragmentCalGeneralBindingImpl;
import com.valtaza.calculator.databinding.FragmentCalGeneralNightBindingImpl;
import com.valtaza.calculator.databinding.FragmentMortCommercialBindingImpl;
import com.valtaza.calculator.databinding.FragmentMortFundBindingImpl;
import com.valtaza.calculator.databinding.FragmentMortGroupBindingImpl;
import com.valtaza.calculator.databinding.FragmentMortResultBindingImpl;
import com.valtaza.calculator.databinding.FragmentTaxCalBindingImpl;
import com.valtaza.calculator.databinding.FragmentTaxCalRetBindingImpl;
import com.valtaza.calculator.databinding.FragmentTaxCustomWageBindingImpl;
import com.valtaza.calculator.databinding.FragmentTaxDeductionBindingImpl;
import com.valtaza.calculator.databinding.FragmentTaxOtherBindingImpl;
import com.valtaza.calculator.databinding.FragmentTaxOtherRetBindingImpl;
import com.valtaza.calculator.databinding.FragmentTaxSelCityBindingImpl;
import com.valtaza.calculator.databinding.FragmentTaxSpecDescBindingImpl;
import com.valtaza.calculator.databinding.FragmentUnitConvertBindingImpl;
import com.valtaza.calculator.databinding.ItemTaxDeductionBindingImpl;
import com.valtaza.calculator.databinding.ItemTaxPickItemBindingImpl;
import com.valtaza.calculator.databinding.ItemUnitConvertBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as this module's mapper for androidx data binding. All lookup state is static and set up in
 * static initializers, so instances carry nothing of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because 0 is what the SparseIntArray lookup yields for a layout it
   * does not hold. Beyond that they only need to be distinct, since they serve just as switch
   * labels.
   */
  private static final int LAYOUT_ACTIVITYCALGENERAL = 1;

  private static final int LAYOUT_ACTIVITYCALMORTGAGE = 2;

  private static final int LAYOUT_ACTIVITYCALTITLEFRAGMENT = 3;

  private static final int LAYOUT_ACTIVITYCICAL = 4;

  private static final int LAYOUT_ACTIVITYCIDETAIL = 5;

  private static final int LAYOUT_ACTIVITYMORTRESULT = 6;

  private static final int LAYOUT_ACTIVITYTAXMAIN = 7;

  private static final int LAYOUT_FRAGMENTCALGENERAL = 8;

  private static final int LAYOUT_FRAGMENTCALGENERALNIGHT = 9;

  private static final int LAYOUT_FRAGMENTMORTCOMMERCIAL = 10;

  private static final int LAYOUT_FRAGMENTMORTFUND = 11;

  private static final int LAYOUT_FRAGMENTMORTGROUP = 12;

  private static final int LAYOUT_FRAGMENTMORTRESULT = 13;

  private static final int LAYOUT_FRAGMENTTAXCAL = 14;

  private static final int LAYOUT_FRAGMENTTAXCALRET = 15;

  private static final int LAYOUT_FRAGMENTTAXCUSTOMWAGE = 16;

  private static final int LAYOUT_FRAGMENTTAXDEDUCTION = 17;

  private static final int LAYOUT_FRAGMENTTAXOTHER = 18;

  private static final int LAYOUT_FRAGMENTTAXOTHERRET = 19;

  private static final int LAYOUT_FRAGMENTTAXSELCITY = 20;

  private static final int LAYOUT_FRAGMENTTAXSPECDESC = 21;

  private static final int LAYOUT_FRAGMENTUNITCONVERT = 22;

  private static final int LAYOUT_ITEMTAXDEDUCTION = 23;

  private static final int LAYOUT_ITEMTAXPICKITEM = 24;

  private static final int LAYOUT_ITEMUNITCONVERT = 25;

  /**
   * Keyed by R.layout id, valued by the local number. SparseIntArray.get returns 0 for an absent
   * key, which getDataBinder reads as "not one of this module's layouts".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Each of the 25 layouts gets one entry here. A layout left out of this block is never bound
    // by getDataBinder, even if it has a case in the switch and a tag in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cal_general, LAYOUT_ACTIVITYCALGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cal_mortgage, LAYOUT_ACTIVITYCALMORTGAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cal_title_fragment, LAYOUT_ACTIVITYCALTITLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ci_cal, LAYOUT_ACTIVITYCICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ci_detail, LAYOUT_ACTIVITYCIDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_mort_result, LAYOUT_ACTIVITYMORTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tax_main, LAYOUT_ACTIVITYTAXMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cal_general, LAYOUT_FRAGMENTCALGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cal_general_night, LAYOUT_FRAGMENTCALGENERALNIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mort_commercial, LAYOUT_FRAGMENTMORTCOMMERCIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mort_fund, LAYOUT_FRAGMENTMORTFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mort_group, LAYOUT_FRAGMENTMORTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mort_result, LAYOUT_FRAGMENTMORTRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tax_cal, LAYOUT_FRAGMENTTAXCAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tax_cal_ret, LAYOUT_FRAGMENTTAXCALRET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tax_custom_wage, LAYOUT_FRAGMENTTAXCUSTOMWAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tax_deduction, LAYOUT_FRAGMENTTAXDEDUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tax_other, LAYOUT_FRAGMENTTAXOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tax_other_ret, LAYOUT_FRAGMENTTAXOTHERRET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tax_sel_city, LAYOUT_FRAGMENTTAXSELCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tax_spec_desc, LAYOUT_FRAGMENTTAXSPECDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_unit_convert, LAYOUT_FRAGMENTUNITCONVERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tax_deduction, LAYOUT_ITEMTAXDEDUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tax_pick_item, LAYOUT_ITEMTAXPICKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unit_convert, LAYOUT_ITEMUNITCONVERT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added below. Each belongs to another module, so layouts
    // this class does not list are left to them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.valtaza.common.res.DataBinderMapperImpl());
    result.add(new stark.common.basic.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id other than 0, because 0 is the only key InnerBrLookup
    // holds.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0 here and skips straight to the null return. The null tells the
    // caller that this mapper has no binding for that layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view of the inflated layout and must match one exact string.
      // A view with no tag fails at once with a RuntimeException rather than falling through to
      // null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: layoutId = R.layout.fragment_tax_cal gives local id 14. A tag of
      // "layout/fragment_tax_cal_0" then builds FragmentTaxCalBindingImpl, while any other tag,
      // such as one from a different layout, throws an IllegalArgumentException naming the
      // received value.
      switch(localizedLayoutId) {
        // Case order does not matter, because the labels are the local numbers from the constants
        // above. Adding a layout needs a constant, a lookup entry, a case and a tag entry, all
        // kept in step.
        case  LAYOUT_ACTIVITYCALGENERAL: {
          if ("layout/activity_cal_general_0".equals(tag)) {
            return new ActivityCalGeneralBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag is not the one expected for it. The
          // message includes the received tag.
          throw new IllegalArgumentException("The tag for activity_cal_general is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALMORTGAGE: {
          if ("layout/activity_cal_mortgage_0".equals(tag)) {
            return new ActivityCalMortgageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cal_mortgage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALTITLEFRAGMENT: {
          if ("layout/activity_cal_title_fragment_0".equals(tag)) {
            return new ActivityCalTitleFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cal_title_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCICAL: {
          if ("layout/activity_ci_cal_0".equals(tag)) {
            return new ActivityCiCalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ci_cal is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCIDETAIL: {
          if ("layout/activity_ci_detail_0".equals(tag)) {
            return new ActivityCiDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ci_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORTRESULT: {
          if ("layout/activity_mort_result_0".equals(tag)) {
            return new ActivityMortResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mort_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAXMAIN: {
          if ("layout/activity_tax_main_0".equals(tag)) {
            return new ActivityTaxMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tax_main is invalid. Received: " + tag);
        }
        // Each case compares with "equals" on the constant string, so a non-String tag object
        // never matches and always throws.
        case  LAYOUT_FRAGMENTCALGENERAL: {
          if ("layout/fragment_cal_general_0".equals(tag)) {
            return new FragmentCalGeneralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cal_general is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALGENERALNIGHT: {
          if ("layout/fragment_cal_general_night_0".equals(tag)) {
            return new FragmentCalGeneralNightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cal_general_night is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORTCOMMERCIAL: {
          if ("layout/fragment_mort_commercial_0".equals(tag)) {
            return new FragmentMortCommercialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mort_commercial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORTFUND: {
          if ("layout/fragment_mort_fund_0".equals(tag)) {
            return new FragmentMortFundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mort_fund is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORTGROUP: {
          if ("layout/fragment_mort_group_0".equals(tag)) {
            return new FragmentMortGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mort_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMORTRESULT: {
          if ("layout/fragment_mort_result_0".equals(tag)) {
            return new FragmentMortResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mort_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAXCAL: {
          if ("layout/fragment_tax_cal_0".equals(tag)) {
            return new FragmentTaxCalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tax_cal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAXCALRET: {
          if ("layout/fragment_tax_cal_ret_0".equals(tag)) {
            return new FragmentTaxCalRetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tax_cal_ret is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAXCUSTOMWAGE: {
          if ("layout/fragment_tax_custom_wage_0".equals(tag)) {
            return new FragmentTaxCustomWageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tax_custom_wage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAXDEDUCTION: {
          if ("layout/fragment_tax_deduction_0".equals(tag)) {
            return new FragmentTaxDeductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tax_deduction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAXOTHER: {
          if ("layout/fragment_tax_other_0".equals(tag)) {
            return new FragmentTaxOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tax_other is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAXOTHERRET: {
          if ("layout/fragment_tax_other_ret_0".equals(tag)) {
            return new FragmentTaxOtherRetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tax_other_ret is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAXSELCITY: {
          if ("layout/fragment_tax_sel_city_0".equals(tag)) {
            return new FragmentTaxSelCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tax_sel_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAXSPECDESC: {
          if ("layout/fragment_tax_spec_desc_0".equals(tag)) {
            return new FragmentTaxSpecDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tax_spec_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNITCONVERT: {
          if ("layout/fragment_unit_convert_0".equals(tag)) {
            return new FragmentUnitConvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unit_convert is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAXDEDUCTION: {
          if ("layout/item_tax_deduction_0".equals(tag)) {
            return new ItemTaxDeductionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tax_deduction is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAXPICKITEM: {
          if ("layout/item_tax_pick_item_0".equals(tag)) {
            return new ItemTaxPickItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tax_pick_item is invalid. Received: " + tag);
        }
        // This is the last of the 25 cases. Every local id in the lookup has a case, so for a
        // mapped layout the switch always returns or throws.
        case  LAYOUT_ITEMUNITCONVERT: {
          if ("layout/item_unit_convert_0".equals(tag)) {
            return new ItemUnitConvertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unit_convert is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, because every mapped local
    // id either returns a binding or throws above.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag, so callers test for 0 rather than
    // for null.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_unit_convert_0" gives R.layout.item_unit_convert. The null check
    // guards the unboxing, since HashMap.get returns null for a missing key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read below.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same id translation as the single-view overload. Unmapped layouts return null
    // without any tag being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. A missing tag throws even though no binding is
      // built afterwards.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so for a mapped layout with a tag this method still ends in
      // the null return. None of the 25 layouts is bound through this multi-view overload.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse table from BR ids to names. convertBrIdToString reads it directly.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to "_all", and no other id has a name here.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Tag-to-layout-id table used by getLayoutId. It is filled once, in the static initializer, when
   * the class is first used.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each call stores four pairs. The argument order puts the map second, after the first
      // layout id, and then alternates id and tag. The six calls cover 24 layouts.
      LayoutMapFiller.putLayoutTags(R.layout.activity_cal_general,  sKeys,"layout/activity_cal_general_0" 
            , R.layout.activity_cal_mortgage, "layout/activity_cal_mortgage_0" 
            , R.layout.activity_cal_title_fragment, "layout/activity_cal_title_fragment_0" 
            , R.layout.activity_ci_cal, "layout/activity_ci_cal_0" 
            );
      LayoutMapFiller.putLayoutTags(R.layout.activity_ci_detail,  sKeys,"layout/activity_ci_detail_0" 
            , R.layout.activity_mort_result, "layout/activity_mort_result_0" 
            , R.layout.activity_tax_main, "layout/activity_tax_main_0" 
            , R.layout.fragment_cal_general, "layout/fragment_cal_general_0" 
            );
      LayoutMapFiller.putLayoutTags(R.layout.fragment_cal_general_night,  sKeys,"layout/fragment_cal_general_night_0" 
            , R.layout.fragment_mort_commercial, "layout/fragment_mort_commercial_0" 
            , R.layout.fragment_mort_fund, "layout/fragment_mort_fund_0" 
            , R.layout.fragment_mort_group, "layout/fragment_mort_group_0" 
            );
      LayoutMapFiller.putLayoutTags(R.layout.fragment_mort_result,  sKeys,"layout/fragment_mort_result_0" 
            , R.layout.fragment_tax_cal, "layout/fragment_tax_cal_0" 
            , R.layout.fragment_tax_cal_ret, "layout/fragment_tax_cal_ret_0" 
            , R.layout.fragment_tax_custom_wage, "layout/fragment_tax_custom_wage_0" 
            );
      LayoutMapFiller.putLayoutTags(R.layout.fragment_tax_deduction,  sKeys,"layout/fragment_tax_deduction_0" 
            , R.layout.fragment_tax_other, "layout/fragment_tax_other_0" 
            , R.layout.fragment_tax_other_ret, "layout/fragment_tax_other_ret_0" 
            , R.layout.fragment_tax_sel_city, "layout/fragment_tax_sel_city_0" 
            );
      LayoutMapFiller.putLayoutTags(R.layout.fragment_tax_spec_desc,  sKeys,"layout/fragment_tax_spec_desc_0" 
            , R.layout.fragment_unit_convert, "layout/fragment_unit_convert_0" 
            , R.layout.item_tax_deduction, "layout/item_tax_deduction_0" 
            , R.layout.item_tax_pick_item, "layout/item_tax_pick_item_0" 
            );
      // The 25th layout does not fill a group of four, so it is put directly, with the tag as key
      // and the layout id as value.
      sKeys.put("layout/item_unit_convert_0", R.layout.item_unit_convert);
    }
  }
}
