/*
 * Loads one native ad per request from the Ks ad SDK, turns it into a NativeAdData for the
 * mediation layer, and reports the result through the AdItem that asked for it. loadAd starts the
 * request. Its callback stores the ad in nativeAds under the item's slot key, copies text, icon
 * and media into NativeAdData by material type, and routes SDK download and video events to the
 * listeners on that data. Non-bidding items get onAdReady at once, and bidding items get it only
 * through the bid callback's onWin. An ad leaves nativeAds when its views are registered, when its
 * bid is lost, or when removeAd is called; the last two report an exposure failure using the one
 * shared exposureFailedReason.
 */
package ad.feed.loader;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.android.rich.mean.battery.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.zalvelia.registry.MediationAdapter;
import com.y.nativecodec.StringDecryptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.mediation.logging.BitmapUtils;
import app.http.client.logging.LogUtil;
import ads.mediation.nativead.NativeAdData;
import ads.mediation.nativead.ViewBinder;
import ads.mediation.nativead.RegisterViewListener;
import app.image.util.ValueUtils;
import ad.feed.view.AdItem;
import ad.feed.view.AdManager;
import app.common.text.codec.strings.StringDecoder;
import ad.text.format.core.LogFormatter;

public class NativeAdLoader {

    /**
     * One reason object is reused for every exposure-failure report from this loader. Only winEcpm
     * is written, just before each report, so the latest write is the one sent.
     */
    private AdExposureFailedReason exposureFailedReason;
    /**
     * Loaded ads are keyed by AdItem slot key and kept until registration, a lost bid or removeAd.
     * A later load for the same slot key replaces the earlier entry, because SparseArray.put
     * overwrites.
     */
    private SparseArray<KsNativeAd> nativeAds = new SparseArray<>();

    public NativeAdLoader() {

        // The field has no initializer, so this check always passes and each loader gets its own
        // reason object.
        if (exposureFailedReason == null) {
            exposureFailedReason = new AdExposureFailedReason();
        }
    }

    /**
     * Resets the item's state before recycling it. nativeAds is not touched here, so a stored ad
     * for this slot stays until removeAd or registration removes it.
     */
    public void releaseSlot(AdItem mAdItem) {
        mAdItem.resetState();
        mAdItem.recycle();
    }

    public void loadAd(final AdItem adItem) {
        // The placement id must be a decimal number that fits in a long, or Long.parseLong throws
        // NumberFormatException before any request is made. adNum(1) asks for a single ad.
        KsScene scene = new KsScene.Builder(Long.parseLong(adItem.getPlacementId()))
                .adNum(1).build();
        KsAdSDK.getLoadManager().loadNativeAd(scene, new KsLoadManager.NativeAdListener() {

            @Override
            public void onError(int code, String msg) {
                // Logs the SDK error code and message, then passes the numeric code to the item as
                // a string; for example, code 40003 becomes "40003".
                StringBuilder builder = new StringBuilder();
                LogFormatter.appendErrorCode(new byte[]{}, 226, builder, code);
                LogUtil.logNotice(MediationAdapter.TAG, builder.append(StringDecoder.decode(new byte[]{}, 201)).append(msg).toString());
                adItem.onLoadFailed(code + "", msg);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
                // The tracking event and onRequestReturned fire for every response before the list
                // is checked, so an empty answer still counts as a returned request.
                AdTemplate.tjEvent(adItem.getPlacementId());
                adItem.onRequestReturned();
                // Only the first ad is used. A null list, an empty list or a null first entry each
                // fail the load with an empty error code.
                if (adList == null || adList.size() == 0 || adList.get(0) == null) {
                    LogUtil.logNotice(MediationAdapter.TAG, StringDecryptor.decodeString(new byte[]{}, 96));
                    adItem.onLoadFailed("", StringDecryptor.decodeString(new byte[]{}, 192));
                    return;
                }
                LogUtil.logNotice(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 81));

                final KsNativeAd ksNativeAd = adList.get(0);

                // The ad is stored before the material checks below, so even if one of them fails
                // the load, the ad can still be reached through removeAd for this slot key.
                nativeAds.put(adItem.getSlotKey(), ksNativeAd);

                final NativeAdData nativeAdData = new NativeAdData(AdManager.sharedInstance().getApplication(), adItem);
                LogUtil.logNotice(MediationAdapter.TAG, ksNativeAd.getAppIconUrl() + StringDecryptor.decodeString(new byte[]{}, 181) + ksNativeAd.getAdSourceLogoUrl(0));

                // The logo is a bundled drawable scaled to 30 by 30, not the SDK's source logo
                // URL, which is only logged above.
                Bitmap srcBitmap = BitmapFactory.decodeResource(AdManager.sharedInstance().getApplication().getResources(), R.drawable.nyo);
                nativeAdData.setLogoBitmap(BitmapUtils.scaleBitmap(srcBitmap, 30, 30));
                nativeAdData.setTitle(ksNativeAd.getAppName());
                nativeAdData.setDesc(ksNativeAd.getAdDescription());
                nativeAdData.setIconUrl(ksNativeAd.getAppIconUrl());
                nativeAdData.setButtonText(ksNativeAd.getActionDescription() != null ? ksNativeAd.getActionDescription() : StringDecoder.decode(new byte[]{}, 199));
                // This branch decides the final button text and replaces the value set on the line
                // above: interaction type 2 gets one label, and every other type gets another.
                if (ksNativeAd.getInteractionType() == 2) {
                    nativeAdData.setButtonText(StringDecryptor.decodeString(new byte[]{}, 177));
                } else {
                    nativeAdData.setButtonText(StringDecoder.decode(new byte[]{}, 96));
                }
                // Each download event is forwarded to whatever listener NativeAdData holds when
                // the event arrives, so a listener attached after load still receives later
                // events. Idle and started events are not forwarded.
                ksNativeAd.setDownloadListener(new KsAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadStarted() {

                    }

                    @Override
                    public void onDownloadFinished() {
                        if (nativeAdData.getDownloadListener() != null) {
                            nativeAdData.getDownloadListener().onDownloadFinished();
                        }
                    }

                    @Override
                    public void onDownloadFailed() {
                        if (nativeAdData.getDownloadListener() != null) {
                            // The SDK failure callback carries no code or reason, so a fixed -1
                            // and an empty message are passed on.
                            nativeAdData.getDownloadListener().onDownloadFailed(-1, "");
                        }
                    }

                    @Override
                    public void onProgressUpdate(int percent) {
                        if (nativeAdData.getDownloadListener() != null) {
                            nativeAdData.getDownloadListener().onProgressUpdate(percent);
                        }
                    }

                    @Override
                    public void onInstalled() {
                        if (nativeAdData.getDownloadListener() != null) {
                            nativeAdData.getDownloadListener().onInstalled();
                        }
                    }
                });
                // 1: video, 2: single image, 3: image group; anything else is rejected
                switch (ksNativeAd.getMaterialType()) {
                    case 1: {
                        LogUtil.logInfo(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 115));
                        // Only start, complete and error reach the media listener; pause, resume
                        // and ready are ignored.
                        ksNativeAd.setVideoPlayListener(new KsNativeAd.VideoPlayListener() {
                            @Override
                            public void onVideoPlayStart() {
                                LogUtil.logInfo(MediationAdapter.TAG, StringDecryptor.decodeString(new byte[]{}, 12));
                                if (nativeAdData.getMediaListener() != null) {
                                    nativeAdData.getMediaListener().onVideoAdStartPlay();
                                }
                            }

                            @Override
                            public void onVideoPlayPause() {

                            }

                            @Override
                            public void onVideoPlayResume() {

                            }

                            @Override
                            public void onVideoPlayComplete() {
                                LogUtil.logInfo(MediationAdapter.TAG, StringDecryptor.decodeString(new byte[]{}, 227));
                                if (nativeAdData.getMediaListener() != null) {
                                    nativeAdData.getMediaListener().onVideoAdComplete();
                                }
                            }

                            @Override
                            public void onVideoPlayError(int code, int extra) {
                                StringBuilder builder = new StringBuilder();
                                LogFormatter.appendPlayError(new byte[]{}, 164, builder, code);
                                LogUtil.logInfo(MediationAdapter.TAG, builder.append(StringDecryptor.decodeString(new byte[]{}, 192)).append(extra).toString());
                                if (nativeAdData.getMediaListener() != null) {
                                    // The main code is passed through unchanged, while the message
                                    // is a decoded prefix followed by the extra code.
                                    nativeAdData.getMediaListener().onVideoError(code, StringDecryptor.decodeString(new byte[]{}, 173) + extra);
                                }
                            }

                            @Override
                            public void onVideoPlayReady() {

                            }
                        });
                        // Video is built muted, with the SDK's dataFlowAutoStart option turned on.
                        KsAdVideoPlayConfig config = new KsAdVideoPlayConfig.Builder()
                                .videoSoundEnable(false)
                                .dataFlowAutoStart(true)
                                .build();

                        // The cover image, when present, becomes the only image. Without a cover,
                        // an empty list is added.
                        ArrayList<String> imageList = new ArrayList<>();
                        KsImage videoCoverImage = ksNativeAd.getVideoCoverImage();
                        if (videoCoverImage != null) {
                            imageList.add(videoCoverImage.getImageUrl());
                        }
                        nativeAdData.addImages(imageList);

                        View videoView = ksNativeAd.getVideoView(AdManager.sharedInstance().getApplication(), config);
                        // Android throws IllegalStateException when a view that already has a
                        // parent is added to another ViewGroup. A view that already has a parent,
                        // or no view at all, therefore fails the load.
                        if (videoView == null || videoView.getParent() != null) {
                            adItem.onLoadFailed("", StringDecryptor.decodeString(new byte[]{}, 109));
                            return;
                        }
                        LogUtil.logInfo(MediationAdapter.TAG, StringDecryptor.decodeString(new byte[]{}, 10) + videoView.getWidth() + StringDecryptor.decodeString(new byte[]{}, 177) + videoView.getHeight());
                        // The video view's width and height are written as strings into the item's
                        // extra params under two decoded keys. They are read at this point, before
                        // the view is attached anywhere.
                        HashMap<String, String> adSource = adItem.getExtraParams();
                        adSource.put(StringDecryptor.decodeString(new byte[]{}, 244), String.valueOf(videoView.getWidth()));
                        adSource.put(StringDecoder.decode(new byte[]{}, 182), String.valueOf(videoView.getHeight()));
                        nativeAdData.setMediaView(videoView);
                        nativeAdData.setRenderType(StringDecryptor.decodeString(new byte[]{}, 251));
                        break;
                    }
                    case 2: {
                        LogUtil.logInfo(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 210));
                        // Only the first image is used. It must exist and report itself valid, or
                        // the load fails.
                        if (ksNativeAd.getImageList() == null || ksNativeAd.getImageList().isEmpty()) {
                            adItem.onLoadFailed("", StringDecryptor.decodeString(new byte[]{}, 196));
                            return;
                        }
                        KsImage image = ksNativeAd.getImageList().get(0);
                        if (image == null || !image.isValid()) {
                            adItem.onLoadFailed("", StringDecoder.decode(new byte[]{}, 103));
                            return;
                        }
                        ArrayList<String> imageList = new ArrayList<>();
                        imageList.add(image.getImageUrl());
                        nativeAdData.addImages(imageList);
                        nativeAdData.setRenderType(StringDecoder.decode(new byte[]{}, 75));
                    }
                    break;
                    case 3: {
                        LogUtil.logInfo(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 155));
                        List<KsImage> imageList = ksNativeAd.getImageList();
                        if (imageList == null || imageList.isEmpty()) {
                            adItem.onLoadFailed("", StringDecoder.decode(new byte[]{}, 195));
                            LogUtil.logInfo(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 2));
                            return;
                        }
                        ArrayList<String> archiveImages = new ArrayList<>();
                        // Null or invalid images are skipped rather than failing the group. For
                        // example, three images with one invalid yield two URLs; the load fails
                        // only when no image is valid.
                        for (int i = 0; i < imageList.size(); i++) {
                            KsImage image = ksNativeAd.getImageList().get(i);
                            if (image == null || !image.isValid()) {
                                continue;
                            }
                            archiveImages.add(image.getImageUrl());
                        }
                        if (archiveImages.isEmpty()) {
                            adItem.onLoadFailed("", StringDecryptor.decodeString(new byte[]{}, 38));
                            return;
                        }
                        nativeAdData.addImages(archiveImages);
                        nativeAdData.setRenderType(StringDecryptor.decodeString(new byte[]{}, 34));
                        break;
                    }
                    // Any other material type fails the load, after the ad has already been stored
                    // in nativeAds.
                    default: {
                        LogUtil.logInfo(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 187));
                        adItem.onLoadFailed("", StringDecoder.decode(new byte[]{}, 136));
                        return;
                    }
                }

                nativeAdData.setRegisterViewListener(new RegisterViewListener() {
                    @Override
                    public void registerAd(ViewBinder viewBinder, List<View> list, FrameLayout.LayoutParams layoutParams) {
                        View v = viewBinder.getView();
                        // Removing the entry at registration means a later removeAd for this slot
                        // no longer reports an exposure failure for an ad that is being shown.
                        nativeAds.remove(adItem.getSlotKey());

                        if (adItem.isBidding()) {
                            // A bidding ad reports its own eCPM back to the SDK as the bid price,
                            // converted by ValueUtils.scaleDown.
                            ksNativeAd.setBidEcpm(ValueUtils.scaleDown(ksNativeAd.getECPM()));
                        }
                        // The binder's view must be a ViewGroup, or the cast throws
                        // ClassCastException. The list from the caller is handed to the SDK
                        // unchanged.
                        ksNativeAd.registerViewForInteraction((ViewGroup) v, list, new KsNativeAd.AdInteractionListener() {
                            public void onAdShow(KsNativeAd ad) {
                                // A show is reported only when the item's extra param under one
                                // decoded key differs from a fixed decoded value. Otherwise the
                                // SDK's show event is ignored.
                                if (ad != null && !adItem.getExtraParam(StringDecryptor.decodeString(new byte[]{}, 19)).equals(StringDecryptor.decodeString(new byte[]{}, 26))) {
                                    adItem.reportShow();
                                }
                            }

                            public void onAdClicked(View view, KsNativeAd ad) {
                                if (ad != null) {
                                    LogUtil.logInfo(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 13));
                                    adItem.reportClick();
                                }
                            }

                            @Override
                            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                                // Returning false tells the SDK that this listener did not handle
                                // the download dialog.
                                return false;
                            }

                            @Override
                            public void onDownloadTipsDialogShow() {

                            }

                            @Override
                            public void onDownloadTipsDialogDismiss() {

                            }
                        });
                    }
                });
                if (adItem.isBidding()) {

                    // The bid callback is set before submitBid so that it is already in place
                    // whenever the outcome arrives. For a bidding item, the ad data reaches the
                    // item only through onWin.
                    adItem.setBidCallback(new AdItem.AdFailWinCallback() {
                        @Override
                        public void onWin() {
                            adItem.onAdReady(nativeAdData);

                            LogUtil.logInfo(MediationAdapter.TAG, StringDecryptor.decodeString(new byte[]{}, 67) + ksNativeAd.getECPM());
                        }

                        @Override
                        public void onFail() {
                            LogUtil.logInfo(MediationAdapter.TAG, StringDecoder.decode(new byte[]{}, 115));

                            // On a lost bid, the shared reason gets this ad's eCPM converted by
                            // ValueUtils.scaleUp. The SDK then receives an exposure failure with
                            // code 2, and the slot entry is dropped so removeAd will not report it
                            // again.
                            exposureFailedReason.winEcpm = ValueUtils.scaleUp(ksNativeAd.getECPM());
                            ksNativeAd.reportAdExposureFailed(2, exposureFailedReason);
                            nativeAds.remove(adItem.getSlotKey());
                        }
                    });
                    adItem.submitBid(ksNativeAd.getECPM());
                } else {
                    // Without bidding, the data is handed to the item at once.
                    adItem.onAdReady(nativeAdData);
                }
            }
        });
    }

    public void removeAd(AdItem adItem) {
        // Only a bidding ad that is still stored, meaning neither registered nor already reported
        // as lost, gets an exposure-failure report. The entry is removed in every case, and
        // removing an absent key does nothing.
        if (adItem.isBidding() && nativeAds.get(adItem.getSlotKey()) != null) {
            exposureFailedReason.winEcpm = ValueUtils.scaleUp(nativeAds.get(adItem.getSlotKey()).getECPM());
            nativeAds.get(adItem.getSlotKey()).reportAdExposureFailed(2, exposureFailedReason);
        }
        nativeAds.remove(adItem.getSlotKey());
    }
}
