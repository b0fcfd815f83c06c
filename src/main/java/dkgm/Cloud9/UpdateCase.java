package dkgm.Cloud9;

/**
 * Inserting a constant shifts the ordinal() of every later one.
 */
enum UpdateCase    //游戏状态
{
	UC_PlayerCome,		// 有玩家入座 
	UC_PlayerLeave,		// 有玩家离座 
	UC_Trust,     // 玩家托管 
	UC_Ready,     // 玩家准备   or 游戏开始 
	UC_GameStart,     // 游戏开始 
	UC_Pilot,     // 飞行员 
	UC_NewTrip,     // 新行程（航行小板） 
	UC_NewTurn,     // 新回合 
	UC_Passenger,     // 乘客 
	UC_PS,     // 乘客状态 
	UC_Card,     // 抽卡 
	UC_ReachTop,     // 到达顶部 
	UC_GameEnd,     // 游戏结束 
	UC_Escape,     // 逃跑 
	UC_OutCard,     // 出卡 
}
