// Stand-in for Epic Fight: a player dodged an attack.
package yesman.epicfight.world.entity.eventlistener;

public class DodgeSuccessEvent {}
