package unnamed;

public interface ScoreEvent {
}
