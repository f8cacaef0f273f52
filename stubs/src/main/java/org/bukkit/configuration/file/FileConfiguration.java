/*
 * Stand-in for Bukkit's YAML file configuration: dotted paths are nested sections, defaults are
 * fallbacks that are saved only under copyDefaults(true), and the header is kept as # lines on top.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<Object, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	/** Reads the file, if there is one; the # lines on top are its header. */
	public static FileConfiguration load(File file) {
		FileConfiguration config = new FileConfiguration();
		if (!file.exists())
			return config;
		try {
			List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
			StringBuilder header = new StringBuilder();
			for (int i = 0; i < lines.size() && lines.get(i).startsWith("#"); i++)
				header.append(i > 0 ? "\n" : "").append(lines.get(i).replaceFirst("^# ?", ""));
			config.options.header(header.length() > 0 ? header.toString() : null);
			Map<Object, Object> read = new Yaml().load(String.join("\n", lines));
			if (read != null)
				config.values.putAll(read);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return config;
	}

	public void save(File file) {
		if (options.copyDefaults())
			defaults.forEach((path, value) -> {
				if (find(values, path) == null)
					this.set(path, value);
			});
		StringBuilder text = new StringBuilder();
		if (options.header() != null)
			for (String line : options.header().split("\n"))
				text.append("# ").append(line).append('\n');
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		text.append(new Yaml(dumper).dump(values));
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public FileConfigurationOptions options() {
		return options;
	}

	/** The value at the dotted path, else its default, else null. */
	public Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : defaults.get(path);
	}

	public String getString(String path) {
		Object value = this.get(path);
		return value != null ? value.toString() : null;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(this.get(path));
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		Map<Object, Object> section = values;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++)
			section = (Map<Object, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		// A null value is stored as a key holding null in this stub, while Bukkit's set removes
		// the key.
		section.put(keys[keys.length - 1], value);
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	private static Object find(Object section, String path) {
		for (String key : path.split("\\."))
			section = section instanceof Map ? ((Map<?, ?>) section).get(key) : null;
		return section;
	}
}
