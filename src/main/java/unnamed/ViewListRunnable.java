package unnamed;

import android.view.View;
import android.widget.TextView;

import com.cyrodor.baselibrary.mvp.view.games.words.BoardGameView;

import java.util.ArrayList;

/**
 * Deferred work on board cells. Kind 1: the cells get the normal background and text colour back.
 */
public final class ViewListRunnable implements Runnable {
    public final ArrayList views;
    public final BoardGameView board;
    public final int kind;

    public ViewListRunnable(ArrayList views, BoardGameView board, int kind) {
        this.views = views;
        this.board = board;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                for (Object view : views) {
                    board.applyBackground((View) view, board.defaultBackgroundRes);
                    ((TextView) view).setTextColor(board.defaultTextColor);
                }
        }
    }
}
