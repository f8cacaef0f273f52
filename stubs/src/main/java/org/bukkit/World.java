/* Stand-in for a Bukkit world: keeps its time and weather and shows each change. */
package org.bukkit;

public class World {
	private final String name;
	private long time;
	private boolean storm, thundering;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setTime(long time) {
		this.time = time;
		this.changed();
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
		this.changed();
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
		this.changed();
	}

	private void changed() {
		Bukkit.getServer().print("* " + name + ": time " + time + ", storm " + storm + ", thundering " + thundering);
	}
}
