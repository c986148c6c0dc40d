package unnamed;

public interface ViewBuilder {
}
