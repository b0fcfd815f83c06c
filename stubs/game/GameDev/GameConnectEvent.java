// Stand-in for the game hall's library (game.GameDev): a message from the game server, its id and body.
package game.GameDev;

public class GameConnectEvent {
	public int xyid;
	public byte[] xydata;

	public GameConnectEvent(int xyid, byte[] xydata) {
		this.xyid = xyid;
		this.xydata = xydata;
	}
}
