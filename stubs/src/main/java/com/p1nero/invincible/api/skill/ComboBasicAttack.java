// Stand-in for Invincible: a weapon skill walked as a combo tree. It keeps each player's place in
// the tree; on a key it moves to the node that key leads to (from the root when the place has none),
// plays the node chosen there, and runs that node's timed events as the player's patch ticks.
package com.p1nero.invincible.api.skill;

import com.p1nero.invincible.api.events.TimeStampedEvent;
import net.minecraft.network.FriendlyByteBuf;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

import java.util.Map;
import java.util.WeakHashMap;

public class ComboBasicAttack extends Skill {
    private final ComboNode root;
    private final boolean shouldDrawGui;
    private final Map<SkillContainer, Place> places = new WeakHashMap<>();

    private static class Place {
        ComboNode at;
        ComboNode running;
        int ticks;
    }

    public ComboBasicAttack(Builder builder) {
        super(builder);
        this.root = builder.combo;
        this.shouldDrawGui = builder.shouldDrawGui;
    }

    public static Builder createComboBasicAttack() { return new Builder(); }

    /** Server side: the player's request after pressing key 1, 3 or 4 (the key's number is in the request). */
    public void executeOnServer(SkillContainer container, FriendlyByteBuf args) {
        int key = args.readInt();
        Place place = places.computeIfAbsent(container, c -> new Place());
        ComboNode next = place.at == null ? null : place.at.getNext(key);
        if (next == null) next = root.getNext(key);
        LivingEntityPatch<?> entitypatch = container.getExecutor();
        ComboNode chosen = next == null ? null : next.choose(entitypatch);
        if (chosen == null) return;
        place.at = next;
        place.running = chosen;
        place.ticks = 0;
        chosen.startCooldown(entitypatch);
        if (chosen.getAnimation() != null) entitypatch.playAnimationSynchronized(chosen.getAnimation(), 0.0F);
        runEvents(place, entitypatch, -1.0F, 0.0F);
    }

    @Override
    public void updateContainer(SkillContainer container) {
        Place place = places.get(container);
        if (place == null || place.running == null) return;
        runEvents(place, container.getExecutor(), place.ticks * 0.05F, ++place.ticks * 0.05F);
    }

    private static void runEvents(Place place, LivingEntityPatch<?> entitypatch, float from, float to) {
        ComboNode node = place.running;
        for (TimeStampedEvent event : node.getTimeEvents()) {
            if (place.running == node && event.getTime() > from + 1.0E-4F && event.getTime() <= to + 1.0E-4F) event.execute(entitypatch);
        }
    }

    public static class Builder extends SkillBuilder<ComboBasicAttack> {
        private ComboNode combo;
        private boolean shouldDrawGui;

        public Builder setCombo(ComboNode combo) { this.combo = combo; return this; }

        public Builder setShouldDrawGui(boolean shouldDrawGui) { this.shouldDrawGui = shouldDrawGui; return this; }
    }
}
