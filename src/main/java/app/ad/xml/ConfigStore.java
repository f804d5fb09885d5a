/*
 * Collects the rules in the order AppConfig reads them and hands them out as a read-only list.
 */
package app.ad.xml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The ad rules of the app's configuration: one per tab or slot (key, template type, label). */
public class ConfigStore {
    private final List<Rule> rules = new ArrayList<>();

    public static class Rule {
        private final String key;
        private final String type;
        private final String primaryLabel;

        public Rule(String key, String type, String primaryLabel) {
            this.key = key;
            this.type = type;
            this.primaryLabel = primaryLabel;
        }

        public String getKey() {
            return key;
        }

        public String getType() {
            return type;
        }

        public String getPrimaryLabel() {
            return primaryLabel;
        }
    }

    public void addRule(Rule rule) {
        // Null rules are dropped; rules with the same key are all kept.
        if (rule != null) {
            rules.add(rule);
        }
    }

    public List<Rule> getRules() {
        // The list is a read-only view, so rules added later still show up in it.
        return Collections.unmodifiableList(rules);
    }
}
