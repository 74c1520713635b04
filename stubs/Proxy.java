// Stand-in for the BungeeCord proxy: loads the plug-ins in the folder that
// the first argument names through the API's own PluginManager, then plays each further argument
// "Name: line" as that player's input. A name ending in "+" holds staffchat.use.
import static org.mockito.Mockito.*;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.api.plugin.PluginManager;

public class Proxy {
	public static void main(String[] args) {
		ProxyServer proxy = mock(ProxyServer.class, RETURNS_DEEP_STUBS);
		PluginManager pm = new PluginManager(proxy);
		Map<String, ProxiedPlayer> players = new LinkedHashMap<>();
		when(proxy.getLogger()).thenReturn(Logger.getLogger("Proxy"));
		when(proxy.getPluginManager()).thenReturn(pm);
		when(proxy.getPlayers()).thenReturn(players.values());
		ProxyServer.setInstance(proxy);
		pm.detectPlugins(new File(args[0]));
		pm.loadPlugins();
		pm.enablePlugins();
		for (int i = 1; i < args.length; i++) {
			String[] input = args[i].split(": ", 2);
			ProxiedPlayer p = players.computeIfAbsent(input[0], Proxy::player);
			if (input[1].startsWith("/")) {
				pm.dispatchCommand(p, input[1].substring(1));
			} else if (!pm.callEvent(new ChatEvent(p, p.getServer(), input[1])).isCancelled()) {
				System.out.println("server <- " + args[i]);
			}
		}
	}

	static ProxiedPlayer player(String name) {
		ProxiedPlayer p = mock(ProxiedPlayer.class, RETURNS_DEEP_STUBS);
		when(p.getName()).thenReturn(name);
		when(p.hasPermission("staffchat.use")).thenReturn(name.endsWith("+"));
		when(p.getServer().getInfo().getName()).thenReturn("lobby");
		doAnswer(i -> {
			System.out.println(name + " <- " + ChatColor.stripColor(i.<BaseComponent>getArgument(0).toPlainText()));
			return null;
		}).when(p).sendMessage(any(BaseComponent.class));
		return p;
	}
}
