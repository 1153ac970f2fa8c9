package com.melvadex.reports;

import java.util.ArrayList;

import main.java.mkremins.fanciful.FancyMessage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Handles /report and /reports and also listens for menu clicks. Core creates one instance of it
 * for all three.
 */
public class ReportExecutor implements CommandExecutor, Listener {

	/**
	 * Names of players who picked a reason in the menu. It is static, so all instances share it.
	 * Every click appends, so a name can appear several times.
	 */
	static ArrayList<String> queue = new ArrayList<String>();
	/**
	 * Names on /report cooldown. The close button takes the clicker off it.
	 */
	ArrayList<String> reportcoldown = new ArrayList<String>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		//The report command
		if (cmd.getName().equalsIgnoreCase("report")) {
			//Only a player can report, the console and command blocks can't
			if(!(sender instanceof Player)) {
				sender.sendMessage(Core.Chat("&cOnly players can report."));
				return true;
			}
			//That mean player used /report and no more
			if(args.length==0) {
				// The sender was checked to be a player above.
				Player player = ((Player) sender);
				
				player.sendMessage(Core.Chat("&7/report <player>"));
				
				//Check the permission
				if(sender.hasPermission("reports.reloadconfig")) {
					// This uses the same permission that guards /reports reload, so only players
					// who can reload see this hint.
					sender.sendMessage(Core.Chat("&7/reports reload - Admin reload command"));
				}
				
				return true;
			}

			//That mean player used /report <player>
			if(args.length==1) {
				Player player = ((Player) sender);
				Player target = Bukkit.getPlayer(args[0]);

				//Send player message which say "the player is not online"
				if(target==null) {
					// Each rejection returns before the cooldown is added, so a failed report
					// never starts a cooldown.
					player.sendMessage(Core.Chat("&cSorry, the player is not online."));
					return true;
				}
				
				//Check if player in the report cooldown
				if(reportcoldown.contains(player.getName())) {
					// The cooldown is 1200 ticks, about 60 seconds at 20 ticks per second.
					player.sendMessage(Core.Chat("&7Please wait &e1200 &7mini seconds to report other player!"));
					return true;
				}
				
				//Can't reported yourself
				if(target==player) {
					player.sendMessage(Core.Chat("&cYou can't report yourself, guy!"));
					return true;
				}
				//Add player to the report cooldown list
				reportcoldown.add(player.getName());
				//Add player to the config
				Core.getInstance().getConfig().set("Reporting."+player.getName()+".To", target.getName());
				// The key is Reporting.<reporter>.To and holds the target name. A new report by
				// the same player overwrites it, and the click handler reads it back. It is
				// written to disk on every report.
				Core.getInstance().saveConfig();
				//Send player message which say "Reporting a player {player}"
				player.sendMessage(Core.Chat("&fReporting a player &e"+target.getName()+"&f..."));
			} else {
				// Two or more arguments return false, so Bukkit prints the command usage.
				return false;
			}
			//Build the report menu
			final Player player = ((Player) sender);
			// Looked up again in the same tick, after the null check above already passed for this
			// name.
			Player target = Bukkit.getPlayer(args[0]);
			// 27 slots is three rows of nine. Slot 4 is the top middle, 10 to 16 the middle row
			// and 26 the bottom right. There is no holder, so nothing ties clicks to this menu.
			Inventory reportInv = Bukkit.createInventory(null, 27, Core.Chat("&e&lReport a player!"));
			
			ItemStack spamming = new ItemStack(Material.CLAY_BALL);
			ItemMeta spammingMeta = spamming.getItemMeta();
			// Display names double as button identifiers. The click handler matches these exact
			// coloured strings, so any change must be made in both places.
			spammingMeta.setDisplayName(Core.Chat("&a&lSpamming in chat!"));
			ArrayList<String> lore = new ArrayList<>();
			
			lore.add("");
			lore.add(Core.Chat("&f2-3 messages per : &e3.0 sec"));
			lore.add("");
			lore.add(Core.Chat("&7Small spam"));
			lore.add(Core.Chat("  &fSending the same message per &e4.0 sec"));
			lore.add("");
			lore.add(Core.Chat("&7A little harder"));
			lore.add(Core.Chat("  &fSending the same message per &e3.0 sec"));
			lore.add("");
			lore.add(Core.Chat("&7Even stronger"));
			lore.add(Core.Chat("  &fSending the same message per &e2.0 sec"));
			lore.add("");
			lore.add(Core.Chat("&7Strong"));
			lore.add(Core.Chat("  &fSending the same message per &e1.0 sec"));
			lore.add("");
			lore.add("");
			lore.add(Core.Chat("&2Warn : Muting the player for a while time."));
			spammingMeta.setLore(lore);
			spamming.setItemMeta(spammingMeta);
			
			//Player head
			ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) SkullType.PLAYER.ordinal());
			// The SkullType ordinal is passed as the item data value to pick the player head
			// variant.
			SkullMeta meta = (SkullMeta) skull.getItemMeta();
			meta.setOwner(target.getName());
			// The click handler rebuilds this name from the config entry to cancel clicks on the
			// head.
			meta.setDisplayName(Core.Chat("&fReporting a player : &e"+target.getName()));
			skull.setItemMeta(meta);
			
			//Swearing something...
			ItemStack swear = new ItemStack(Material.PAPER);
			ItemMeta swearMeta = swear.getItemMeta();
			swearMeta.setDisplayName(Core.Chat("&a&lSwearing in chat!"));
			ArrayList<String> lore2 = new ArrayList<>();
			
			lore2.add("");
			lore2.add(Core.Chat("&fSwearing :"));
			lore2.add("");
			lore2.add(Core.Chat("&7Small swear"));
			lore2.add(Core.Chat("  &fMessage: &e'fu*k the server s**t!'"));
			lore2.add("");
			lore2.add(Core.Chat("&7A little harder"));
			lore2.add(Core.Chat("  &fMessage: &e'fu*k you man, you are pu**y!!'"));
			lore2.add("");
			lore2.add(Core.Chat("&7Even stronger"));
			lore2.add(Core.Chat("  &fMessage: &e'mother fu**k i fu**k your mother b**h'"));
			lore2.add("");
			lore2.add(Core.Chat("&7Strong"));
			lore2.add(Core.Chat("  &fMessage: &e'f**k all b**h all mothers are b**h really di*k'"));
			lore2.add("");
			lore2.add("");
			lore2.add(Core.Chat("&2Warn : Banning or mutting player for a while time."));
			
			//Killaura hack?
			ItemStack killaura = new ItemStack(Material.IRON_SWORD);
			ItemMeta killauraMeta = killaura.getItemMeta();
			killauraMeta.setDisplayName(Core.Chat("&a&lKillAura Hack/**"));
			ArrayList<String> lore3 = new ArrayList<>();
			
			lore3.add("");
			lore3.add(Core.Chat("&fKillAura :"));
			lore3.add("");
			lore3.add(Core.Chat("&7Aura(and reach)"));
			lore3.add(Core.Chat("  &eKillAura &fhacks and &e5.0 &f- &e... &fblocks reach."));
			lore3.add("");
			lore3.add("");
			lore3.add(Core.Chat("&2Warn : Banning the hacker for a while time."));
			
			//Griefing the server?
			ItemStack griefing = new ItemStack(Material.TNT);
			ItemMeta griefMeta = griefing.getItemMeta();
			griefMeta.setDisplayName(Core.Chat("&a&lGriefing the server!"));
			ArrayList<String> lore4 = new ArrayList<>();
			
			lore4.add("");
			lore4.add(Core.Chat("&fGriefing :"));
			lore4.add("");
			lore4.add(Core.Chat("&7Small grief"));
			lore4.add(Core.Chat("  &fThe blocks griefed is &eSmall?"));
			lore4.add("");
			lore4.add(Core.Chat("&7A little harder"));
			lore4.add(Core.Chat("  &fThe blocks griefed is &eA little harder?"));
			lore4.add("");
			lore4.add(Core.Chat("&7Even stronger"));
			lore4.add(Core.Chat("  &fThe blocks griefed is &eEven stronger?"));
			lore4.add("");
			lore4.add(Core.Chat("&7Strong"));
			lore4.add(Core.Chat("  &fThe blocks griefed is &eStrong?"));
			lore4.add("");
			lore4.add("");
			lore4.add(Core.Chat("&2Warn : Banning or warning a player for a while time."));
			
			//Xray?
			ItemStack xray = new ItemStack(Material.BONE);
			ItemMeta xrayMeta = xray.getItemMeta();
			xrayMeta.setDisplayName(Core.Chat("&a&lXray Hacker?"));
			ArrayList<String> lore5 = new ArrayList<>();
			
			lore5.add("");
			lore5.add(Core.Chat("&fXray hack :"));
			lore5.add("");
			lore5.add(Core.Chat("&7All(Xray)"));
			lore5.add(Core.Chat("  &fif there xray are means to see all the &eore"));
			lore5.add("");
			lore5.add("");
			lore5.add(Core.Chat("&2Warn : Banning or warning a player for a while time."));
			
			//Hacker?
			ItemStack hacker = new ItemStack(Material.DIAMOND_SWORD);
			ItemMeta hackerMeta = hacker.getItemMeta();
			hackerMeta.setDisplayName(Core.Chat("&a&lThe player is a hacker?"));
			ArrayList<String> lore6 = new ArrayList<>();
			
			lore6.add("");
			lore6.add(Core.Chat("&fHacking :"));
			lore6.add("");
			lore6.add(Core.Chat("&7Small hack"));
			lore6.add(Core.Chat("  &fThe hacker is a &eSmall?"));
			lore6.add("");
			lore6.add(Core.Chat("&7A little harder"));
			lore6.add(Core.Chat("  &fThe hacker is a &eA little harder?"));
			lore6.add("");
			lore6.add(Core.Chat("&7Even stronger"));
			lore6.add(Core.Chat("  &fThe hacker is a &eEven stronger?"));
			lore6.add("");
			lore6.add(Core.Chat("&7Strong"));
			lore6.add(Core.Chat("  &fThe hacker is a &eStrong?"));
			lore6.add("");
			lore6.add("");
			lore6.add(Core.Chat("&2Warn : Permanent or temp ban."));
			
			//Close option?
			ItemStack close = new ItemStack(Material.REDSTONE_BLOCK);
			ItemMeta closeMeta = close.getItemMeta();
			// Matched letter for letter, spelling included, in the close branch of the click
			// handler.
			closeMeta.setDisplayName(Core.Chat("&a&lClose the report meny."));
			ArrayList<String> lores = new ArrayList<>();
			
			lores.add("");
			lores.add(Core.Chat("&fClose inventory:"));
			lores.add("");
			lores.add(Core.Chat("&7Close:"));
			lores.add(Core.Chat("  &fClosing the report meny, &e(Right Click)"));
			lores.add("");
			lores.add("");
			lores.add(Core.Chat("&2If the player is a hacker, do not close.. but report him."));
			closeMeta.setLore(lores);
			close.setItemMeta(closeMeta);

			//Adding stuffs to lore and description
			hackerMeta.setLore(lore6);
			// getItemMeta hands back a copy, so lore only shows once each meta is set back on its
			// stack.
			hacker.setItemMeta(hackerMeta);
			xrayMeta.setLore(lore5);
			xray.setItemMeta(xrayMeta);
			griefMeta.setLore(lore4);
			griefing.setItemMeta(griefMeta);
			killauraMeta.setLore(lore3);
			killaura.setItemMeta(killauraMeta);
			swearMeta.setLore(lore2);
			swear.setItemMeta(swearMeta);
			//Adding stuffs to inventory
			reportInv.setItem(4, skull);
			
			reportInv.setItem(10, spamming);
			reportInv.setItem(11, swear);
			reportInv.setItem(12, killaura);
			//Dont put anything in 13
			reportInv.setItem(14, griefing);
			reportInv.setItem(15, xray);
			reportInv.setItem(16, hacker);
			reportInv.setItem(26, close);
			//Close inventory
			player.closeInventory();
			//Openning inventoy
			player.openInventory(reportInv);
			
			//The report coldown expiration
			Bukkit.getScheduler().scheduleSyncDelayedTask(Core.getInstance(), new Runnable() {
				@Override
				public void run() {
					// Runs 1200 ticks after the menu opens. The contains check skips players
					// already cleared, so the message is never sent twice.
					if(reportcoldown.contains(player.getName())) {
						player.sendMessage(Core.Chat("&aYou can report a player, the ticks has been reloaded."));
						reportcoldown.remove(player.getName());
					}
					
				}
	    		
	    	} , 1200L);
			return true;
		}
		
		// Any subcommand other than reload falls through to the final return false.
		if(cmd.getName().equalsIgnoreCase("reports")) {
			//Show the help which is /reports reload
			if(args.length == 0) {
				sender.sendMessage(Core.Chat("&7/reports reload"));
				return true;
			}
			
			//if you are typing /reports reload
			if(args[0].equalsIgnoreCase("reload")) { 
				if(!sender.hasPermission("reports.reloadconfig")) { //Check permission
					sender.sendMessage(Core.Chat("&cYou do not have permission"));
					return true;
				}
				// Rereads the file from disk. Reporting entries written by /report survive because
				// they were saved when written.
				Core.getInstance().reloadConfig();//reloading config
				sender.sendMessage(Core.Chat("&aThe config has been suscessfully reloaded."));
				return true;
			}
		} else {
			return false;
		}
		return false;
	}
	
	
	/**
	 * Fires for every inventory click on the server. Buttons are told apart only by display name,
	 * so an item with one of these names in any inventory takes the same branch.
	 */
	@EventHandler
	public void inventoryClickEvent(InventoryClickEvent event) {
		//Check the item is null or not
		if(event.getCurrentItem()==null) return; // if the player click air only, i mean null.
		//Items without a display name can't be menu items
		if(!event.getCurrentItem().hasItemMeta() || !event.getCurrentItem().getItemMeta().hasDisplayName()) return;
		
		
		//Spamming..
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains(Core.Chat("&a&lSpamming in chat!"))) {
			// Queues the clicker. RemoveTheQueue drops one entry when they rejoin later.
			queue.add(event.getWhoClicked().getName());
			//Send the player permission report.view a message as the plugin are written.
			for(Player all:Bukkit.getOnlinePlayers()) {
				// Staff need report.view, a different permission from reports.reloadconfig.
				if(all.hasPermission("report.view")) {
					// The target comes from the config entry written by the clicker's latest
					// /report.
					all.sendMessage(Core.Chat("&7The player &e"+event.getWhoClicked().getName()+" &7has reported &c"+Core.getInstance().getConfig().getString("Reporting."+event.getWhoClicked().getName()+".To")));
					all.sendMessage(Core.Chat("&7The reason of reported player is : &a&lSpamming in chat!"));
					// Clickable chat line. Clicking it runs /mute with the target and a fixed
					// duration as the viewing player.
					new FancyMessage("")
					.color(ChatColor.DARK_GREEN)
					.then(">>> Mute this player <<<")
					.style(ChatColor.UNDERLINE)
					.color(ChatColor.BLUE)
					.command("/mute "+Core.getInstance().getConfig().getString("Reporting."+event.getWhoClicked().getName()+".To")+" 3hour Spamming in chat!")
					.tooltip("Mute this player!")
					.color(ChatColor.AQUA)
					.send(all);
							
							
				}
			}
			//kick the player from the inventory
			event.getWhoClicked().closeInventory();
			//Stop moving the items.
			event.setCancelled(true);
			// Returning skips the remaining name checks, and each reason branch ends the same way.
			// Cancelling keeps the button from being taken.
			return;
		}
		//Swearing in chat
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains(Core.Chat("&a&lSwearing in chat!"))) {
			queue.add(event.getWhoClicked().getName());
			//Send the player permission report.view a message as the plugin are written.
			for(Player all:Bukkit.getOnlinePlayers()) {
				if(all.hasPermission("report.view")) {
					all.sendMessage(Core.Chat("&7The player &e"+event.getWhoClicked().getName()+" &7has reported &c"+Core.getInstance().getConfig().getString("Reporting."+event.getWhoClicked().getName()+".To")));
					all.sendMessage(Core.Chat("&7The reason of reported player is : &a&lSwearing in chat!"));
					new FancyMessage("")
					.color(ChatColor.DARK_GREEN)
					.then(">>> Mute this player <<<")
					.style(ChatColor.UNDERLINE)
					.color(ChatColor.BLUE)
					.command("/mute "+Core.getInstance().getConfig().getString("Reporting."+event.getWhoClicked().getName()+".To")+" 5hour Swearing in chat!")
					.tooltip("Mute this player!")
					.color(ChatColor.AQUA)
					.send(all);
						
				}
			}
			//kick the player out from the inventory
			event.getWhoClicked().closeInventory();
			//stop moving the items
			event.setCancelled(true);
			return;
		}
		//Killaura Hack?
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains(Core.Chat("&a&lKillAura Hack/**"))) {
			queue.add(event.getWhoClicked().getName());
			//Send the player permission report.view a message as the plugin are written.
			for(Player all:Bukkit.getOnlinePlayers()) {
				if(all.hasPermission("report.view")) {
					all.sendMessage(Core.Chat("&7The player &e"+event.getWhoClicked().getName()+" &7has reported &c"+Core.getInstance().getConfig().getString("Reporting."+event.getWhoClicked().getName()+".To")));
					all.sendMessage(Core.Chat("&7The reason of reported player is : &a&lKillAura Hack/**"));
					// Cheat reasons offer a teleport to the target instead of a mute.
					new FancyMessage("")
					.color(ChatColor.DARK_GREEN)
					.then(">>> Teleport to the player <<<")
					.style(ChatColor.UNDERLINE)
					.color(ChatColor.BLUE)
					.command("/tp "+Core.getInstance().getConfig().getString("Reporting."+event.getWhoClicked().getName()+".To"))
					.tooltip("Click to teleport!")
					.color(ChatColor.AQUA)
					.send(all);
					
				}
			}
			//Kick player out from the inventory
			event.getWhoClicked().closeInventory();
			//Stop moving the items
			event.setCancelled(true);
			return;
		}
		//Griefing
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains(Core.Chat("&a&lGriefing the server!"))) {
			queue.add(event.getWhoClicked().getName());
			//Send the player permission report.view a message as the plugin are written.
			for(Player all:Bukkit.getOnlinePlayers()) {
				if(all.hasPermission("report.view")) {
					all.sendMessage(Core.Chat("&7The player &e"+event.getWhoClicked().getName()+" &7has reported &c"+Core.getInstance().getConfig().getString("Reporting."+event.getWhoClicked().getName()+".To")));
					all.sendMessage(Core.Chat("&7The reason of reported player is : &a&lGriefing the server!"));
					new FancyMessage("")
					.color(ChatColor.DARK_GREEN)
					.then(">>> Teleport to the player <<<")
					.style(ChatColor.UNDERLINE)
					.color(ChatColor.BLUE)
					.command("/tp "+Core.getInstance().getConfig().getString("Reporting."+event.getWhoClicked().getName()+".To"))
					.tooltip("Click to teleport!")
					.color(ChatColor.AQUA)
					.send(all);
					
				}
			}
			//Kick the player out from the inventory
			event.getWhoClicked().closeInventory();
			//stop moving the items
			event.setCancelled(true);
			return;
		}
		//Xray Hacker
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains(Core.Chat("&a&lXray Hacker?"))) {
			queue.add(event.getWhoClicked().getName());
			//Send the player permission report.view a message as the plugin are written.
			for(Player all:Bukkit.getOnlinePlayers()) {
				if(all.hasPermission("report.view")) {
					all.sendMessage(Core.Chat("&7The player &e"+event.getWhoClicked().getName()+" &7has reported &c"+Core.getInstance().getConfig().getString("Reporting."+event.getWhoClicked().getName()+".To")));
					// The broadcast reason text may differ from the item name, because only the
					// item name is matched.
					all.sendMessage(Core.Chat("&7The reason of reported player is : &a&lXray Hacker!"));
					new FancyMessage("")
					.color(ChatColor.DARK_GREEN)
					.then(">>> Teleport to the player <<<")
					.style(ChatColor.UNDERLINE)
					.color(ChatColor.BLUE)
					.command("/tp "+Core.getInstance().getConfig().getString("Reporting."+event.getWhoClicked().getName()+".To"))
					.tooltip("Click to teleport!")
					.color(ChatColor.AQUA)
					.send(all);
					
				}
			}
			//Kick the player out from the inventory
			event.getWhoClicked().closeInventory();
			//Stop moving items
			event.setCancelled(true);
			return;
		}
		//Hacker2
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains(Core.Chat("&a&lThe player is a hacker?"))) {
			queue.add(event.getWhoClicked().getName());
			//Send the player permission report.view a message as the plugin are written.
			for(Player all:Bukkit.getOnlinePlayers()) {
				if(all.hasPermission("report.view")) {
					all.sendMessage(Core.Chat("&7The player &e"+event.getWhoClicked().getName()+" &7has reported &c"+Core.getInstance().getConfig().getString("Reporting."+event.getWhoClicked().getName()+".To")));
					all.sendMessage(Core.Chat("&7The reason of reported player is : &a&lThe player is hacking!"));
					new FancyMessage("")
					.color(ChatColor.DARK_GREEN)
					.then(">>> Teleport to the player <<<")
					.style(ChatColor.UNDERLINE)
					.color(ChatColor.BLUE)
					.command("/tp "+Core.getInstance().getConfig().getString("Reporting."+event.getWhoClicked().getName()+".To"))
					.tooltip("Click to teleport!")
					.color(ChatColor.AQUA)
					.send(all);
					
				}
			}
			//Kick the player out from the inventory
			event.getWhoClicked().closeInventory();
			//Stop moving items
			event.setCancelled(true);
			return;
		}
		//close inventory
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains(Core.Chat("&a&lClose the report meny."))) {
			event.getWhoClicked().sendMessage(Core.Chat("&fThe inventory has been closed."));
			event.getWhoClicked().closeInventory();
			// Removes the clicker from the cooldown list, so they can report again at once.
			reportcoldown.remove(event.getWhoClicked().getName());
			// There is no return, so the head check below still runs. It cannot match the close
			// button's name.
			event.setCancelled(true);
		}
		//Player name
		if(event.getCurrentItem().getItemMeta().getDisplayName().contains(Core.Chat("&fReporting a player : &e"+Core.getInstance().getConfig().getString("Reporting."+event.getWhoClicked().getName()+".To")))) {
			// Clicking the head only cancels the click and sends no report.
			event.setCancelled(true);
		}
		
	}

}
