/*
 * Registers a StaffChat command and a StaffChatEvent listener with the proxy's plugin manager on
 * enable.
 */
package me.melleria.nl.epicbungeealertplus;

import net.md_5.bungee.api.plugin.Plugin;

public class Main extends Plugin {
	public void onEnable() {
		getProxy().getPluginManager().registerCommand(this, new StaffChat());
		getProxy().getPluginManager().registerListener(this, new StaffChatEvent());
	}
}
