package ad.mediation.ads.nativead;

/** Holder of the register callback of self-rendered ads (see ads.mediation.nativead). */
public final class NativeAdRenderer {
    private NativeAdRenderer() {
    }

    public interface RegisterViewListener extends ads.mediation.nativead.RegisterViewListener {
    }
}
