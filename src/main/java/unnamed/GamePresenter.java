/*
 * The contract for a game screen whose round a deferred task can reset, redraw and lock against
 * input.
 */
package unnamed;

/**
 * A game screen whose round can be reset from a deferred task.
 */
public interface GamePresenter {
    void resetState();

    void refreshViews();

    void setInputEnabled(boolean enabled);
}
