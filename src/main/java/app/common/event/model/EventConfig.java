package app.common.event.model;

/** Event settings: one named setting holding a value. */
public class EventConfig {

    public Settings settings = new Settings();

    public static class Settings {
        public String value = "";
    }
}
