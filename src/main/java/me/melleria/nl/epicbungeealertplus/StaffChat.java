/*
 * Toggles staff-chat mode per player: the staffchat command adds or removes the sender in the
 * shared stafftoggle list, which the chat listener reads to reroute messages and prunes on
 * disconnect.
 */
package me.melleria.nl.epicbungeealertplus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

public class StaffChat extends Command {
	/**
	 * Shared with the listener; the copy-on-write list lets chat events read it while commands add
	 * or remove entries.
	 */
	public static List<ProxiedPlayer> stafftoggle = new CopyOnWriteArrayList<>();
	public StaffChat() {
		super("staffchat");
	}
	public void execute(CommandSender sender, String[] args) {
		// Senders that are not players, such as the console, get no reply at all.
		if (sender instanceof ProxiedPlayer) {
			ProxiedPlayer p = (ProxiedPlayer) sender;
			if (p.hasPermission("staffchat.use")) {
				if (!stafftoggle.contains(p)) {
					stafftoggle.add(p);
					p.sendMessage(new TextComponent(ChatColor.GREEN + "StaffChat has been turned on."));
				} else if (stafftoggle.contains(p)) {
					stafftoggle.remove(p);
					p.sendMessage(new TextComponent(ChatColor.RED + "StaffChat has been turned off."));
				}
			} else {
				sender.sendMessage(new TextComponent(ChatColor.RED + "I'm sorry, but you do not have permission to perform this " + ChatColor.DARK_AQUA + "command."));

			}
		}
	}
}
