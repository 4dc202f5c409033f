// Stand-in for Bukkit's FileConfiguration: a YAML file read by dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<?, ?> root;

	public FileConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			root = new Yaml().load(in);
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}

	/**
	 * Gives the list at a dotted path over nested keys as strings, or an empty list where there
	 * is none.
	 */
	public List<String> getStringList(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		List<String> strings = new ArrayList<>();
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				// Turns every item into text; Bukkit keeps only strings and primitive values.
				strings.add(String.valueOf(item));
			}
		}
		return strings;
	}
}
