// Stand-in for the game hall (gmlib): the hall's handle on a game; this stand-in hands in none.
package gmlib;

public interface IGame {
}
