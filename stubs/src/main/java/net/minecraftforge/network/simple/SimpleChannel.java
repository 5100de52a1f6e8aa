// Stand-in for Forge (host): a channel of registered messages. A message is encoded with its
// encoder, decoded on the other side with its decoder and handed to its handler there. Client and
// server share this JVM (single player): the client is the local player of Minecraft.m_91087_().
package net.minecraftforge.network.simple;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.server.ServerLifecycleHooks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new LinkedHashMap<>();
    private final List<Object> sent = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public ResourceLocation getName() { return name; }

    /** Host side: the messages delivered, in order. */
    public List<Object> sentMessages() { return sent; }

    /** Host side: the registered message classes in order. */
    public java.util.Set<Class<?>> messageTypes() { return messages.keySet(); }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        registerMessage(index, type, encoder, decoder, handler, Optional.empty());
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
                                    Optional<NetworkDirection> direction) {
        if (messages.values().stream().anyMatch(m -> m.index == index)) throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
        messages.put(type, new Message<>(index, encoder, decoder, handler, direction));
    }

    /**
     * In this stub the message is encoded, decoded and handled at once on the calling thread,
     * unlike Forge, which sends it over the connection and runs the handler later on the receiving
     * side's network thread.
     */
    public <M> void sendToServer(M message) {
        Minecraft client = Minecraft.m_91087_();
        if (client.f_91074_ == null) return;
        ServerPlayer sender = ServerLifecycleHooks.getCurrentServer().m_6846_().m_11259_(client.f_91074_.m_20148_());
        deliver(message, NetworkDirection.PLAY_TO_SERVER, sender);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (target.toServer()) {
            sendToServer(message);
            return;
        }
        Minecraft client = Minecraft.m_91087_();
        // Only the local player receives the message in this stub, while Forge sends a packet to
        // each player the target names.
        for (ServerPlayer player : target.players()) {
            if (client.f_91074_ != null && player.m_20148_().equals(client.f_91074_.m_20148_())) {
                deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
            }
        }
    }

    private <M> void deliver(M message, NetworkDirection direction, ServerPlayer sender) {
        Message<M> registered = (Message<M>) messages.get(message.getClass());
        if (registered == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        if (registered.direction.isPresent() && registered.direction.get() != direction) {
            throw new IllegalStateException(message.getClass().getSimpleName() + " cannot travel " + direction);
        }
        sent.add(message);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        registered.encoder.accept(message, buf);
        M decoded = registered.decoder.apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        registered.handler.accept(decoded, () -> context);
    }
}
