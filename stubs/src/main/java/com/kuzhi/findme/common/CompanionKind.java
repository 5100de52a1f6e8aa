// Stand-in for Find Me: the two kinds of companion a player keeps.
package com.kuzhi.findme.common;

public enum CompanionKind { MOUNT, COMPANION }
