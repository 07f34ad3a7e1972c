// The download engine's main-thread callbacks posted by ListenerHub are kind 0 of app.task's two
// runnables, named here in package dispatch.
package dispatch

/** taskStart on the main thread: BulkTaskRunnable kind 0. */
typealias TaskRunnable = app.task.BulkTaskRunnable

/** connectEnd on the main thread: ParamTaskRunnable kind 0. */
typealias ConnectEndRunnable = app.task.ParamTaskRunnable
