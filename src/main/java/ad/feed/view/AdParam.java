package ad.feed.view;

import java.util.HashMap;

/** What the image helpers need of an ad request; {@link AdItem} is the one implementation. */
public interface AdParam {
    HashMap<String, String> getParams();

    String getType();

    String getSlot();

    void reportFailure(String code, String message, String extra1, String extra2);

    void reportError(String code, String message, String extra1, String extra2);
}
