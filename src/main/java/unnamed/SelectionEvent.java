package unnamed;

public interface SelectionEvent {
}
