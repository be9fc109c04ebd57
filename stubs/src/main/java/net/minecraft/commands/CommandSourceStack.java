// Stand-in for Minecraft's CommandSourceStack.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public record CommandSourceStack(MinecraftServer getServer, ServerPlayer getPlayer, Consumer<String> output) {
    public boolean isPlayer() { return getPlayer != null; }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (getPlayer == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return getPlayer;
    }

    /**
     * broadcastToAdmins is ignored, where Minecraft also informs other ops when it is true.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        output.accept(message.get().getString());
    }

    public void sendFailure(Component message) { output.accept(message.getString()); }
}
