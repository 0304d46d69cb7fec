package de.aldenor.buv.plugin.baueditor.sts.editors;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Text;

/**
 * Ein <code>DoubleKeyListener</code> sorgt dafür, dass nur Ziffern, ein Dezimal-Komma
 * und Navigationstasten in einem <code>Text</code>-Widget entgegen genommen werden.
 * 
 */
public class DoubleKeyListener extends KeyAdapter {

	/**
	 * Der <code>Text</code>, an dem sich der <code>Listener</code> registriert.
	 */
	private final Text textWidget;

	/**
	 * Anzahl der Stellen hinter dem Komma.
	 */
	private final int nachkommaStellen;

	/**
	 * Konstruktor
	 * 
	 * @param textWidget
	 *            der <code>Text</code>, an dem sich der <code>Listener</code>
	 *            registriert.
	 * @param nachkommaStellen
	 *            Anzahl der Stellen hinter dem Komma.
	 */
	public DoubleKeyListener(final Text textWidget, final int nachkommaStellen) {
		// nachkommaStellen 0 means a comma is never accepted, so only whole numbers can be typed.
		this.textWidget = textWidget;
		this.nachkommaStellen = nachkommaStellen;
	}

	@Override
	public void keyPressed(final KeyEvent e) {
		String current = textWidget.getText();
		int pos = textWidget.getCaretPosition();

		// A selection will be replaced by the typed key, so the checks run on the text with the
		// selection already removed, with pos at its start.
		if (textWidget.getSelectionCount() > 0) {
			pos = textWidget.getSelection().x;
			current = current.substring(0, pos)
					+ current.substring(textWidget.getSelection().y);
		}

		if (Character.isDigit(e.character)) {
			final int komma = current.indexOf(',');
			if (komma > -1) {
				if (pos > komma) {
					// Digits after the comma: with 2 places, "1,5" gives 3 - 1 = 2, so it is
					// allowed, while "1,55" gives 3 > 2, so it is blocked.
					e.doit = current.length() - komma <= nachkommaStellen;
				}
			}
		} else if (e.character == ',') {
			// The comma is refused at the start and when too many digits would follow it. Example:
			// "1234", caret 2, 2 places: 4 - 2 = 2, so "12,34" is accepted.
			e.doit = nachkommaStellen > 0 && !current.contains(",") && pos > 0
					&& current.length() - pos <= nachkommaStellen;
		} else if (e.keyCode != SWT.DEL && e.keyCode != SWT.BS && e.keyCode != SWT.ARROW_LEFT
				&& e.keyCode != SWT.ARROW_RIGHT && e.keyCode != SWT.HOME && e.keyCode != SWT.END) {
			// Every other key is rejected, except Delete, Backspace, the left and right arrows,
			// Home and End.
			e.doit = false;
		}
	}

}
