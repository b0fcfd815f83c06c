/*
 * Five card kinds: four colours plus a wild.
 */
package dkgm.Cloud9;

/**
 * 热气球卡片
 */

enum BalloonCard
{
    BC_Blue,
    BC_Yellow,
    BC_Red,
    BC_Green,
    BC_Wild;
}
