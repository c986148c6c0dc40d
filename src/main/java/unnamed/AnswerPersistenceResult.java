/*
 * Immutable value object that holds a request, a completion flag, a points count, an optional
 * progress count and a threshold. Equality, hashing and the text form all cover these five fields.
 */
package unnamed;

import java.util.Objects;

public final class AnswerPersistenceResult {
    public final AnswerRequest request;
    public final boolean isNewCompletion;
    public final int pointsEarned;
    /**
     * May be null; equals compares it with Objects.equals, and hashCode counts null as 0.
     */
    public final Integer progressCount;
    public final int trophyThreshold;

    public AnswerPersistenceResult(final AnswerRequest request, final boolean isNewCompletion,
                                   final int pointsEarned,
                                   final Integer progressCount, final int trophyThreshold) {
        this.request = request;
        this.isNewCompletion = isNewCompletion;
        this.pointsEarned = pointsEarned;
        this.progressCount = progressCount;
        this.trophyThreshold = trophyThreshold;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof AnswerPersistenceResult) {
            AnswerPersistenceResult answerPersistenceResult = (AnswerPersistenceResult) other;
            // request is dereferenced directly here and in hashCode, so it must be non-null,
            // whereas progressCount may be null.
            if (this.request.equals(answerPersistenceResult.request) && this.isNewCompletion == answerPersistenceResult.isNewCompletion && this.pointsEarned == answerPersistenceResult.pointsEarned && Objects.equals(this.progressCount, answerPersistenceResult.progressCount) && this.trophyThreshold == answerPersistenceResult.trophyThreshold) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in declaration order using the multiply-by-31 chain. For example, a
        // request hash of 1, isNewCompletion false (1237), 2 points, null progress and threshold 3
        // give 39308, then 1218610, then 37776913.
        int hashCode = (this.request.hashCode() * 31 + Boolean.hashCode(this.isNewCompletion)) * 31;
        int combined = (hashCode + Integer.hashCode(this.pointsEarned)) * 31;
        Integer num = this.progressCount;
        return Integer.hashCode(this.trophyThreshold) + ((combined + (num == null ? 0 : num.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // Produces text such as AnswerPersistenceResult(request=..., isNewCompletion=false,
        // pointsEarned=2, progressCount=null, trophyThreshold=3).
        StringBuilder sb = new StringBuilder("AnswerPersistenceResult(request=");
        sb.append(this.request);
        sb.append(", isNewCompletion=");
        sb.append(this.isNewCompletion);
        sb.append(", pointsEarned=");
        sb.append(this.pointsEarned);
        sb.append(", progressCount=");
        sb.append(this.progressCount);
        sb.append(", trophyThreshold=");
        sb.append(this.trophyThreshold);
        sb.append(")");
        return sb.toString();
    }
}
