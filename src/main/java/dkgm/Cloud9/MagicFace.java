package dkgm.Cloud9;

/**
 * Reordering these faces changes their ordinal() values.
 */
enum MagicFace
{
	MF_Alarm,     // 报警 
	MF_Bomb,     // 炸弹 
	MF_Cheer,     // 加油 
	MF_Follow,     // 跟随 
	MF_Laugh,     // 坏笑 
	MF_No,     // 否决 
	MF_Love,     // 爱心 
	MF_Cuss,     // 骂娘 
	MF_Cry,     // 大哭 
	MF_Wretched,     // 猥琐 
	MF_Happy,     // 开心 
	MF_Sweat,     // 流汗 
}
