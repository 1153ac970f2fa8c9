package com.melvadex.reports;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Clears a player's queued report some time after they rejoin.
 */
public class RemoveTheQueue implements Listener {

    /**
     * Only players already queued at join get a timer. 3200 ticks is 160 seconds at 20 ticks per
     * second. remove drops one occurrence, so a name queued twice needs two joins.
     */
    @EventHandler
    public void onPlayerJoinRemoveQueue(final PlayerJoinEvent event) {
    	//Checking the array
    	if(!ReportExecutor.queue.contains(event.getPlayer().getName())) return;
    	//Remove the player's report from the queue after a delay
    	Bukkit.getScheduler().scheduleSyncDelayedTask(Core.getInstance(), new Runnable() {
			@Override
			public void run() {
				//Checking the array
				if(ReportExecutor.queue.contains(event.getPlayer().getName())) {
					//Remove the player
					ReportExecutor.queue.remove(event.getPlayer().getName());
					//Send the player message that say the player message has been removed from the queue
					event.getPlayer().sendMessage(Core.Chat("&7You report has been removed from the queue."));
				}
				
			}
    		
    	} , 3200L);
    }
}
