package app.util

/**
 * Throttles runnables to a max run frequency
 */
class Throttle {
    /**
     * Starts at construction time, so calls within the first second are dropped too.
     */
    private var lastRunTime: Long = System.currentTimeMillis()

    /**
     * run function throttled
     *
     * @param func func to be throttled
     */
    fun runThrottled(func: () -> Unit) {
        if (System.currentTimeMillis() - lastRunTime < 1000) {
            return
        }
        func()
        // Set after func finishes, so the 1000 ms window counts from the end of the last run.
        lastRunTime = System.currentTimeMillis()
    }
}
