package app.data.battery

/** A named run of steps that a task page works through in order. */
data class StepGroup(
    val name: String,
    val description: String,
    val actions: List<TaskState>,
)
