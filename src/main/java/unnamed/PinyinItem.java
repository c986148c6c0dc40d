package unnamed;

/**
 * One HSK word of the app's word data.
 */
public final class PinyinItem {
    public final int id;
    public final String hanzi;
    public final String pinyin;
    public final String meaning;
    public final int level;
    // Strokes of all the word's characters.
    public final int strokes;

    public PinyinItem(int id, String hanzi, String pinyin, String meaning, int level, int strokes) {
        this.id = id;
        this.hanzi = hanzi;
        this.pinyin = pinyin;
        this.meaning = meaning;
        this.level = level;
        this.strokes = strokes;
    }

    // The word as a list shows it: "hanzi  pinyin  meaning".
    @Override
    public String toString() {
        return hanzi + "  " + pinyin + "  " + meaning;
    }
}
