/*
 * Maps layout keys, made of a resource folder, a layout name and the suffix _0, to generated
 * layout resource ids. The static initializer fills the table once when the class loads, and
 * callers read the public map directly. Each layout that also has a landscape variant gets a
 * second key under layout-land that maps to the same id as the portrait key.
 */
package app.databinding;

import com.mz.ssr990.R;

import java.util.HashMap;

public abstract class LayoutIdMapper {
   /**
    * Raw HashMap from String key to Integer id. The initializer adds 34 entries, which fit the
    * requested capacity without a resize. The map stays mutable, so any caller can add or replace
    * entries.
    */
   public static final HashMap layoutIds = new HashMap(34);

   static {
      // layoutId is reused for each layout that has both portrait and landscape keys, so both keys
      // map to equal Integer values.
      Integer layoutId = R.layout.activity_about;
      layoutIds.put("layout-land/activity_about_0", layoutId);
      layoutIds.put("layout/activity_about_0", R.layout.activity_about);
      layoutIds.put("layout/activity_check_0", R.layout.activity_check);
      layoutId = R.layout.activity_check_settings;
      layoutIds.put("layout/activity_check_settings_0", layoutId);
      layoutIds.put("layout-land/activity_check_settings_0", layoutId);
      layoutIds.put("layout/activity_curve_0", R.layout.activity_curve);
      layoutIds.put("layout/activity_curve_detail_0", R.layout.activity_curve_detail);
      layoutIds.put("layout/activity_device_0", R.layout.activity_device);
      layoutIds.put("layout/activity_device_param_0", R.layout.activity_device_param);
      layoutIds.put("layout/activity_function_settings_0", R.layout.activity_function_settings);
      layoutIds.put("layout/activity_language_settings_0", R.layout.activity_language_settings);
      layoutId = R.layout.activity_main;
      layoutIds.put("layout/activity_main_0", layoutId);
      layoutIds.put("layout-land/activity_main_0", layoutId);
      layoutIds.put("layout/activity_model_settings_0", R.layout.activity_model_settings);
      layoutIds.put("layout/activity_operator_0", R.layout.activity_operator);
      layoutIds.put("layout/activity_options_0", R.layout.activity_options);
      layoutIds.put("layout/activity_photo_0", R.layout.activity_photo);
      layoutIds.put("layout/activity_records_0", R.layout.activity_records);
      layoutIds.put("layout/activity_rlu_0", R.layout.activity_rlu);
      layoutIds.put("layout/activity_rlu_chart_0", R.layout.activity_rlu_chart);
      // Each pair below shares one id; dropping either key makes a lookup for that orientation
      // return null.
      layoutId = R.layout.activity_scan;
      layoutIds.put("layout/activity_scan_0", layoutId);
      layoutIds.put("layout-land/activity_scan_0", layoutId);
      layoutId = R.layout.activity_scan_device;
      layoutIds.put("layout/activity_scan_device_0", layoutId);
      layoutIds.put("layout-land/activity_scan_device_0", layoutId);
      layoutIds.put("layout/activity_self_check_0", R.layout.activity_self_check);
      layoutIds.put("layout/activity_settings_0", R.layout.activity_settings);
      layoutIds.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutIds.put("layout/activity_test_detail_0", R.layout.activity_test_detail);
      layoutIds.put("layout/activity_update_0", R.layout.activity_update);
      layoutIds.put("layout/header_check_0", R.layout.header_check);
      layoutIds.put("layout/header_curve_detail_0", R.layout.header_curve_detail);
      layoutIds.put("layout/header_device_0", R.layout.header_device);
      layoutIds.put("layout/header_rlu_0", R.layout.header_rlu);
      layoutIds.put("layout/layout_view_model_0", R.layout.layout_view_model);
   }
}
