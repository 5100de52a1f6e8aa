// Stand-in for CDM moveset: its weapon categories.
package net.corruptdog.cdm.world;

import yesman.epicfight.world.capabilities.item.WeaponCategory;

public enum CorruptWeaponCategories implements WeaponCategory { YAMATO, KATANA, GREAT_TACHI, S_SWORD, S_SPEAR, S_TACHI, S_GREATSWORD, S_LONGSWORD, PHANTOM_KATANA }
