package com.teltevik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teltevik.databinding.ActivityAboutUsBindingImpl;
import com.teltevik.databinding.ActivityActivationCodeBindingImpl;
import com.teltevik.databinding.ActivityBuyPointsBindingImpl;
import com.teltevik.databinding.ActivityCallRatesBindingImpl;
import com.teltevik.databinding.ActivityCallingBindingImpl;
import com.teltevik.databinding.ActivityDialNumberBindingImpl;
import com.teltevik.databinding.ActivityEditNumberBindingImpl;
import com.teltevik.databinding.ActivityHomeBindingImpl;
import com.teltevik.databinding.ActivityLoginviewBindingImpl;
import com.teltevik.databinding.ActivityPhoneAuthBindingImpl;
import com.teltevik.databinding.ActivityRegisterBindingImpl;
import com.teltevik.databinding.ActivityRewardsBindingImpl;
import com.teltevik.databinding.ActivitySearchContactsBindingImpl;
import com.teltevik.databinding.ActivitySearchviewBindingImpl;
import com.teltevik.databinding.ActivitySettingsBindingImpl;
import com.teltevik.databinding.ActivitySplashBindingImpl;
import com.teltevik.databinding.ActivityTourBindingImpl;
import com.teltevik.databinding.ActivityWebViewBindingImpl;
import com.teltevik.databinding.BottomTabsViewBindingImpl;
import com.teltevik.databinding.CallListRowViewBindingImpl;
import com.teltevik.databinding.ContactsCellBindingImpl;
import com.teltevik.databinding.ContactsListRowViewBindingImpl;
import com.teltevik.databinding.CountrySpinnerBindingImpl;
import com.teltevik.databinding.DeletePopupBindingImpl;
import com.teltevik.databinding.EmptyViewBindingImpl;
import com.teltevik.databinding.FragmentCallBindingImpl;
import com.teltevik.databinding.FragmentCallsRecordedBindingImpl;
import com.teltevik.databinding.FragmentContactsBindingImpl;
import com.teltevik.databinding.FragmentDialogCheckInBindingImpl;
import com.teltevik.databinding.FragmentUserProfileBindingImpl;
import com.teltevik.databinding.ItemCallRatesBindingImpl;
import com.teltevik.databinding.LayoutCallsPermissionBindingImpl;
import com.teltevik.databinding.LayoutPickerDialogBindingImpl;
import com.teltevik.databinding.LayoutRecyclerCountryTileBindingImpl;
import com.teltevik.databinding.SpeeddialItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each layout resource in this module to the binding class that wraps it, and hands lookups
 * for other modules to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run 1 to 35 and must stay above zero, because getDataBinder reads 0 from the lookup
   * table as "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYACTIVATIONCODE = 2;

  private static final int LAYOUT_ACTIVITYBUYPOINTS = 3;

  /**
   * CALLING is 5 and CALLRATES is 4, so the order of declaration does not follow the numbering;
   * only uniqueness and being above zero matter.
   */
  private static final int LAYOUT_ACTIVITYCALLING = 5;

  private static final int LAYOUT_ACTIVITYCALLRATES = 4;

  private static final int LAYOUT_ACTIVITYDIALNUMBER = 6;

  private static final int LAYOUT_ACTIVITYEDITNUMBER = 7;

  private static final int LAYOUT_ACTIVITYHOME = 8;

  private static final int LAYOUT_ACTIVITYLOGINVIEW = 9;

  private static final int LAYOUT_ACTIVITYPHONEAUTH = 10;

  private static final int LAYOUT_ACTIVITYREGISTER = 11;

  private static final int LAYOUT_ACTIVITYREWARDS = 12;

  private static final int LAYOUT_ACTIVITYSEARCHCONTACTS = 13;

  private static final int LAYOUT_ACTIVITYSEARCHVIEW = 14;

  private static final int LAYOUT_ACTIVITYSETTINGS = 15;

  private static final int LAYOUT_ACTIVITYSPLASH = 16;

  private static final int LAYOUT_ACTIVITYTOUR = 17;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 18;

  private static final int LAYOUT_BOTTOMTABSVIEW = 19;

  private static final int LAYOUT_CALLLISTROWVIEW = 20;

  private static final int LAYOUT_CONTACTSCELL = 21;

  private static final int LAYOUT_CONTACTSLISTROWVIEW = 22;

  private static final int LAYOUT_COUNTRYSPINNER = 23;

  private static final int LAYOUT_DELETEPOPUP = 24;

  private static final int LAYOUT_EMPTYVIEW = 25;

  private static final int LAYOUT_FRAGMENTCALL = 26;

  private static final int LAYOUT_FRAGMENTCALLSRECORDED = 27;

  private static final int LAYOUT_FRAGMENTCONTACTS = 28;

  private static final int LAYOUT_FRAGMENTDIALOGCHECKIN = 29;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 30;

  private static final int LAYOUT_ITEMCALLRATES = 31;

  private static final int LAYOUT_LAYOUTCALLSPERMISSION = 32;

  private static final int LAYOUT_LAYOUTPICKERDIALOG = 33;

  private static final int LAYOUT_LAYOUTRECYCLERCOUNTRYTILE = 34;

  private static final int LAYOUT_SPEEDDIALITEMLAYOUT = 35;

  /**
   * Sized for the 35 layouts registered below; adding a layout means adding a constant, an entry
   * here, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Keys are resource ids from R.layout, which can change between builds, so they are mapped to
    // fixed small ints that the switch statements can use as case labels.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activation_code, LAYOUT_ACTIVITYACTIVATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_buy_points, LAYOUT_ACTIVITYBUYPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_call_rates, LAYOUT_ACTIVITYCALLRATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calling, LAYOUT_ACTIVITYCALLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dial_number, LAYOUT_ACTIVITYDIALNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_number, LAYOUT_ACTIVITYEDITNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_loginview, LAYOUT_ACTIVITYLOGINVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_auth, LAYOUT_ACTIVITYPHONEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rewards, LAYOUT_ACTIVITYREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_contacts, LAYOUT_ACTIVITYSEARCHCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_searchview, LAYOUT_ACTIVITYSEARCHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tour, LAYOUT_ACTIVITYTOUR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_tabs_view, LAYOUT_BOTTOMTABSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.call_list_row_view, LAYOUT_CALLLISTROWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contacts_cell, LAYOUT_CONTACTSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contacts_list_row_view, LAYOUT_CONTACTSLISTROWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.country_spinner, LAYOUT_COUNTRYSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_popup, LAYOUT_DELETEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_view, LAYOUT_EMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_call, LAYOUT_FRAGMENTCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calls_recorded, LAYOUT_FRAGMENTCALLSRECORDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_check_in, LAYOUT_FRAGMENTDIALOGCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_call_rates, LAYOUT_ITEMCALLRATES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_calls_permission, LAYOUT_LAYOUTCALLSPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_picker_dialog, LAYOUT_LAYOUTPICKERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recycler_country_tile, LAYOUT_LAYOUTRECYCLERCOUNTRYTILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speeddial_item_layout, LAYOUT_SPEEDDIALITEMLAYOUT);
  }

  /**
   * Builds the binding for a single root view inflated from layoutId, or returns null when the
   * layout does not belong to this module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which the check below treats as "not ours".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A null result lets the caller go on to the dependency mappers instead of failing on a layout
    // this mapper does not know.
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant that was inflated, for example
      // "layout/activity_home_0", and it picks which binding class to build.
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched to a binding class, so this is
      // a hard failure rather than a null return.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case checks that the tag matches before constructing the binding, so a view inflated
      // from another layout is never wrapped by the wrong binding class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // Only the "_0" variant is accepted; any other tag on an activity_about_us root throws
          // instead of falling through to another case.
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // The same pattern repeats in every case below: a matching tag builds the binding and
          // any other tag throws, with the bad tag placed in the message.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVATIONCODE: {
          if ("layout/activity_activation_code_0".equals(tag)) {
            return new ActivityActivationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activation_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUYPOINTS: {
          if ("layout/activity_buy_points_0".equals(tag)) {
            return new ActivityBuyPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_points is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLRATES: {
          if ("layout/activity_call_rates_0".equals(tag)) {
            return new ActivityCallRatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_call_rates is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLING: {
          if ("layout/activity_calling_0".equals(tag)) {
            return new ActivityCallingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_calling is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDIALNUMBER: {
          if ("layout/activity_dial_number_0".equals(tag)) {
            return new ActivityDialNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dial_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITNUMBER: {
          if ("layout/activity_edit_number_0".equals(tag)) {
            return new ActivityEditNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINVIEW: {
          if ("layout/activity_loginview_0".equals(tag)) {
            return new ActivityLoginviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loginview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEAUTH: {
          if ("layout/activity_phone_auth_0".equals(tag)) {
            return new ActivityPhoneAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREWARDS: {
          if ("layout/activity_rewards_0".equals(tag)) {
            return new ActivityRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rewards is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHCONTACTS: {
          if ("layout/activity_search_contacts_0".equals(tag)) {
            return new ActivitySearchContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHVIEW: {
          if ("layout/activity_searchview_0".equals(tag)) {
            return new ActivitySearchviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_searchview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOUR: {
          if ("layout/activity_tour_0".equals(tag)) {
            return new ActivityTourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tour is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMTABSVIEW: {
          if ("layout/bottom_tabs_view_0".equals(tag)) {
            return new BottomTabsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_tabs_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CALLLISTROWVIEW: {
          if ("layout/call_list_row_view_0".equals(tag)) {
            return new CallListRowViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for call_list_row_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTSCELL: {
          if ("layout/contacts_cell_0".equals(tag)) {
            return new ContactsCellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contacts_cell is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTACTSLISTROWVIEW: {
          if ("layout/contacts_list_row_view_0".equals(tag)) {
            return new ContactsListRowViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for contacts_list_row_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COUNTRYSPINNER: {
          if ("layout/country_spinner_0".equals(tag)) {
            return new CountrySpinnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for country_spinner is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETEPOPUP: {
          if ("layout/delete_popup_0".equals(tag)) {
            return new DeletePopupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYVIEW: {
          if ("layout/empty_view_0".equals(tag)) {
            return new EmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALL: {
          if ("layout/fragment_call_0".equals(tag)) {
            return new FragmentCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLSRECORDED: {
          if ("layout/fragment_calls_recorded_0".equals(tag)) {
            return new FragmentCallsRecordedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calls_recorded is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTS: {
          if ("layout/fragment_contacts_0".equals(tag)) {
            return new FragmentContactsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCHECKIN: {
          if ("layout/fragment_dialog_check_in_0".equals(tag)) {
            return new FragmentDialogCheckInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_check_in is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new FragmentUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCALLRATES: {
          if ("layout/item_call_rates_0".equals(tag)) {
            return new ItemCallRatesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_call_rates is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCALLSPERMISSION: {
          if ("layout/layout_calls_permission_0".equals(tag)) {
            return new LayoutCallsPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_calls_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPICKERDIALOG: {
          if ("layout/layout_picker_dialog_0".equals(tag)) {
            return new LayoutPickerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_picker_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRECYCLERCOUNTRYTILE: {
          if ("layout/layout_recycler_country_tile_0".equals(tag)) {
            return new LayoutRecyclerCountryTileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_recycler_country_tile is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEEDDIALITEMLAYOUT: {
          if ("layout/speeddial_item_layout_0".equals(tag)) {
            return new SpeeddialItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speeddial_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is unknown to this module; a known id always returns a binding or
    // throws before this point.
    return null;
  }

  /**
   * Variant for layouts whose root expands to several sibling views, for example a merge root; the
   * tag is read from the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or null array has no view to read a tag from, so this returns null instead of
    // indexing into it.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Known layouts still need a tag on their first view, so a missing tag throws here just as
      // in the single-view case.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so every layout known here falls through to the null return; none of
      // them builds a binding from several root views.
      switch(localizedLayoutId) {
      }
    }
    // Null is returned both for unknown layouts and for known layouts, since the switch above has
    // no cases.
    return null;
  }

  /**
   * Converts a view tag back to its R.layout id, for example "layout/activity_home_0" to
   * R.layout.activity_home.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both yield 0, the value that marks "no layout".
    if (tag == null) {
      return 0;
    }
    // Unboxing into the int return type would throw on a null Integer, so a missing key is mapped
    // to 0 first.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a binding-resource id to its property name; returns null for any id that is not
   * registered in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Mappers returned here are also consulted, so layouts and properties from the base adapters
   * library resolve even though they are not registered in this class.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the table is only filled in the first time convertBrIdToString runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the "_all" entry, the only property name this module registers.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Nested holder, so the tag table is only filled in the first time getLayoutId runs.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Each key must match, character for character, the tag string checked by the corresponding
     * case in getDataBinder, or the round trip from tag to binding breaks.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_activation_code_0", R.layout.activity_activation_code);
      sKeys.put("layout/activity_buy_points_0", R.layout.activity_buy_points);
      sKeys.put("layout/activity_call_rates_0", R.layout.activity_call_rates);
      sKeys.put("layout/activity_calling_0", R.layout.activity_calling);
      sKeys.put("layout/activity_dial_number_0", R.layout.activity_dial_number);
      sKeys.put("layout/activity_edit_number_0", R.layout.activity_edit_number);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_loginview_0", R.layout.activity_loginview);
      sKeys.put("layout/activity_phone_auth_0", R.layout.activity_phone_auth);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_rewards_0", R.layout.activity_rewards);
      sKeys.put("layout/activity_search_contacts_0", R.layout.activity_search_contacts);
      sKeys.put("layout/activity_searchview_0", R.layout.activity_searchview);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_tour_0", R.layout.activity_tour);
      sKeys.put("layout/activity_web_view_0", R.layout.activity_web_view);
      sKeys.put("layout/bottom_tabs_view_0", R.layout.bottom_tabs_view);
      sKeys.put("layout/call_list_row_view_0", R.layout.call_list_row_view);
      sKeys.put("layout/contacts_cell_0", R.layout.contacts_cell);
      sKeys.put("layout/contacts_list_row_view_0", R.layout.contacts_list_row_view);
      sKeys.put("layout/country_spinner_0", R.layout.country_spinner);
      sKeys.put("layout/delete_popup_0", R.layout.delete_popup);
      sKeys.put("layout/empty_view_0", R.layout.empty_view);
      sKeys.put("layout/fragment_call_0", R.layout.fragment_call);
      sKeys.put("layout/fragment_calls_recorded_0", R.layout.fragment_calls_recorded);
      sKeys.put("layout/fragment_contacts_0", R.layout.fragment_contacts);
      sKeys.put("layout/fragment_dialog_check_in_0", R.layout.fragment_dialog_check_in);
      sKeys.put("layout/fragment_user_profile_0", R.layout.fragment_user_profile);
      sKeys.put("layout/item_call_rates_0", R.layout.item_call_rates);
      sKeys.put("layout/layout_calls_permission_0", R.layout.layout_calls_permission);
      sKeys.put("layout/layout_picker_dialog_0", R.layout.layout_picker_dialog);
      sKeys.put("layout/layout_recycler_country_tile_0", R.layout.layout_recycler_country_tile);
      sKeys.put("layout/speeddial_item_layout_0", R.layout.speeddial_item_layout);
    }
  }
}
