// Stand-in for the Bukkit server API (the Minecraft server that loads the plug-in), not the real thing.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * The host's part of a server: it loads one plug-in and lets players join, chat, run commands,
 * click menu slots and let ticks pass, one line of standard input at a time. Every message a
 * player receives is printed after the player's name, with its colour codes left out.
 */
public class StandInServer {
	public static PrintStream out = System.out;
	/** The server console: it holds every permission and its messages are printed after CONSOLE. */
	static final CommandSender console = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public void sendMessage(String message) {
			out.println("CONSOLE: " + plain(message));
		}
	};

	public static void main(String[] args) throws Exception {
		start(new File(args[0]), new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			handle(line);
		}
	}

	/**
	 * Starts afresh with the plug-in from a jar or classes folder: reads its plugin.yml, registers
	 * its commands, creates its main class with its folder under pluginsFolder and enables it.
	 */
	@SuppressWarnings("unchecked")
	public static JavaPlugin start(File jar, File pluginsFolder) throws Exception {
		Bukkit.players.clear();
		Bukkit.commands.clear();
		Bukkit.scheduler = new BukkitScheduler();
		Bukkit.pluginManager = new PluginManager();
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, StandInServer.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		for (Map.Entry<String, Map<String, String>> command : ((Map<String, Map<String, String>>) description.get("commands")).entrySet()) {
			Bukkit.commands.put(command.getKey().toLowerCase(), new PluginCommand(command.getKey(), command.getValue().get("usage")));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		plugin.onEnable();
		return plugin;
	}

	/**
	 * One line: join NAME [PERMISSION...], quit NAME, tick N, click NAME SLOT, NAME /COMMAND [ARGS...]
	 * (console /COMMAND [ARGS...] for the server console) or NAME TEXT.
	 */
	public static void handle(String line) {
		String[] words = line.trim().split(" +");
		if (words[0].equals("join")) {
			StandInPlayer player = new StandInPlayer(words[1], Arrays.asList(words).subList(2, words.length));
			Bukkit.players.put(words[1].toLowerCase(), player);
			Bukkit.pluginManager.callEvent(new PlayerJoinEvent(player));
			return;
		}
		if (words[0].equals("tick")) {
			Bukkit.scheduler.passTicks(Long.parseLong(words[1]));
			return;
		}
		if (words[0].equals("console")) {
			command(console, words);
			return;
		}
		String name = words[0].matches("click|quit") ? words[1] : words[0];
		StandInPlayer player = (StandInPlayer) Bukkit.getPlayer(name);
		if (player == null) {
			out.println(name + " is not online");
		} else if (words[0].equals("quit")) {
			Bukkit.players.remove(name.toLowerCase());
		} else if (words[0].equals("click")) {
			Inventory inventory = player.open;
			if (inventory == null) {
				out.println(player.name + " has no inventory open");
				return;
			}
			int slot = Integer.parseInt(words[2]);
			InventoryClickEvent event = new InventoryClickEvent(player, inventory.getItem(slot));
			Bukkit.pluginManager.callEvent(event);
			if (!event.isCancelled() && event.getCurrentItem() != null) {
				inventory.setItem(slot, null);
				out.println(player.name + " takes " + event.getCurrentItem().getType() + " from slot " + slot);
			}
		} else if (words.length > 1 && words[1].startsWith("/")) {
			command(player, words);
		} else {
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, line.trim().substring(words[0].length()).trim());
			Bukkit.pluginManager.callEvent(event);
			if (event.isCancelled()) return;
			for (Player each : Bukkit.getOnlinePlayers()) {
				each.sendMessage("<" + player.name + "> " + event.getMessage());
			}
		}
	}

	/** Runs words[1], a command with its slash, with the words after it as arguments. */
	static void command(CommandSender sender, String[] words) {
		String label = words[1].substring(1);
		PluginCommand command = Bukkit.getPluginCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, 2, words.length))) {
			sender.sendMessage(command.getUsage().replace("<command>", label));
		}
	}

	static String plain(String text) {
		return String.valueOf(text).replaceAll("\u00a7.", "");
	}

	static class StandInPlayer implements Player {
		final String name;
		final List<String> permissions;
		/** The inventory the player has open, or null. */
		Inventory open;

		StandInPlayer(String name, List<String> permissions) {
			this.name = name;
			this.permissions = permissions;
		}

		public String getName() {
			return name;
		}

		public boolean hasPermission(String permission) {
			return permissions.contains(permission);
		}

		public void sendMessage(String message) {
			out.println(name + ": " + plain(message));
		}

		public void sendRawMessage(String json) {
			out.println(name + ": " + json);
		}

		/** Prints the title and each filled slot: number, material, display name and lore. */
		public void openInventory(Inventory inventory) {
			open = inventory;
			out.println(name + " opens " + plain(inventory.getTitle()));
			for (int slot = 0; slot < inventory.getSize(); slot++) {
				ItemStack item = inventory.getItem(slot);
				if (item == null) continue;
				ItemMeta meta = item.getItemMeta();
				out.println(name + "   " + slot + " " + item.getType() + ": " + plain(meta.getDisplayName()));
				if (meta.getLore() == null) continue;
				for (String lore : meta.getLore()) {
					out.println(name + "     | " + plain(lore));
				}
			}
		}

		public void closeInventory() {
			if (open != null) out.println(name + " closes " + plain(open.getTitle()));
			open = null;
		}
	}
}
