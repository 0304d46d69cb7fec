package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.FunktionsBerechtigungsListener;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.StreckenprofilPluginFunktion;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Schaltfläche, die nur bedienbar ist, solange die Funktion der historischen Streckenprofile für
 * den angemeldeten Benutzer freigegeben ist; ändert sich die Freigabe, folgt sie ihr.
 */
public class ButtonMitFunktionsBerechtigung extends Button implements FunktionsBerechtigungsListener {

	private static final StreckenprofilPluginFunktion FUNKTION = StreckenprofilPluginFunktion.HISTORISCHES_STRECKENPROFIL;

	private boolean gewuenschtAktiv = true;

	public ButtonMitFunktionsBerechtigung(final Composite parent, final int style) {
		super(parent, style);
		FUNKTION.addFunktionsBerechtigungsListener(this);
		// Removing the listener on dispose keeps the shared function from holding disposed
		// buttons.
		addDisposeListener(e -> FUNKTION.removeFunktionsBerechtigungsListener(this));
		super.setEnabled(FUNKTION.isFreigegeben());
	}

	@Override
	public void setEnabled(final boolean enabled) {
		// The requested state is kept so that a later grant can restore it.
		gewuenschtAktiv = enabled;
		super.setEnabled(enabled && FUNKTION.isFreigegeben());
	}

	@Override
	public void berechtigungsAenderung() {
		if(!isDisposed()) {
			// The notification may arrive off the UI thread. Disposal is checked again because the
			// button can be gone before the runnable runs.
			getDisplay().asyncExec(() -> {
				if(!isDisposed()) {
					super.setEnabled(gewuenschtAktiv && FUNKTION.isFreigegeben());
				}
			});
		}
	}

	@Override
	protected void checkSubclass() {
		// abgeleitet, um die Bedienbarkeit an die Freigabe zu binden
	}
}
