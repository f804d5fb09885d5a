package core.service.common.rule.registry

/** What the router screen does before routing: show the loading page or launch an ad first. */
enum class RuleConstants {
    LoadingAction,
    LaunchAction;

    /** The value that names this action in a route's extras. */
    fun key(): String = name
}
