package app.text.rules

import java.util.concurrent.ConcurrentHashMap

/** Route rewrite rules: a path with a rule is sent on to the rule's target path. */
class RuleRegistry private constructor() {
    private val rules = ConcurrentHashMap<String, String>()

    fun addRule(path: String, target: String) {
        rules[path] = target
    }

    fun removeRule(path: String) {
        rules.remove(path)
    }

    /** Calls [onTarget] with the path the given path is sent to (itself when no rule matches). */
    fun applyRule(path: String?, title: CharSequence?, onTarget: (String) -> Unit) {
        val from = path.orEmpty()
        onTarget(rules[from] ?: from)
    }

    companion object {
        private val instance = RuleRegistry()

        @JvmStatic
        fun getInstance(): RuleRegistry = instance
    }
}
