// Stand-in for the fanciful chat library, which no registry here serves; it belongs with the
// stand-in for the Bukkit server API (the Minecraft server that loads the plug-in), not the real thing.
package main.java.mkremins.fanciful;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Minecraft's JSON chat text, built part by part. Colour, style, command and tooltip apply to the
 * latest part.
 */
public class FancyMessage {
	private final JsonArray parts = new JsonArray();
	private JsonObject latest;

	public FancyMessage(String text) {
		then(text);
	}

	public FancyMessage then(String text) {
		latest = new JsonObject();
		latest.addProperty("text", text);
		parts.add(latest);
		return this;
	}

	public FancyMessage color(ChatColor color) {
		latest.addProperty("color", color.name().toLowerCase());
		return this;
	}

	public FancyMessage style(ChatColor... styles) {
		for (ChatColor style : styles) {
			latest.addProperty(style == ChatColor.UNDERLINE ? "underlined" : style.name().toLowerCase(), true);
		}
		return this;
	}

	/** Clicking the part makes the player run the command. */
	public FancyMessage command(String command) {
		return event("clickEvent", "run_command", command);
	}

	/** Hovering over the part shows the text. */
	public FancyMessage tooltip(String text) {
		return event("hoverEvent", "show_text", text);
	}

	private FancyMessage event(String name, String action, String value) {
		JsonObject event = new JsonObject();
		event.addProperty("action", action);
		event.addProperty("value", value);
		latest.add(name, event);
		return this;
	}

	public void send(Player player) {
		JsonObject message = new JsonObject();
		message.addProperty("text", "");
		message.add("extra", parts);
		player.sendRawMessage(message.toString());
	}
}
