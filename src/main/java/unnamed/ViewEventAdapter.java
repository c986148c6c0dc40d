/*
 * Base class whose five callbacks each only null-check the session through getClass and otherwise
 * do nothing, so a subclass can override just the events it handles.
 */
package unnamed;

public abstract class ViewEventAdapter {
    public void onScaleChanged(GameSession gameSession, float scale) {
        gameSession.getClass();
    }

    public void onItemTapped(GameSession gameSession, ScoreEvent scoreEvent) {
        gameSession.getClass();
    }

    public void onCleared(GameSession gameSession) {
        gameSession.getClass();
    }

    public void onItemSelected(GameSession gameSession, SelectionEvent selectionEvent) {
        gameSession.getClass();
    }

    public void onTextEntered(GameSession gameSession, String text) {
        gameSession.getClass();
    }
}
