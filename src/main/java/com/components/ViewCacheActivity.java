/*
 * Caches views looked up by id in a SplashActivity, so repeated findCachedView calls skip
 * findViewById until clearViewCache empties the cache.
 */
package com.components;

import android.view.View;

import com.velvovex.splash.SplashActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ViewCacheActivity extends SplashActivity
{
    /**
     * Holds only views that were found; a null result is never stored, so a missing id is searched
     * again each time.
     */
    public Map<Integer, View> viewCache9 = new LinkedHashMap<>();

    @Override
    public View findCachedView(int id) {
        // 先从缓存中查找
        View cachedView = viewCache9.get(id);

        // 如果缓存中没有，则通过findViewById获取
        if (cachedView == null) {
            cachedView = findViewById(id);

            // 如果findViewById成功找到视图，则将其添加到缓存中
            if (cachedView != null) {
                viewCache9.put(id, cachedView);
            }
        }

        return cachedView;

    }



    @Override
    public void clearViewCache() {
        viewCache9.clear();
    }
}
