package androidx.databinding;

/**
 * The app's root binder mapper, which {@link DataBindingUtil} creates by this name. The
 * data-binding compiler would generate it; here it joins the tree's own mappers.
 *
 * <p>The mappers are named by class and loaded when this mapper is made ({@link
 * #addMapper(String)}), so a mapper that is not in the build is skipped. Each loaded mapper brings
 * in its dependencies, and a mapper class is added once however often it is named.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // The app module's mapper: its own layouts plus every module mapper it depends on.
    addMapper("app.access.gate.AppDataBinderMapper");
    // Module mappers of the tree, listed too since their dependency lists name them otherwise.
    addMapper("app.analytics.init.BinderMapper");
    addMapper("app.battery.binding.BatteryBinderMapper");
    addMapper("app.battery.binding.mine.MineBinderMapper");
    addMapper("app.battery.databinding.mapper.AppDataBinderMapper");
    addMapper("app.battery.usage.adapter.BatDataBinderMapper");
    addMapper("app.binding.generated2.BatteryFragment");
    addMapper("app.binding.layout.LayoutBinderMapper");
    addMapper("app.binding.main.layouts.LayoutBinderMapper");
    addMapper("app.binding.mapper.BindingMapper");
    addMapper("app.binding2.BatteryViewModel");
    addMapper("app.databinding.battery.BatteryDataBinderMapper");
    addMapper("app.databinding.layout2.BindingMapper");
    addMapper("app.databinding.mapper2.BatteryDataBinderMapper");
    addMapper("app.databinding.mapper3.AppDataBinderMapper");
    addMapper("app.tracking.binding.BindingMapper");
    addMapper("app.ui.core.AdError2");
    addMapper("app.ui.core.common.binding.DataMapperThree");
    addMapper("app.wifi.speedtest.binding.SpeedTestDataBinderMapper");
    addMapper("com.velradex.LayoutBinderMapper");
    addMapper("databinding.AppDataBinderMapper");
    addMapper("o0OoO0oo.oOO0OO0o.binding.BindingMapper");
  }

  /**
   * Adds the mapper class [name] with its dependencies when it is in the build. The library's own
   * form of this call takes a feature package and looks for a generated DataBinderMapperImpl in it,
   * which finds none of the names above; here each name is a mapper class. A mapper that cannot
   * load, or whose dependencies cannot, is skipped (its loaded part stays).
   */
  @Override
  protected void addMapper(String name) {
    try {
      addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
    } catch (ClassNotFoundException e) {
      // Not in the build.
    } catch (ReflectiveOperationException | LinkageError | RuntimeException e) {
      android.util.Log.w("DataBinderMapperImpl", "mapper not loaded: " + name + ": " + e);
    }
  }
}
