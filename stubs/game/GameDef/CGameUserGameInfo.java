// Stand-in for the game hall's library (game.GameDef): a user's record in this game.
package game.GameDef;

public class CGameUserGameInfo {
	public long m_jf;
	public int m_win;
	public int m_lost;
	public int m_peace;
	public int m_escape;
	public int m_jy;
}
