/*
 * ObservableBase subtype that only passes the given ObservableField to its parent constructor.
 */
package unnamed;

public final class ObservableWrapper extends ObservableBase {
    public ObservableWrapper(final ObservableField observableField) {
        super(observableField);
    }
}
