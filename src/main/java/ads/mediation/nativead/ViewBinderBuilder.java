/*
 * Subclasses the nested builder and overrides every setter to return this type, so chained calls
 * keep the top-level builder type. Each override only delegates to the superclass and returns
 * this.
 */
package ads.mediation.nativead;

import android.view.View;

/** The same builder as {@link ViewBinder.ViewBinderBuilder}, under its top-level name. */
public class ViewBinderBuilder extends ViewBinder.ViewBinderBuilder {
    public ViewBinderBuilder(View view) {
        super(view);
    }

    @Override
    public ViewBinderBuilder setIconImageId(int id) {
        // The superclass call stores the id. Its returned Builder is discarded so that the
        // narrower type comes back.
        super.setIconImageId(id);
        return this;
    }

    @Override
    public ViewBinderBuilder setAdSourceId(int id) {
        super.setAdSourceId(id);
        return this;
    }

    @Override
    public ViewBinderBuilder setMainImageId(int id) {
        super.setMainImageId(id);
        return this;
    }

    @Override
    public ViewBinderBuilder setTitleId(int id) {
        super.setTitleId(id);
        return this;
    }

    @Override
    public ViewBinderBuilder setTextId(int id) {
        super.setTextId(id);
        return this;
    }

    @Override
    public ViewBinderBuilder setCallToActionId(int id) {
        super.setCallToActionId(id);
        return this;
    }
}
