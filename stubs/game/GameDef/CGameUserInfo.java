// Stand-in for the game hall's library (game.GameDef): a user's hall account; the game reads its head id.
package game.GameDef;

public class CGameUserInfo {
	public long m_myVirtualId;
}
