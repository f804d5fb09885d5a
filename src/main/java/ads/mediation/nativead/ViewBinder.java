/*
 * An immutable set of a self-rendered ad's root view and the resource ids of its icon, source
 * label, main image, title, body text and call-to-action. Builder gathers them with chainable
 * setters, and build copies them into a ViewBinder. Any id never set stays 0. ViewBinderBuilder
 * adds only a constructor to Builder.
 */
package ads.mediation.nativead;

import android.view.View;

/** The root view of a self-rendered ad and the ids of its parts. */
public class ViewBinder {
    private final View view;
    private final int iconImageId;
    private final int adSourceId;
    private final int mainImageId;
    private final int titleId;
    private final int textId;
    private final int callToActionId;

    /**
     * Protected, so instances come through a Builder. Every value is copied once here, so later
     * changes to the builder don't affect this binder.
     */
    protected ViewBinder(Builder builder) {
        this.view = builder.view;
        this.iconImageId = builder.iconImageId;
        this.adSourceId = builder.adSourceId;
        this.mainImageId = builder.mainImageId;
        this.titleId = builder.titleId;
        this.textId = builder.textId;
        this.callToActionId = builder.callToActionId;
    }

    public View getView() {
        return view;
    }

    public int getIconImageId() {
        return iconImageId;
    }

    public int getAdSourceId() {
        return adSourceId;
    }

    public int getMainImageId() {
        return mainImageId;
    }

    public int getTitleId() {
        return titleId;
    }

    public int getTextId() {
        return textId;
    }

    public int getCallToActionId() {
        return callToActionId;
    }

    public static class Builder {
        /**
         * The root view is fixed when the builder is made; only the ids can change afterwards.
         */
        protected final View view;
        protected int iconImageId;
        protected int adSourceId;
        protected int mainImageId;
        protected int titleId;
        protected int textId;
        protected int callToActionId;

        public Builder(View view) {
            this.view = view;
        }

        public Builder setIconImageId(int id) {
            this.iconImageId = id;
            return this;
        }

        public Builder setAdSourceId(int id) {
            this.adSourceId = id;
            return this;
        }

        public Builder setMainImageId(int id) {
            this.mainImageId = id;
            return this;
        }

        public Builder setTitleId(int id) {
            this.titleId = id;
            return this;
        }

        public Builder setTextId(int id) {
            this.textId = id;
            return this;
        }

        public Builder setCallToActionId(int id) {
            this.callToActionId = id;
            return this;
        }

        /**
         * Each call makes a new binder from the current values, so one builder can produce several
         * binders.
         */
        public ViewBinder build() {
            return new ViewBinder(this);
        }
    }

    public static class ViewBinderBuilder extends Builder {
        public ViewBinderBuilder(View view) {
            super(view);
        }
    }
}
