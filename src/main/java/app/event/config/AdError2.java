/*
 * Declares one abstract initialization hook that receives the Application.
 */
package app.event.config;

import android.app.Application;

public abstract class AdError2 {

    public abstract boolean initialize(Application application);

}
