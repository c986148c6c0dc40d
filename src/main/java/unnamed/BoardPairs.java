/*
 * Maps two tapped board cells to the pair index given by their hanzi cell.
 */
package unnamed;

/**
 * Cells 0–5 of the board hold the hanzi of the round's pairs in pair order, cells 6–11 their pinyin
 * in shuffled order: a hanzi cell and a cell of the other side are checked as the hanzi's pair.
 */
public final class BoardPairs {
    public static Integer pairIndexOf(int firstCell, int secondCell) {
        // Cells 3 and 8 give 3, and so do 8 and 3; two cells from one side, such as 2 and 4, give
        // null.
        if (firstCell < 6 && secondCell >= 6) {
            return firstCell;
        }
        if (secondCell < 6 && firstCell >= 6) {
            return secondCell;
        }
        return null;
    }
}
