/*
 * Listener for widget events, with load-state constants and a nested set of event codes.
 */
package app.fontscale.config.session;

public interface WidgetEventListener {

    /**
     * Exposes the nested singleton through the interface itself.
     */
    public static final EventCodes INSTANCE = EventCodes.INSTANCE;
    /**
     * These state numbers differ from EventCodes: here 2 means loaded, but STATUS_ERROR is 2.
     */
    public static final int STATE_LOADED = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_LOADING = 1;
    
    void onWidgetEvent(int eventCode, String errorMessage, boolean isSuccess);

    public static final class EventCodes {
        public static final EventCodes INSTANCE = new EventCodes();
        
        
        public static final int STATUS_START = 1;
        
        public static final int STATUS_ERROR = 2;
        
        public static final int STATUS_END = 3;

        /**
         * A private constructor leaves INSTANCE as the only EventCodes object.
         */
        private EventCodes() {}
    }
}
