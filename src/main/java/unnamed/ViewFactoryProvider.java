package unnamed;

public interface ViewFactoryProvider {
}
