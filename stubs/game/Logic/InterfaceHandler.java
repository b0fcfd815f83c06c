// Stand-in for the game hall's library (game.Logic): a service handler type; the game offers none.
package game.Logic;

public interface InterfaceHandler {
}
