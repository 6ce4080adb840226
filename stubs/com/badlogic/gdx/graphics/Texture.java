// Stand-in for the engine's Texture: a PNG read from the classpath into an image.
package com.badlogic.gdx.graphics;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

public class Texture {

	private final BufferedImage image;

	/** path is a classpath resource such as "data/play.png". */
	public Texture(String path) {
		// A missing resource fails here with IllegalArgumentException from ImageIO, not the
		// engine's GdxRuntimeException.
		try (InputStream in = Texture.class.getClassLoader().getResourceAsStream(path)) {
			BufferedImage read = ImageIO.read(in);
			image = new BufferedImage(read.getWidth(), read.getHeight(), BufferedImage.TYPE_INT_ARGB);
			image.createGraphics().drawImage(read, 0, 0, null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public BufferedImage getImage() {
		return image;
	}
}
