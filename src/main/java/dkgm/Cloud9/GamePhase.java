/*
 * Four game phases; their declared order fixes the ordinals.
 */
package dkgm.Cloud9;

enum GamePhase  //游戏阶段
{
	GP_Free,
	GP_Dice,
	GP_Passenger,
	GP_Pilot,
}
