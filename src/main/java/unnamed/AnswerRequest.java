/*
 * Immutable value pairing a word id with whether the word was answered correctly; equality, hash
 * and text all come from those two fields.
 */
package unnamed;

/**
 * An answer to persist: the word answered and whether the answer was right.
 */
public final class AnswerRequest {
    public final int wordId;
    public final boolean correct;

    public AnswerRequest(int wordId, boolean correct) {
        this.wordId = wordId;
        this.correct = correct;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AnswerRequest && this.wordId == ((AnswerRequest) other).wordId && this.correct == ((AnswerRequest) other).correct;
    }

    @Override
    public int hashCode() {
        // Equal requests hash alike: word 7 answered correctly gives 7 * 31 +
        // Boolean.hashCode(true), that is 217 + 1231 = 1448.
        return Boolean.hashCode(this.correct) + Integer.hashCode(this.wordId) * 31;
    }

    @Override
    public String toString() {
        return "AnswerRequest(wordId=" + this.wordId + ", correct=" + this.correct + ")";
    }
}
