package de.aldenor.buv.plugin.bmvew.wizards;

import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.attribute.AtlInformationsMeldungsAnteil;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.Meldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.parameter.PdMeldung;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Seite des Assistenten "Meldung versenden": der Text der Nachricht, vorbelegt mit dem Text der
 * Meldung.
 */
public class MeldungVersendenWizardPageNachricht extends WizardPage {

	/** Der interne Name der Seite. */
	public static final String NAME = MeldungVersendenWizardPageNachricht.class.getName();

	private final Meldung meldung;

	private Text text;

	/**
	 * Konstruktor.
	 * 
	 * @param meldung die zu versendende Meldung
	 */
	public MeldungVersendenWizardPageNachricht(final Meldung meldung) {
		super(NAME);
		this.meldung = meldung;
		setTitle("Nachricht");
		setDescription("Text der zu versendenden Nachricht");
	}

	public void createControl(final Composite parent) {
		final Composite panel = new Composite(parent, SWT.NONE);
		GridLayoutFactory.fillDefaults().margins(5, 5).applyTo(panel);
		text = new Text(panel, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(text);
		// The text is filled in once, when the control is created. Later changes to the report do
		// not reach it.
		text.setText(meldungsText());
		setControl(panel);
	}

	/**
	 * @return der Text der Meldung: die Texte ihrer Informationsanteile und ihr Ergänzungstext
	 */
	private String meldungsText() {
		final StringBuilder sb = new StringBuilder();
		// A missing report or one without data gives an empty text.
		final PdMeldung.Daten daten = meldung == null ? null : meldung.getPdMeldung().getDatum();
		if (daten != null && daten.dContainsDaten()) {
			for (final AtlInformationsMeldungsAnteil anteil : daten.getInformationsMeldungsAnteil()) {
				// Parts "A" and "B" with supplement "C" give "A\nB\nC". Without a supplement, trim
				// drops the last newline, giving "A\nB".
				sb.append(anteil.getText()).append('\n');
			}
			if (daten.getErgaenzungstext() != null) {
				sb.append(daten.getErgaenzungstext());
			}
		}
		return sb.toString().trim();
	}

	/**
	 * @return der eingegebene Text
	 */
	public String getText() {
		// This returns what the user edited and needs the control to exist.
		return text.getText();
	}
}
