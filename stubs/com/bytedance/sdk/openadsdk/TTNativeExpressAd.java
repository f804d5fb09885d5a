// Stand-in for the Pangle (CSJ) ads SDK (com.bytedance.sdk.openadsdk), which no registry serves: the
// members the app calls, and the listener types its loaders implement. No network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import adstub.AdStub;

/**
 * A template (express) ad, used for banners and interstitials: render() reports render success
 * with the express view; the view reports show on attach, click, and dislike from its close button.
 * showInteractionExpressAd opens it full screen; closing it reports dismiss.
 */
public class TTNativeExpressAd extends TTAd {
    private final Context context;
    private ExpressAdInteractionListener listener;
    private DislikeInteractionCallback dislikeCallback;
    private FrameLayout view;
    private Dialog dialog;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }

    public interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        super(slot);
        this.context = context;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener l) {
        listener = l;
    }

    /**
     * The activity is ignored in this stub and no dislike dialog is shown, because the view's
     * close button calls onSelected directly, whereas the Pangle SDK uses the activity to show its
     * dislike dialog.
     */
    public void setDislikeCallback(Activity activity, DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public View getExpressAdView() {
        if (view == null) {
            view = AdStub.view(context, title(), new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdShow(view, 1);
                    }
                }
            }, new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onAdClicked(view, 1);
                    }
                }
            }, new Runnable() {
                @Override
                public void run() {
                    if (dislikeCallback != null) {
                        dislikeCallback.onSelected(0, "close", false);
                    }
                }
            });
        }
        return view;
    }

    public void render() {
        final View v = getExpressAdView();
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Render always succeeds in this stub and reports the slot's accepted width
                    // and height, unlike the Pangle SDK, which renders the template and can report
                    // onRenderFail.
                    listener.onRenderSuccess(v, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
                }
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        if (activity == null || dialog != null) {
            return;
        }
        dialog = AdStub.showFullScreen(activity, title(), new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClicked(view, 2);
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                dialog = null;
                if (listener != null) {
                    listener.onAdDismiss();
                }
            }
        });
        AdStub.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow(view, 2);
                }
            }
        });
    }

    public void destroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        listener = null;
        dislikeCallback = null;
    }
}
