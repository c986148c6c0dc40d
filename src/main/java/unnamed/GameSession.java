/*
 * Empty marker type for a game session; it declares no members.
 */
package unnamed;

public interface GameSession {
}
