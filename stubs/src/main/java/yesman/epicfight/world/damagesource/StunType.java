// Stand-in for Epic Fight: how a hit stuns.
package yesman.epicfight.world.damagesource;

public enum StunType { NONE, SHORT, LONG, HOLD, KNOCKDOWN, NEUTRALIZE, FALL }
