package de.aldenor.buv.plugin.bmvew.actions;

import de.aldenor.buv.plugin.bmvew.wizards.MeldungVersendenWizard;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.Meldung;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Aktion, die eine Meldung über den Assistenten "Meldung versenden" als E-Mail, Fax oder SMS
 * versendet.
 */
public class MeldungVersendenAktion extends Action {

	/**
	 * Die Arten des Versands.
	 */
	public enum VersandArt {
		/** Versand als E-Mail. */
		EMAIL("E-Mail"),
		/** Versand als Fax. */
		FAX("Fax"),
		/** Versand als SMS. */
		SMS("SMS");

		private final String name;

		VersandArt(final String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			// toString gives the display label, not the constant name. Code that maps text back to
			// a constant must use name() or compare labels.
			return name;
		}
	}

	/** Die zu versendende Meldung. */
	private final Meldung meldung;

	/**
	 * Konstruktor.
	 * 
	 * @param meldung die zu versendende Meldung
	 */
	public MeldungVersendenAktion(final Meldung meldung) {
		super("Meldung versenden...");
		this.meldung = meldung;
	}

	@Override
	public void run() {
		new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
				new MeldungVersendenWizard(meldung)).open();
	}
}
