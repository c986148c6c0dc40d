package unnamed;

/**
 * Reloads a screen's progress.
 */
public interface ProgressRefresher {
    void refresh();
}
