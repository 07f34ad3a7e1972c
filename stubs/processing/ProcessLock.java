// Stand-in for OkDownload's FileLock (the download engine, not served here under this name).
package processing;

/** Held by a ListenerHub of kind 7 (the file strategy). */
public class ProcessLock {
}
