package unnamed;

public interface ResetAction {
    Object reset();
}
