package com.didi.drouter.loader.host;

import com.didi.drouter.store.MetaLoader;
import com.didi.drouter.store.RouterMeta;

import java.util.Map;

/**
 * DRouter's route table of the app, which {@code RouterStore} loads by this name at the first
 * route. DRouter's build plugin would generate it from the {@code @Router} annotations; here it
 * lists them by hand: one entry per annotated class that is in the build, keyed as DRouter keys a
 * plain path ("@@$$" + path).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RouterLoader extends MetaLoader {

    @Override
    public void load(Map data) {
        fragment(data, "/mine/tab", app.battery.binding.mine.MineTabFragment.class,
                new NewInstanceProxy(app.battery.binding.mine.MineTabFragment::new));
        fragment(data, "/desk/mine/fragment", app.widget.mine.MineFragment.class,
                new NewInstanceProxy(app.widget.mine.MineFragment::new));
        fragment(data, "/common/know/tab/net_safe", app.torridex.ui.TipHomeFragment.class,
                new NewInstanceProxy(app.torridex.ui.TipHomeFragment::new));
        fragment(data, "/wifi_speed/fragment/home", app.wifispeed.ui.WifiSpeedHomeFragment.class,
                new NewInstanceProxy(app.wifispeed.ui.WifiSpeedHomeFragment::new));
        fragment(data, "/bat_save_mod_cp1/path/fragment", speed.test.ui.SpeedTestHostFragment.class,
                new NewInstanceProxy(speed.test.ui.SpeedTestHostFragment::new));
        fragment(data, "/wifi_speed_m1/speed/init", speed.test.ui.SpeedInitFragment.class,
                new NewInstanceProxy(speed.test.ui.SpeedInitFragment::new));
        fragment(data, "/wifi_speed_m1/speed/test", speed.test.ui.SpeedTestFragment.class,
                new NewInstanceProxy(speed.test.ui.SpeedTestFragment::new));
        fragment(data, "/bat_home/fragment/home", app.battery.usage.adapter.HomeFragment.class,
                new NewInstanceProxy(app.battery.usage.adapter.HomeFragment::new));
        fragment(data, "/base/web/ui", app.web.ui.WebFragment.class,
                new NewInstanceProxy(app.web.ui.WebFragment::new));
    }

    private static void fragment(Map data, String path, Class<?> clazz, NewInstanceProxy proxy) {
        data.put("@@$$" + path, RouterMeta.build(RouterMeta.FRAGMENT)
                .assembleRouter("", "", path, clazz, proxy, null, null, 0, 0, false));
    }
}
