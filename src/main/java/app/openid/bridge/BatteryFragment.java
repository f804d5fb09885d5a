package app.openid.bridge;

/** The type of OpenIdManager's result callback (nothing in the tree sets one). */
public interface BatteryFragment {
}
