// Stand-in for the engine's Preferences: kept in <dir>/<name>.properties, dir being the system
// property gdx.prefs.dir (user.home when unset).
package com.badlogic.gdx;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

/**
 * In the engine, Preferences is an interface got from Gdx.app.getPreferences, not a class built by
 * name.
 */
public class Preferences {

	private final Path file;
	private final Properties values = new Properties();

	public Preferences(String name) {
		file = Paths.get(System.getProperty("gdx.prefs.dir", System.getProperty("user.home")), name + ".properties");
		if (Files.exists(file)) {
			try (Reader in = Files.newBufferedReader(file)) {
				values.load(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public int getInteger(String key) {
		return Integer.parseInt(values.getProperty(key, "0"));
	}

	public void putInteger(String key, int value) {
		values.setProperty(key, Integer.toString(value));
	}

	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(values.getProperty(key));
	}

	/** Writes the values to the file; until then they are only in memory. */
	public void flush() {
		try {
			Files.createDirectories(file.getParent());
			try (Writer out = Files.newBufferedWriter(file)) {
				values.store(out, null);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
