package com.melvadex.reports;

import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Stops a player sending the same chat message again within 4.0 seconds, the lightest spam in the
 * report menu.
 */
public class SendTheSameMessage implements Listener {

	/**
	 * The last message of each player, forgotten 80 ticks (4.0 seconds at 20 ticks per second) after
	 * it was sent. Chat comes on other threads than the scheduler's.
	 */
	ConcurrentHashMap<String, String> lastMessage = new ConcurrentHashMap<String, String>();

	@EventHandler
	public void onPlayerChatSameMessage(AsyncPlayerChatEvent event) {
		final String name = event.getPlayer().getName();
		final String text = event.getMessage();
		//Checking the last message
		if(text.equals(lastMessage.get(name))) {
			event.setCancelled(true);
			event.getPlayer().sendMessage(Core.Chat("&cPlease do not send the same message!"));
			return;
		}
		//Remember the message
		lastMessage.put(name, text);
		//Forget the message after a delay, only if it is still the last one
		Bukkit.getScheduler().scheduleSyncDelayedTask(Core.getInstance(), new Runnable() {
			@Override
			public void run() {
				lastMessage.remove(name, text);
			}
		}, 80L);
	}
}
