package com.evverel.sts.chart.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import com.evverel.sts.chart.control.series.interfaces.TSeriesGroup;

public class TChartTest {

	private static int zaehle(BufferedImage img, Color c) {
		int n = 0;
		for (int x = 0; x < img.getWidth(); x++)
			for (int y = 0; y < img.getHeight(); y++)
				if (img.getRGB(x, y) == c.getRGB())
					n++;
		return n;
	}

	/** Wie beim Drucken des Streckenprofils: das Diagramm in Kacheln holen; die Linie der Reihe ist gezeichnet. */
	@Test
	public void zeichnetReiheInKacheln() {
		System.setProperty("java.awt.headless", "true");
		TChart chart = new TChart(1L);
		TSeriesGroup linien = chart.addSeriesGroup(1);
		TSeries s = chart.createSeries("Geschwindigkeit", "v", "km/h");
		linien.addSeries(s);
		for (int km = 0; km <= 10; km++)
			s.addPoint(km * 1000.0, 80 + (km % 3) * 20, null);
		s.setBaseColor(Color.RED);
		assertTrue(chart.getAxis(TAxis.AC_Y1).isVisible());
		assertTrue(!chart.getAxis(TAxis.AC_Y2).isVisible());

		Dimension groesse = new Dimension();
		Point index = new Point();
		BufferedImage kachel = chart.getFirstImage(300, 400, 600, 400, groesse, index);
		assertEquals(new Dimension(600, 400), groesse);
		int rot = zaehle(kachel, Color.RED);
		BufferedImage zweite = chart.getNextImage(index);
		assertEquals(new Point(1, 0), index);
		rot += zaehle(zweite, Color.RED);
		assertNull(chart.getNextImage(index));
		assertTrue("Linie gezeichnet: " + rot, rot > 200);

		// unsichtbar: nichts mehr rot, die Achse faellt weg
		s.setVisible(false);
		assertEquals(0, zaehle(chart.createImage(600, 400), Color.RED));
		assertTrue(!chart.getAxis(TAxis.AC_Y1).isVisible());
	}

	@Test
	public void exportiertPdf() throws Exception {
		System.setProperty("java.awt.headless", "true");
		TChart chart = new TChart();
		TSeries s = chart.createSeries("q", "q", "Kfz/h");
		chart.addSeriesGroup(2).addSeries(s);
		s.addPoint(1, 5, null);
		s.addPoint(2, 7, null);
		File f = File.createTempFile("chart", ".pdf");
		chart.exportToPdf(1, f, new String[] { "links", "Mitte (A8)", "" }, new String[] { "", "", "Seite 1" });
		String pdf = new String(Files.readAllBytes(f.toPath()), "ISO-8859-1");
		f.delete();
		assertTrue(pdf.startsWith("%PDF-1.4"));
		assertTrue(pdf.contains("/MediaBox [0 0 842 595]"));
		assertTrue(pdf.contains("(Mitte \\(A8\\)) Tj"));
		assertTrue(pdf.trim().endsWith("%%EOF"));
	}
}
