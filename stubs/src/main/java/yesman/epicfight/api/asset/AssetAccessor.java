// Stand-in for Epic Fight: names an asset (an animation) and holds it once built.
package yesman.epicfight.api.asset;

public interface AssetAccessor<O> {
    O get();
}
