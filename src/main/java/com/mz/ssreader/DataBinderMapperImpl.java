/*
 * Maps Android data binding layout resources to their generated binding classes. A static table
 * turns each R.layout id into a dense local constant, 1 to 29. b switches on that constant and
 * checks the root view's tag, which names the resource folder variant, to choose the binding
 * class. Portrait and landscape variants of one layout can therefore get different classes.
 * collectDependencies hands the framework a second mapper for layouts this one does not know, and
 * getLayoutId resolves a tag string through LayoutIdMapper's table.
 */
package com.mz.ssreader;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.binding.OperatorInputBinding;
import app.binding.ServerFormBinding;
import app.binding.OptionsBinding;
import app.binding.VersionInfoBinding;
import app.binding.ItemCheckBindingImpl;
import app.binding.CropBindingImpl;
import app.binding.CheckFragmentBindingImpl;
import app.binding.HeaderCurveDetailBindingImpl;
import app.binding.ActivityCheckSettingsBindingImpl;
import app.binding.RecordsBinding;
import app.binding.HeaderDeviceBindingImpl;
import app.binding.RluBinding;
import app.binding.CurveSearchBinding;
import app.binding.ChartBinding;
import app.binding.RluFormBinding;
import app.binding.ActivityCurveDetailBindingImpl;
import app.binding.SingleFrameBinding;
import app.binding.ActivityDeviceBindingImpl;
import app.binding.ScanBinding;
import app.binding.ScanLayoutBinding;
import app.binding.DeviceParamBinding;
import app.binding.ScanDeviceBinding;
import app.binding.ExportBinding;
import app.binding.ScanDeviceLayoutBinding;
import app.binding.SelfCheckBinding;
import app.binding.LanguageBinding;
import app.binding.SettingsBinding;
import app.binding.MainBinding;
import app.binding.MainScreenBinding;
import app.binding.PlaceholderBinding;
import app.binding.TestDetailBinding;
import app.binding.PasswordBinding;

import com.mz.ssr990.R;
import com.yalantis.ucrop.view.UCropView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.LayoutIdMapper;

/**
 * Instances hold no state; every lookup reads the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants below. The capacity of 29
   * equals the number of entries the static block adds.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(29);

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must mean
   * the layout is unknown. Adding a layout needs a new constant, a put in the static block and a
   * case in b.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCHECK = 2;

  private static final int LAYOUT_ACTIVITYCHECKSETTINGS = 3;

  private static final int LAYOUT_ACTIVITYCURVE = 4;

  private static final int LAYOUT_ACTIVITYCURVEDETAIL = 5;

  private static final int LAYOUT_ACTIVITYDEVICE = 6;

  private static final int LAYOUT_ACTIVITYDEVICEPARAM = 7;

  private static final int LAYOUT_ACTIVITYFUNCTIONSETTINGS = 8;

  private static final int LAYOUT_ACTIVITYLANGUAGESETTINGS = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYMODELSETTINGS = 11;

  private static final int LAYOUT_ACTIVITYOPERATOR = 12;

  private static final int LAYOUT_ACTIVITYOPTIONS = 13;

  private static final int LAYOUT_ACTIVITYPHOTO = 14;

  private static final int LAYOUT_ACTIVITYRECORDS = 15;

  private static final int LAYOUT_ACTIVITYRLU = 16;

  private static final int LAYOUT_ACTIVITYRLUCHART = 17;

  private static final int LAYOUT_ACTIVITYSCAN = 18;

  private static final int LAYOUT_ACTIVITYSCANDEVICE = 19;

  private static final int LAYOUT_ACTIVITYSELFCHECK = 20;

  private static final int LAYOUT_ACTIVITYSETTINGS = 21;

  private static final int LAYOUT_ACTIVITYSPLASH = 22;

  private static final int LAYOUT_ACTIVITYTESTDETAIL = 23;

  private static final int LAYOUT_ACTIVITYUPDATE = 24;

  private static final int LAYOUT_HEADERCHECK = 25;

  private static final int LAYOUT_HEADERCURVEDETAIL = 26;

  private static final int LAYOUT_HEADERDEVICE = 27;

  private static final int LAYOUT_HEADERRLU = 28;

  private static final int LAYOUT_LAYOUTVIEWMODEL = 29;

  static {
    // Each put links one resource id to its constant; a layout left out here makes b return null
    // for it even if it has a case.
    layoutIds.put(com.mz.ssr990.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    layoutIds.put(com.mz.ssr990.R.layout.activity_check, LAYOUT_ACTIVITYCHECK);
    layoutIds.put(com.mz.ssr990.R.layout.activity_check_settings, LAYOUT_ACTIVITYCHECKSETTINGS);
    layoutIds.put(com.mz.ssr990.R.layout.activity_curve, LAYOUT_ACTIVITYCURVE);
    layoutIds.put(com.mz.ssr990.R.layout.activity_curve_detail, LAYOUT_ACTIVITYCURVEDETAIL);
    layoutIds.put(com.mz.ssr990.R.layout.activity_device, LAYOUT_ACTIVITYDEVICE);
    layoutIds.put(com.mz.ssr990.R.layout.activity_device_param, LAYOUT_ACTIVITYDEVICEPARAM);
    layoutIds.put(com.mz.ssr990.R.layout.activity_function_settings, LAYOUT_ACTIVITYFUNCTIONSETTINGS);
    layoutIds.put(com.mz.ssr990.R.layout.activity_language_settings, LAYOUT_ACTIVITYLANGUAGESETTINGS);
    layoutIds.put(com.mz.ssr990.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(com.mz.ssr990.R.layout.activity_model_settings, LAYOUT_ACTIVITYMODELSETTINGS);
    layoutIds.put(com.mz.ssr990.R.layout.activity_operator, LAYOUT_ACTIVITYOPERATOR);
    layoutIds.put(com.mz.ssr990.R.layout.activity_options, LAYOUT_ACTIVITYOPTIONS);
    layoutIds.put(com.mz.ssr990.R.layout.activity_photo, LAYOUT_ACTIVITYPHOTO);
    layoutIds.put(com.mz.ssr990.R.layout.activity_records, LAYOUT_ACTIVITYRECORDS);
    layoutIds.put(com.mz.ssr990.R.layout.activity_rlu, LAYOUT_ACTIVITYRLU);
    layoutIds.put(com.mz.ssr990.R.layout.activity_rlu_chart, LAYOUT_ACTIVITYRLUCHART);
    layoutIds.put(com.mz.ssr990.R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
    layoutIds.put(com.mz.ssr990.R.layout.activity_scan_device, LAYOUT_ACTIVITYSCANDEVICE);
    layoutIds.put(com.mz.ssr990.R.layout.activity_self_check, LAYOUT_ACTIVITYSELFCHECK);
    layoutIds.put(com.mz.ssr990.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    layoutIds.put(com.mz.ssr990.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(com.mz.ssr990.R.layout.activity_test_detail, LAYOUT_ACTIVITYTESTDETAIL);
    layoutIds.put(com.mz.ssr990.R.layout.activity_update, LAYOUT_ACTIVITYUPDATE);
    layoutIds.put(com.mz.ssr990.R.layout.header_check, LAYOUT_HEADERCHECK);
    layoutIds.put(com.mz.ssr990.R.layout.header_curve_detail, LAYOUT_HEADERCURVEDETAIL);
    layoutIds.put(com.mz.ssr990.R.layout.header_device, LAYOUT_HEADERDEVICE);
    layoutIds.put(com.mz.ssr990.R.layout.header_rlu, LAYOUT_HEADERRLU);
    layoutIds.put(com.mz.ssr990.R.layout.layout_view_model, LAYOUT_LAYOUTVIEWMODEL);
  }

  /**
   * Returned mappers are consulted as well, so layouts bound by the base adapters library resolve
   * even though they are absent from layoutIds.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns a binding for a single root view, or null when layoutId is not in layoutIds. For a
   * known layout the result depends on both the layout constant and the view tag: a missing tag
   * throws RuntimeException, and a tag that matches no variant of that layout throws
   * IllegalArgumentException.
   */
  @Override
  public final ViewDataBinding b(int layoutId, View view) {
    // Example: the id of R.layout.activity_check maps to 2, so the switch goes to the
    // LAYOUT_ACTIVITYCHECK case; an id never put in the table maps to 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // A result of 0 skips the tag check entirely, so unknown layouts never throw here.
    if(localizedLayoutId > 0) {
      // The tag is read before any binding is built; the photo case later clears the root layout's
      // tag after this value was matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a binding or throws, so the final return null is reached only
      // for unknown layout ids.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The root tag records which folder variant was inflated. For activity_about,
          // "layout-land/activity_about_0" gives VersionInfoBinding and "layout/activity_about_0"
          // gives AboutActivityBinding. A layout that gains a landscape file therefore needs its
          // own branch here.
          if("layout-land/activity_about_0".equals(tag)) {
            return new VersionInfoBinding(view);
          }
          if("layout/activity_about_0".equals(tag)) {
            return new app.binding.AboutActivityBinding(view);
          }
          // Reached when the tag names neither variant, such as a tag from another layout inflated
          // under this id.
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_about is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYCHECK: {
          if("layout/activity_check_0".equals(tag)) {
            return new CheckFragmentBindingImpl(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_check is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYCHECKSETTINGS: {
          if("layout/activity_check_settings_0".equals(tag)) {
            return new ActivityCheckSettingsBindingImpl(view);
          }
          if("layout-land/activity_check_settings_0".equals(tag)) {
            return new app.binding.ActivityCheckSettingsBindingLandImpl(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_check_settings is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYCURVE: {
          if("layout/activity_curve_0".equals(tag)) {
            return new CurveSearchBinding(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_curve is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYCURVEDETAIL: {
          if("layout/activity_curve_detail_0".equals(tag)) {
            return new ActivityCurveDetailBindingImpl(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_curve_detail is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYDEVICE: {
          if("layout/activity_device_0".equals(tag)) {
            return new ActivityDeviceBindingImpl(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_device is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYDEVICEPARAM: {
          if("layout/activity_device_param_0".equals(tag)) {
            return new DeviceParamBinding(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_device_param is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYFUNCTIONSETTINGS: {
          if("layout/activity_function_settings_0".equals(tag)) {
            return new ExportBinding(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_function_settings is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYLANGUAGESETTINGS: {
          if("layout/activity_language_settings_0".equals(tag)) {
            return new LanguageBinding(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_language_settings is invalid. Received: "));
        }
        // activity_main yields MainBinding in portrait and MainScreenBinding in landscape, so
        // callers must not assume one concrete class.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainBinding(view);
          }
          if("layout-land/activity_main_0".equals(tag)) {
            return new MainScreenBinding(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_main is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYMODELSETTINGS: {
          if("layout/activity_model_settings_0".equals(tag)) {
            return new PasswordBinding(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_model_settings is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYOPERATOR: {
          if("layout/activity_operator_0".equals(tag)) {
            return new OperatorInputBinding(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_operator is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYOPTIONS: {
          if("layout/activity_options_0".equals(tag)) {
            return new OptionsBinding(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_options is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYPHOTO: {
          // This is the only case that builds its binding inline instead of passing the view to a
          // constructor, so its setup steps below must stay in this order.
          if(!"layout/activity_photo_0".equals(tag)) {
            throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_photo is invalid. Received: "));
          }
          // bind the photo layout views directly and request the first rebind
          Object[] boundViews;
          // The three bound views are taken by position: element 0 as the ConstraintLayout root,
          // element 2 as the TextView and element 1 as the UCropView. The casts fail if the
          // layout's view order changes.
          CropBindingImpl photoBinding = new CropBindingImpl(view,
              (ConstraintLayout) (boundViews = ViewDataBinding.u0(view, 3, CropBindingImpl.sViewsWithIds))[0],
              (TextView) boundViews[2], (UCropView) boundViews[1]);
          photoBinding.dirtyFlags = -1L;
          // The root layout's plain tag is cleared once it has been matched, so only the binding
          // tag below remains on the view.
          photoBinding.rootLayout.setTag(null);
          // Storing the binding under R.id.dataBinding keeps it reachable from the view that was
          // passed in.
          view.setTag(R.id.dataBinding, photoBinding);
          // The flag write is done while holding the binding's own lock, so it does not interleave
          // with other code that synchronizes on the same binding.
          synchronized (photoBinding) {
            photoBinding.dirtyFlags = 2L;
          }
          // x0 is called only after the flags and tags above are set, and the binding is returned
          // after that call.
          photoBinding.x0();
          return photoBinding;
        }
        case  LAYOUT_ACTIVITYRECORDS: {
          if("layout/activity_records_0".equals(tag)) {
            return new RecordsBinding(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_records is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYRLU: {
          if("layout/activity_rlu_0".equals(tag)) {
            return new RluBinding(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_rlu is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYRLUCHART: {
          if("layout/activity_rlu_chart_0".equals(tag)) {
            return new ChartBinding(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_rlu_chart is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSCAN: {
          if("layout/activity_scan_0".equals(tag)) {
            return new ScanBinding(view);
          }
          if("layout-land/activity_scan_0".equals(tag)) {
            return new ScanLayoutBinding(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_scan is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSCANDEVICE: {
          if("layout/activity_scan_device_0".equals(tag)) {
            return new ScanDeviceBinding(view);
          }
          if("layout-land/activity_scan_device_0".equals(tag)) {
            return new ScanDeviceLayoutBinding(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_scan_device is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSELFCHECK: {
          if("layout/activity_self_check_0".equals(tag)) {
            return new SelfCheckBinding(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_self_check is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new SettingsBinding(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_settings is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new PlaceholderBinding(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_splash is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYTESTDETAIL: {
          if("layout/activity_test_detail_0".equals(tag)) {
            return new TestDetailBinding(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_test_detail is invalid. Received: "));
        }
        case  LAYOUT_ACTIVITYUPDATE: {
          if("layout/activity_update_0".equals(tag)) {
            return new ServerFormBinding(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for activity_update is invalid. Received: "));
        }
        case  LAYOUT_HEADERCHECK: {
          if("layout/header_check_0".equals(tag)) {
            return new ItemCheckBindingImpl(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for header_check is invalid. Received: "));
        }
        case  LAYOUT_HEADERCURVEDETAIL: {
          if("layout/header_curve_detail_0".equals(tag)) {
            return new HeaderCurveDetailBindingImpl(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for header_curve_detail is invalid. Received: "));
        }
        case  LAYOUT_HEADERDEVICE: {
          if("layout/header_device_0".equals(tag)) {
            return new HeaderDeviceBindingImpl(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for header_device is invalid. Received: "));
        }
        case  LAYOUT_HEADERRLU: {
          if("layout/header_rlu_0".equals(tag)) {
            return new RluFormBinding(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for header_rlu is invalid. Received: "));
        }
        case  LAYOUT_LAYOUTVIEWMODEL: {
          if("layout/layout_view_model_0".equals(tag)) {
            return new SingleFrameBinding(view);
          }
          throw new IllegalArgumentException(androidx.activity.h_2.n(tag, "The tag for layout_view_model is invalid. Received: "));
        }
      }
    }
    // Null tells the caller this mapper has no binding for the id, which leaves the dependency
    // mapper to handle it.
    return null;
  }

  /**
   * Multi-view variant that takes several root views for one layout. For a known layout it only
   * checks that the first view has a tag, then returns null, so no layout in the table gets a
   * binding from this path.
   */
  @Override
  public final ViewDataBinding c(View[] views, int layoutId) {
    // An empty array returns null before the table is read, so views[0] below is never out of
    // bounds.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the tags of other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Unknown tags map to 0, the same not-found value that layoutIds.get uses. The cast assumes
    // every value stored in LayoutIdMapper.layoutIds is an Integer.
    Integer tmpVal = (Integer) LayoutIdMapper.layoutIds.get(tag);
    // A stored Integer is unboxed to its int value, and a missing entry becomes 0 instead of
    // causing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }
}
