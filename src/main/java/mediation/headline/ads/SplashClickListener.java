package mediation.headline.ads;

import android.view.View;

/** Holds the clicks on the start-up splash's frame, so that none reaches the screen under it. */
public class SplashClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
