package unnamed;

public interface ViewParams {
}
