// Stand-in for Forge (data generation): helpers for the load conditions of generated recipes (none used here).
package net.minecraftforge.common.crafting.conditions;

public interface IConditionBuilder {
}
