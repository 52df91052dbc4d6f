// Stand-in for a command's source: the player's name and permission level; replies go to chat, and a
// broadcast reply also goes to the server log, as it would to other operators.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CommandSourceStack {
    private final String name;
    private final int permissionLevel;

    public CommandSourceStack(String name, int permissionLevel) {
        this.name = name;
        this.permissionLevel = permissionLevel;
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        String text = message.get().getString();
        System.out.println("[chat] " + text);
        if (broadcastToAdmins) System.out.println("[server log] [" + name + ": " + text + "]");
    }

    public void sendFailure(Component message) {
        System.out.println("[chat error] " + message.getString());
    }
}
