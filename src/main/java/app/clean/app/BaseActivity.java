/*
 * Base screen that runs four subclass setup hooks in a fixed order on creation, and remembers
 * findViewById results by id in a map that is created on first lookup.
 */
package app.clean.app;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.base.IBase;

import java.util.HashMap;

public abstract class BaseActivity extends AppCompatActivity implements IBase {
    private HashMap viewCache;

    public abstract void initData();

    public abstract void initLayout();

    public abstract void initListeners();

    public abstract void initView(Bundle bundle);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The order is layout, then views, then data, then listeners, so each hook can rely on the
        // earlier ones having run.
        initLayout();
        initView(bundle);
        initData();
        initListeners();
    }

    public View getCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        // A missing id stores null, so the next call for that id searches the view tree again.
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Clearing the map makes every later lookup go back to findViewById.
     */
    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
