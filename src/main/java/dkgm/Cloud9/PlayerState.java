package dkgm.Cloud9;

/**
 * Reordering these states changes their ordinal() values.
 */
enum PlayerState  //玩家状态
{
	PS_Absence,     // 未入座 
	PS_Escape,     // 已逃跑 
	PS_Sitting,     // 已入座 
}
