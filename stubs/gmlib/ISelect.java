// Stand-in for the game hall (gmlib): the hall's seat selection; this stand-in hands in none.
package gmlib;

public interface ISelect {
}
