package de.aldenor.buv.rw.rw.dav;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tray;
import org.eclipse.swt.widgets.TrayItem;

/**
 * Symbol des Rahmenwerks im Infobereich (Tray) des Betriebssystems. Seine Farbe und sein Tooltip zeigen den Zustand
 * der DaV-Verbindung. Bietet das System keinen Infobereich, bleibt die Meldung unsichtbar.
 */
public class TrayHilfsklasse {

	/** Farbe des Symbols. */
	public enum Farbe {
		gruen(new RGB(0, 160, 0)), sw(new RGB(0, 0, 0)), rot(new RGB(200, 0, 0));

		private final RGB _rgb;

		Farbe(RGB rgb) {
			_rgb = rgb;
		}
	}

	private static TrayHilfsklasse _instanz = null;

	private final Display _display;

	private TrayItem _item = null;

	private Image _bild = null;

	private TrayHilfsklasse() {
		_display = Display.getDefault();
		// The TrayItem is created on the UI thread. Without a system tray it stays null, and every
		// later call then does nothing.
		_display.syncExec(() -> {
			Tray tray = _display.getSystemTray();
			if(tray != null) {
				_item = new TrayItem(tray, SWT.NONE);
			}
		});
	}

	public static synchronized TrayHilfsklasse getInstance() {
		if(_instanz == null) {
			_instanz = new TrayHilfsklasse();
		}
		return _instanz;
	}

	/**
	 * Setzt Farbe und Meldung des Symbols.
	 */
	public void setMeldung(final Farbe farbe, final String titel, final String text) {
		if(_display.isDisposed()) {
			return;
		}
		// Runs asynchronously, so callers on any thread do not block; _bild is only touched on the
		// UI thread.
		_display.asyncExec(() -> {
			if(_item == null || _item.isDisposed()) {
				return;
			}
			// The old image is disposed only after the new one is set, so the item never shows a
			// disposed image.
			Image alt = _bild;
			_bild = new Image(_display, 16, 16);
			GC gc = new GC(_bild);
			org.eclipse.swt.graphics.Color farbeSwt = new org.eclipse.swt.graphics.Color(_display, farbe._rgb);
			gc.setBackground(farbeSwt);
			// A 14x14 circle with a 1-pixel margin inside the 16x16 image.
			gc.fillOval(1, 1, 14, 14);
			gc.dispose();
			// The Color is only needed while drawing and is released right away.
			farbeSwt.dispose();
			_item.setImage(_bild);
			_item.setToolTipText(titel + "\n" + text);
			if(alt != null) {
				alt.dispose();
			}
		});
	}

	/**
	 * Entfernt das Symbol aus dem Infobereich.
	 */
	public void dispose() {
		if(_display.isDisposed()) {
			return;
		}
		// syncExec, so the item and the image are gone before dispose returns.
		_display.syncExec(() -> {
			if(_item != null && !_item.isDisposed()) {
				_item.dispose();
			}
			if(_bild != null) {
				_bild.dispose();
			}
		});
	}
}
