/*
 * Relays staff chat: a toggled player's message starting with "# " goes to every online holder of
 * staffchat.use, and disconnecting players leave the toggle list.
 */
package me.melleria.nl.epicbungeealertplus;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.event.PlayerDisconnectEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class StaffChatEvent implements Listener {
	@EventHandler
	public void onChat(ChatEvent e) {
		ProxiedPlayer p = (ProxiedPlayer) e.getSender();
		// Toggled players still chat normally unless they add the "# " prefix.
		if (StaffChat.stafftoggle.contains(p) && e.getMessage().startsWith("# ")) {
			for (ProxiedPlayer looped : ProxyServer.getInstance().getPlayers()) {
				if (looped.hasPermission("staffchat.use")){
					// The original message is suppressed only when at least one online player
					// holds the permission.
					e.setCancelled(true);
					// Drops the two-character prefix, so "# hi" becomes "hi".
					String message = e.getMessage().substring(2);
					String serverInfo = p.getServer().getInfo().getName();
					looped.sendMessage(new TextComponent(ChatColor.RED + serverInfo + "Staffchat " + p.getName() + " | " + message));
				}
			}
		}

	}

	@EventHandler
	public void onQuit(PlayerDisconnectEvent e) {
		StaffChat.stafftoggle.remove(e.getPlayer());
	}
}
