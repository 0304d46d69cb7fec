/* Stand-in for the com.evverel.sts.chart library (stubs/): outside code that no registry serves. */
package com.evverel.sts.chart.control.label.defaults;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

import com.evverel.sts.chart.control.label.interfaces.TRenderableComponent;

/** Ein um 0, 90, 180 oder 270 Grad drehbarer Text. */
public class TRenderableLabel extends JComponent implements TRenderableComponent {
	private static final long serialVersionUID = 1L;
	private static final Graphics2D MESS = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
	private String text = "";
	private int rotation;

	public TRenderableLabel() {
		setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 11));
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
	}

	public String getText() {
		return text;
	}

	public void setRotation(int rotation) {
		this.rotation = ((rotation % 360) + 360) % 360;
	}

	public int getRotation() {
		return rotation;
	}

	private boolean quer() {
		return rotation == 90 || rotation == 270;
	}

	@Override
	public Dimension getPreferredSize() {
		Font f = getFont() != null ? getFont() : new Font(Font.SANS_SERIF, Font.PLAIN, 11);
		FontMetrics fm = MESS.getFontMetrics(f);
		int w = fm.stringWidth(text), h = fm.getHeight();
		return quer() ? new Dimension(h, w) : new Dimension(w, h);
	}

	public void render(Graphics2D g, int x, int y) {
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setFont(getFont());
		g2.setColor(getForeground() != null ? getForeground() : java.awt.Color.BLACK);
		FontMetrics fm = g2.getFontMetrics();
		Dimension d = getPreferredSize();
		g2.translate(x + d.width / 2.0, y + d.height / 2.0);
		g2.rotate(Math.toRadians(-rotation));
		g2.drawString(text, -fm.stringWidth(text) / 2, fm.getAscent() - fm.getHeight() / 2);
		g2.dispose();
	}

	@Override
	protected void paintComponent(Graphics g) {
		render((Graphics2D) g, 0, 0);
	}
}
