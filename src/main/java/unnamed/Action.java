/*
 * A single run method with no arguments and no result, for an action kept and invoked later.
 */
package unnamed;

// A stored action, such as the player's exit from full screen.
public interface Action {
    void run();
}
