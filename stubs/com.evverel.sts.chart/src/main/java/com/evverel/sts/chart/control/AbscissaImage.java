/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/** Bild eines Eintrags in einer Leiste unter oder ueber der x-Achse (Bildzeichen oder gedrehter Text). */
public class AbscissaImage {
	private final Image image;
	private final String key;

	private AbscissaImage(Image image, String key) {
		this.image = image;
		this.key = key;
	}

	public static AbscissaImage createPictureImage(Image image, int origin, String key) {
		return new AbscissaImage(image, key);
	}

	public static AbscissaImage createTextImage(String text, Color color, Font font, double rotation, String key) {
		Graphics2D m = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
		FontMetrics fm = m.getFontMetrics(font);
		m.dispose();
		int w = Math.max(1, fm.stringWidth(text)), h = Math.max(1, fm.getHeight());
		double rad = Math.toRadians(-rotation);
		int rw = (int) Math.ceil(Math.abs(w * Math.cos(rad)) + Math.abs(h * Math.sin(rad)));
		int rh = (int) Math.ceil(Math.abs(w * Math.sin(rad)) + Math.abs(h * Math.cos(rad)));
		BufferedImage img = new BufferedImage(Math.max(1, rw), Math.max(1, rh), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = img.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.translate(rw / 2.0, rh / 2.0);
		g.rotate(rad);
		g.setFont(font);
		g.setColor(color);
		g.drawString(text, -w / 2f, fm.getAscent() - h / 2f);
		g.dispose();
		return new AbscissaImage(img, key);
	}

	public Image getImage() {
		return image;
	}

	public int getWidth() {
		return Math.max(0, image.getWidth(null));
	}

	public int getHeight() {
		return Math.max(0, image.getHeight(null));
	}

	public String getKey() {
		return key;
	}
}
