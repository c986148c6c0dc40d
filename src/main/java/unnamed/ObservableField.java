package unnamed;

public interface ObservableField {
}
