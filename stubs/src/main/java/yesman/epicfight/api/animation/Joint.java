// Stand-in for Epic Fight: a joint of an armature: its name and its index in the pose array.
package yesman.epicfight.api.animation;

public record Joint(String name, int id) {
    public String getName() { return name; }

    public int getId() { return id; }
}
