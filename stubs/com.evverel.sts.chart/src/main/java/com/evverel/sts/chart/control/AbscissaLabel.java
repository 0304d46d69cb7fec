/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control;

/** Ein Eintrag einer Abszissenleiste: Bild an einer x-Position mit Metadaten fuer den Hinweistext. */
public class AbscissaLabel {
	private final double x;
	private final AbscissaImage image;
	private final Object meta;
	int row;

	public AbscissaLabel(double x, AbscissaImage image, Object meta) {
		this.x = x;
		this.image = image;
		this.meta = meta;
	}

	public double getX() {
		return x;
	}

	public AbscissaImage getImage() {
		return image;
	}

	public Object getMeta() {
		return meta;
	}
}
