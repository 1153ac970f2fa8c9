package com.melvadex.reports;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

/**
* This plugin is for reporting players.
*
 */
public class Core extends JavaPlugin {
	/**
	 * Translated once at class load. Chat translates again, which leaves already converted codes
	 * unchanged, so the prefix keeps its colour.
	 */
	static String prefix = ChatColor.translateAlternateColorCodes('&',"&9Report> ");
	private static Core plugin;
	// One ReportExecutor serves both commands and the listener, so they share one cooldown list.
	private final ReportExecutor executor = new ReportExecutor();
	
	public static String Chat(String message) {
		return ChatColor.translateAlternateColorCodes('&', prefix+message);
	}
	
    public void onEnable(){
    	    registerCommands();
            registerEvents();
    }
    public void onDisable() {
    }
    
    //Register commands
    public void registerCommands() {
        getCommand("report").setExecutor(executor);
        getCommand("reports").setExecutor(executor);
    }
    
    //Register events
    public void registerEvents() {
    	// getInstance returns null until onEnable reaches this line, after the commands are
    	// registered.
    	plugin = this;
    	Bukkit.getPluginManager().registerEvents(executor, this);
    	Bukkit.getPluginManager().registerEvents(new SendTheSameMessage(), this);
    	Bukkit.getPluginManager().registerEvents(new RemoveTheQueue(), this);
    }
    
    public static Core getInstance() {
    	return plugin;
    }
}
