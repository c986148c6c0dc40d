package unnamed;

public abstract class ObservableBase {
    public final ObservableField field;

    public ObservableBase(ObservableField field) {
        this.field = field;
    }
}
