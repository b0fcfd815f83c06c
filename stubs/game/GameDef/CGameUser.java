// Stand-in for the game hall's library (game.GameDef): a user at the desk, a seated player or an onlooker.
package game.GameDef;

public class CGameUser {
	public int st;
	public int state;
	public String coljfdw = "";
	public CGameUserInfo info = new CGameUserInfo();
	public CGameUserGameInfo gameinfo = new CGameUserGameInfo();
	private final long uid;
	private final String name;
	private final boolean player;

	public CGameUser(long uid, String name, int st, int state, boolean player) {
		this.uid = uid;
		this.name = name;
		this.st = st;
		this.state = state;
		this.player = player;
	}

	public long Cuid() {
		return uid;
	}

	public String Nikename() {
		return name;
	}

	public boolean IsPlayer() {
		return player;
	}

	public boolean IsSeeer() {
		return !player;
	}
}
