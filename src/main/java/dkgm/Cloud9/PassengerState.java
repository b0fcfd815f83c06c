package dkgm.Cloud9;

/**
 * Reordering these states changes their ordinal() values.
 */
enum PassengerState  //乘客状态
{
	PS_Undecided,     // 未知 
	PS_Jump,     // 跳过 
	PS_Follow,     // 跟随 
}
