package com.velradex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.android.rich.mean.battery.R;
import com.y.nativecodec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.main.ui.databinding.AdLog;
import app.main.ui.databinding.AdParam;
import app.main.ui.databinding.ApiResponse;
import app.main.ui.databinding.BatteryCleanupTask;
import app.main.ui.databinding.BatteryInfoBinding;
import app.main.ui.databinding.CardBinding;
import app.main.ui.databinding.ChargeBinding;
import app.main.ui.databinding.ChartBinding;
import app.main.ui.databinding.Consumer2;
import app.main.ui.databinding.EncodeRules;
import app.main.ui.databinding.ItemRecord;
import app.main.ui.databinding.JsonStore;
import app.main.ui.databinding.MainBinding;
import app.main.ui.databinding.PowerBinding;
import app.main.ui.databinding.ScanBinding;
import app.main.ui.databinding.SettingsBinding;
import app.main.ui.databinding.ThemeBinding;

/**
 * 数据绑定映射模块
 * 负责管理应用的数据绑定映射和布局查找
 */
public class LayoutBinderMapper extends DataBinderMapper {
  private static final int ID_11 = 11;
  private static final int ID_19 = 19;
  private static final int ID_18 = 18;
  private static final int ID_2 = 2;
  private static final int ID_16 = 16;
  private static final int ID_15 = 15;
  private static final int ID_20 = 20;
  private static final int ID_14 = 14;
  private static final int ID_6 = 6;
  private static final int ID_4 = 4;
  private static final int ID_12 = 12;
  private static final int ID_7 = 7;
  private static final int ID_9 = 9;
  private static final int ID_13 = 13;
  private static final int ID_5 = 5;
  private static final int ID_17 = 17;
  private static final int ID_10 = 10;
  private static final int ID_1 = 1;
  private static final int ID_8 = 8;
  private static final int ID_3 = 3;

  private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(20);

  static {
    // 初始化布局代码映射表
    LAYOUT_CODES.put(R.layout.m8t, ID_1);
    LAYOUT_CODES.put(R.layout.run, ID_2);
    LAYOUT_CODES.put(R.layout.xzd, ID_3);
    LAYOUT_CODES.put(R.layout.u89, ID_4);
    LAYOUT_CODES.put(R.layout.m43, ID_5);
    LAYOUT_CODES.put(R.layout.zy1, ID_6);
    LAYOUT_CODES.put(R.layout.jjm, ID_7);
    LAYOUT_CODES.put(R.layout.p8, ID_8);
    LAYOUT_CODES.put(R.layout.xce, ID_9);
    LAYOUT_CODES.put(R.layout.vpe, ID_10);
    LAYOUT_CODES.put(R.layout.jr_, ID_11);
    LAYOUT_CODES.put(R.layout.blo, ID_12);
    LAYOUT_CODES.put(R.layout.wx2, ID_13);
    LAYOUT_CODES.put(R.layout.wri, ID_14);
    LAYOUT_CODES.put(R.layout.s7r, ID_15);
    LAYOUT_CODES.put(R.layout.ffu, ID_16);
    LAYOUT_CODES.put(R.layout.ggf, ID_17);
    LAYOUT_CODES.put(R.layout.ed4, ID_18);
    LAYOUT_CODES.put(R.layout.smp, ID_19);
    LAYOUT_CODES.put(R.layout.zft, ID_20);
  }

  @Override
   public List<DataBinderMapper> collectDependencies() {
     ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
     result.add(new DataBinderMapperImpl());
     result.add(new app.ui.core.common.binding.DataMapperThree());
     result.add(new app.main.feature.generated.GeneratedBinderMapper());
     result.add(new app.main.feature.ui.UiBindingMapper());
     result.add(new app.main.feature.layout.FeatureLayoutBinderMapper());
     return result;
   }

  @Override
  public String convertBrIdToString(int localId) {
    return BrIdLookup.BR_NAMES.get(localId);
  }

  /**
   * 获取数据绑定器实例
   * @param component 数据绑定组件
   * @param view 视图实例
   * @param layoutId 布局ID
   * @return 数据绑定器实例
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 8));
      }
      switch (localizedLayoutId) {
        case ID_1: {
          if (NativeStringDecoder.decodeString(new byte[]{}, 61).equals(tag)) {
            return new app.main.ui.databinding.EventLogger(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(app.util.text.builder.TextBuilder.buildErrorMessage(new byte[]{}, 74, builder, tag));
        }
        case ID_2: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 142).equals(tag)) {
            return new app.main.ui.databinding.BatteryFragment(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(app.util.text.builder.TextBuilder.buildTagErrorMessage(new byte[]{}, 41, builder, tag));
        }
        case ID_3: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 246).equals(tag)) {
            return new Consumer2(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(app.util.text.builder.TextBuilder.buildTagErrorMessage(new byte[]{}, 23, builder, tag));
        }
        case ID_4: {
          if (NativeStringDecoder.decodeString(new byte[]{}, 63).equals(tag)) {
            return new AdParam(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(app.util.text.builder.TextBuilder.buildErrorMessage(new byte[]{}, 154, builder, tag));
        }
        case ID_5: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 87).equals(tag)) {
            return new ItemRecord(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(app.util.text.builder.TextBuilder.buildErrorMessage(new byte[]{}, 98, builder, tag));
        }
        case ID_6: {
          if (NativeStringDecoder.decodeString(new byte[]{}, 92).equals(tag)) {
            return new AdLog(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(app.util.text.builder.TextBuilder.buildTagErrorMessage(new byte[]{}, 35, builder, tag));
        }
        case ID_7: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 224).equals(tag)) {
            return new BatteryCleanupTask(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(app.util.text.builder.TextBuilder.buildTagErrorMessage(new byte[]{}, 235, builder, tag));
        }
        case ID_8: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 54).equals(tag)) {
            return new app.main.ui.databinding.PageNavigator(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(app.util.text.builder.TextBuilder.buildErrorMessage(new byte[]{}, 70, builder, tag));
        }
        case ID_9: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 124).equals(tag)) {
            return new JsonStore(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(app.util.text.builder.TextBuilder.buildErrorMessage(new byte[]{}, 77, builder, tag));
        }
        case ID_10: {
          if (NativeStringDecoder.decodeString(new byte[]{}, 153).equals(tag)) {
            return new EncodeRules(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(app.util.text.builder.TextBuilder.buildTagErrorMessage(new byte[]{}, 140, builder, tag));
        }
        case ID_11: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 25).equals(tag)) {
            return new SettingsBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(app.util.text.builder.TextBuilder.buildTagErrorMessage(new byte[]{}, 54, builder, tag));
        }
        case ID_12: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 118).equals(tag)) {
            return new MainBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(app.util.text.builder.TextBuilder.buildTagErrorMessage(new byte[]{}, 165, builder, tag));
        }
        case ID_13: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 224).equals(tag)) {
            return new ChartBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(app.util.text.builder.TextBuilder.buildTagErrorMessage(new byte[]{}, 171, builder, tag));
        }
        case ID_14: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 39).equals(tag)) {
            return new PowerBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(app.util.text.builder.TextBuilder.buildTagErrorMessage(new byte[]{}, 162, builder, tag));
        }
        case ID_15: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 99).equals(tag)) {
            return new ApiResponse(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(app.util.text.builder.TextBuilder.buildErrorMessage(new byte[]{}, 167, builder, tag));
        }
        case ID_16: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 9).equals(tag)) {
            return new BatteryInfoBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(app.util.text.builder.TextBuilder.buildTagErrorMessage(new byte[]{}, 58, builder, tag));
        }
        case ID_17: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 56).equals(tag)) {
            return new CardBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(app.util.text.builder.TextBuilder.buildErrorMessage(new byte[]{}, 210, builder, tag));
        }
        case ID_18: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 157).equals(tag)) {
            return new ChargeBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(app.util.text.builder.TextBuilder.buildErrorMessage(new byte[]{}, 73, builder, tag));
        }
        case ID_19: {
          if (NativeStringDecoder.decodeString(new byte[]{}, 72).equals(tag)) {
            return new ScanBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(app.util.text.builder.TextBuilder.buildErrorMessage(new byte[]{}, 190, builder, tag));
        }
        case ID_20: {
          if (app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 157).equals(tag)) {
            return new ThemeBinding(component, view);
          }
          StringBuilder builder = new StringBuilder();
          throw new IllegalArgumentException(app.util.text.builder.TextBuilder.buildErrorMessage(new byte[]{}, 7, builder, tag));
        }
      }
    }
    return null;
  }

  /**
   * 获取布局ID
   * @param key 布局标识
   * @return 布局ID
   */
  @Override
  public int getLayoutId(String key) {
    if (key == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.LAYOUT_IDS.get(key);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * 获取数据绑定器实例
   * @param component 数据绑定组件
   * @param views 视图实例数组
   * @param layoutId 布局ID
   * @return 数据绑定器实例
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if (localizedLayoutId <= 0) {
      return null;
    }
    if (views[0].getTag() == null) {
      throw new RuntimeException(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 48));
    }
    return null;
  }

  /**
   * 布局ID查找类
   */
  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<String, Integer>(20);

    static {
      // 初始化布局ID映射
      LAYOUT_IDS.put(NativeStringDecoder.decodeString(new byte[]{}, 61), R.layout.m8t);
      LAYOUT_IDS.put(NativeStringDecoder.decodeString(new byte[]{}, 207), R.layout.run);
      LAYOUT_IDS.put(NativeStringDecoder.decodeString(new byte[]{}, 13), R.layout.xzd);
      LAYOUT_IDS.put(NativeStringDecoder.decodeString(new byte[]{}, 161), R.layout.u89);
      LAYOUT_IDS.put(NativeStringDecoder.decodeString(new byte[]{}, 65), R.layout.m43);
      LAYOUT_IDS.put(NativeStringDecoder.decodeString(new byte[]{}, 182), R.layout.zy1);
      LAYOUT_IDS.put(NativeStringDecoder.decodeString(new byte[]{}, 174), R.layout.jjm);
      LAYOUT_IDS.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 176), R.layout.p8);
      LAYOUT_IDS.put(NativeStringDecoder.decodeString(new byte[]{}, 243), R.layout.xce);
      LAYOUT_IDS.put(NativeStringDecoder.decodeString(new byte[]{}, 99), R.layout.vpe);
      LAYOUT_IDS.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 20), R.layout.jr_);
      LAYOUT_IDS.put(NativeStringDecoder.decodeString(new byte[]{}, 148), R.layout.blo);
      LAYOUT_IDS.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 222), R.layout.wx2);
      LAYOUT_IDS.put(NativeStringDecoder.decodeString(new byte[]{}, 139), R.layout.wri);
      LAYOUT_IDS.put(NativeStringDecoder.decodeString(new byte[]{}, 39), R.layout.s7r);
      LAYOUT_IDS.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 148), R.layout.ffu);
      LAYOUT_IDS.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 243), R.layout.ggf);
      LAYOUT_IDS.put(NativeStringDecoder.decodeString(new byte[]{}, 244), R.layout.ed4);
      LAYOUT_IDS.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 194), R.layout.smp);
      LAYOUT_IDS.put(app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 207), R.layout.zft);
    }

    private LayoutIdLookup() {
    }
  }

  /**
   * 绑定资源ID查找类
   */
  public static class BrIdLookup {
    public static final SparseArray<String> BR_NAMES = new SparseArray<String>(7);

    static {
      // 初始化绑定资源ID映射
      BR_NAMES.put(0, app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 161));
      BR_NAMES.put(1, NativeStringDecoder.decodeString(new byte[]{}, 33));
      BR_NAMES.put(2, app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 146));
      BR_NAMES.put(3, app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 162));
      BR_NAMES.put(4, NativeStringDecoder.decodeString(new byte[]{}, 68));
      BR_NAMES.put(5, NativeStringDecoder.decodeString(new byte[]{}, 49));
      BR_NAMES.put(6, app.common.text.codec.strings.StringDecoder.decodeString(new byte[]{}, 140));
    }

    private BrIdLookup() {
    }
  }
}
