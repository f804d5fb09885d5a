package app.clean.sdk.config.work.scheduling

import app.clean.sdk.config.SyncWorker

/** Runs [taskClass] as soon as WorkManager allows. */
fun SyncWorker.enqueue(taskClass: Class<*>) = schedule(taskClass, 0L)
