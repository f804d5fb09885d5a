/*
 * Immutable set of six request flags built through its Builder, which starts with every flag on
 * except redirect following. Apart from setFollowRedirects, which sets either value, the builder's
 * methods can only turn a flag off, and each returns the builder so calls chain before build().
 */
package app.ads.sdk.wrapper.core;

public final class RequestConfig {

    private final boolean followRedirects;
    private final boolean retryOnFailure;
    private final boolean useGzip;
    private final boolean verifyHost;
    private final boolean keepAlive;
    private final boolean cacheResponses;

    /**
     * Copies each flag, so changing the builder after build() does not affect configs already
     * made.
     */
    private RequestConfig(Builder builder) {
        this.followRedirects = builder.followRedirects;
        this.retryOnFailure = builder.retryOnFailure;
        this.useGzip = builder.useGzip;
        this.verifyHost = builder.verifyHost;
        this.keepAlive = builder.keepAlive;
        this.cacheResponses = builder.cacheResponses;
    }

    public static final class Builder {

        /**
         * Off by default, unlike the five other flags.
         */
        private boolean followRedirects = false;
        private boolean retryOnFailure   = true;
        private boolean useGzip          = true;
        private boolean verifyHost       = true;
        private boolean keepAlive        = true;
        private boolean cacheResponses   = true;

        public Builder setFollowRedirects(boolean enabled) {
            this.followRedirects = enabled;
            return this;
        }

        public Builder disableRetryOnFailure() {
            this.retryOnFailure = false;
            return this;
        }

        public Builder disableGzip() {
            this.useGzip = false;
            return this;
        }

        public Builder disableVerifyHost() {
            this.verifyHost = false;
            return this;
        }

        public Builder disableKeepAlive() {
            this.keepAlive = false;
            return this;
        }

        public Builder disableCacheResponses() {
            this.cacheResponses = false;
            return this;
        }

        /**
         * Returns the builder unchanged: flags turned off earlier stay off.
         */
        public Builder withDefaults() {
            return this;
        }

        /**
         * Each call makes a new config, so one builder can produce several with different flags.
         */
        public RequestConfig build() {
            return new RequestConfig(this);
        }
    }

    public boolean getFollowRedirects()  { return followRedirects;  }
    public boolean getRetryOnFailure()   { return retryOnFailure;   }
    public boolean getUseGzip()          { return useGzip;          }
    public boolean getVerifyHost()       { return verifyHost;       }
    public boolean getKeepAlive()        { return keepAlive;        }
    public boolean getCacheResponses()   { return cacheResponses;   }
}
