package unnamed;

/**
 * Launches background tasks the same way as Coroutines.
 */
public final class TaskLauncher extends Coroutines {
}
