// Stand-in for the ByteDance content SDK (com.bytedance.sdk.dp), which no registry serves: only the members the app calls. No network.
package com.bytedance.sdk.dp;

public final class DPSdk {
    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
            return news(params);
        }

        @Override
        public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
            return news(params);
        }
    };

    private DPSdk() {
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    private static IDPWidget news(DPWidgetNewsParams params) {
        final DPNewsFragment fragment = new DPNewsFragment();
        fragment.listener = params != null ? params.mListener : null;
        return new IDPWidget() {
            @Override
            public androidx.fragment.app.Fragment getFragment() {
                return fragment;
            }
        };
    }
}
