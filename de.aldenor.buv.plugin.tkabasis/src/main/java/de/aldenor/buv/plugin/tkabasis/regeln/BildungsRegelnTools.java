package de.aldenor.buv.plugin.tkabasis.regeln;

import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Hilfsfunktionen der Bildungsregeln: PID-Texte und der Assistent, in dem der Benutzer den
 * Konfigurationsbereich und die Eingabefelder eines neuen Objekts angibt.
 */
public final class BildungsRegelnTools {

	/** Vorbelegung eines Felds, das der Hierarchieobjekttyp nicht hat */
	public static final EingabeVorbelegung LEERE_VORBELEGUNG = new EingabeVorbelegung("", null, true, true);

	/** leere Textliste */
	public static final String[] LEERE_TEXT_LISTE = new String[0];

	private BildungsRegelnTools() {
	}

	/**
	 * Macht aus einem eingegebenen Text einen Teil einer PID: Umlaute und ß werden umschrieben,
	 * alle Zeichen außer Buchstaben, Ziffern und (falls erlaubt) Punkten entfallen.
	 *
	 * @param text der Text
	 * @param ersterBuchstabeKlein true, wenn der erste Buchstabe klein geschrieben wird
	 * @param punkteErlaubt true, wenn Punkte erhalten bleiben
	 * @return der PID-Text
	 */
	public static String getPidText(final String text, final boolean ersterBuchstabeKlein, final boolean punkteErlaubt) {
		if (text == null) {
			return "";
		}
		final StringBuilder result = new StringBuilder();
		// Umlauts and ß are written out, other characters are kept only if they are ASCII letters
		// or digits, or '.' when punkteErlaubt is set. For example "Straße Nr. 5" gives
		// "StrasseNr5", or "StrasseNr.5" with dots allowed. Other non-ASCII letters such as 'é'
		// are dropped.
		for (final char c : text.toCharArray()) {
			switch (c) {
			case 'ä': result.append("ae"); break;
			case 'ö': result.append("oe"); break;
			case 'ü': result.append("ue"); break;
			case 'Ä': result.append("Ae"); break;
			case 'Ö': result.append("Oe"); break;
			case 'Ü': result.append("Ue"); break;
			case 'ß': result.append("ss"); break;
			default:
				if ((c < 128 && Character.isLetterOrDigit(c)) || (punkteErlaubt && c == '.')) {
					result.append(c);
				}
			}
		}
		// Only the first character is lowered, after transliteration: "Übergang" becomes
		// "uebergang". An input that leaves nothing stays the empty string.
		if (ersterBuchstabeKlein && result.length() > 0) {
			result.setCharAt(0, Character.toLowerCase(result.charAt(0)));
		}
		return result.toString();
	}

	/**
	 * Öffnet den Assistenten für ein neues Objekt.
	 *
	 * @param modell Bildungsregeln, erhält den gewählten Konfigurationsbereich
	 * @param hot Hierarchieobjekttyp des neuen Objekts
	 * @param vater übergeordnetes Objekt
	 * @return 0, wenn der Benutzer die Eingaben bestätigt hat, sonst 1
	 */
	public static int oeffneAssistent(final BildungsRegelnMitKB modell, final IHierarchieObjektTyp hot, final Object vater) {
		return oeffneAssistent(modell, hot, vater, null, false);
	}

	/**
	 * Öffnet den Assistenten für ein neues Objekt nach einer Vorlage.
	 *
	 * @param modell Bildungsregeln, erhält den gewählten Konfigurationsbereich
	 * @param hot Hierarchieobjekttyp des neuen Objekts
	 * @param vater übergeordnetes Objekt
	 * @param vorlage die Vorlage oder {@code null}
	 * @return 0, wenn der Benutzer die Eingaben bestätigt hat, sonst 1
	 */
	public static int oeffneAssistent(final BildungsRegelnMitKB modell, final IHierarchieObjektTyp hot, final Object vater,
			final HierarchieObjekt vorlage) {
		return oeffneAssistent(modell, hot, vater, vorlage, false);
	}

	/**
	 * Öffnet den Assistenten für ein neues Objekt.
	 *
	 * @param modell Bildungsregeln, erhält den gewählten Konfigurationsbereich
	 * @param hot Hierarchieobjekttyp des neuen Objekts
	 * @param vater übergeordnetes Objekt
	 * @param vorlage die Vorlage oder {@code null}
	 * @param erneut true, wenn die bisherigen Eingaben (etwa nach einer doppelten PID) geändert
	 *            werden sollen, statt die Felder neu vorzubelegen
	 * @return 0, wenn der Benutzer die Eingaben bestätigt hat, sonst 1
	 */
	public static int oeffneAssistent(final BildungsRegelnMitKB modell, final IHierarchieObjektTyp hot, final Object vater,
			final HierarchieObjekt vorlage, final boolean erneut) {
		final IBildungsRegeln regeln = modell.getBildungsRegeln();
		// A parent that is a configuration area rather than a hierarchy object leaves
		// uebergeordnetesHO null, so defaults are computed without a parent object.
		final HierarchieObjekt uebergeordnetesHO = vater instanceof HierarchieObjekt ? (HierarchieObjekt) vater : null;
		// On a repeated call the stored values are kept so the user can correct them; otherwise
		// the fields are filled with defaults again.
		if (!erneut) {
			regeln.setWerte(hot, uebergeordnetesHO, vorlage);
		}
		final Shell shell = PlatformUI.getWorkbench().getDisplay().getActiveShell();
		final AssistentDialog dialog = new AssistentDialog(shell, modell, hot, vater, uebergeordnetesHO);
		// Any close other than OK, including the window close button, maps to 1.
		return dialog.open() == Window.OK ? 0 : 1;
	}

	/**
	 * @param vater Konfigurationsbereich oder Hierarchieobjekt
	 * @return der Konfigurationsbereich des übergeordneten Objekts
	 */
	private static ConfigurationArea getKB(final Object vater) {
		if (vater instanceof ConfigurationArea) {
			return (ConfigurationArea) vater;
		}
		if (vater instanceof HierarchieObjekt) {
			// The area of the first system object stands for the whole hierarchy object; the
			// object must have at least one system object.
			return ((HierarchieObjekt) vater).getSystemObjekt(0).getConfigurationArea();
		}
		return null;
	}

	/**
	 * Der Dialog des Assistenten.
	 */
	static class AssistentDialog extends TitleAreaDialog {

		private final BildungsRegelnMitKB modell;

		private final IHierarchieObjektTyp hot;

		private final HierarchieObjekt uebergeordnetesHO;

		private final List<ConfigurationArea> bereiche = new ArrayList<ConfigurationArea>();

		private final Map<String, Control> felder = new HashMap<String, Control>();

		private Combo comboKB;

		private ConfigurationArea kb;

		/**
		 * Shows values derived by the rules in the matching input control. Controls already
		 * disposed are skipped, since the callback can arrive while the dialog is closing.
		 */
		private final BiConsumer<String, String> beobachter = (feld, wert) -> {
			final Control c = felder.get(feld);
			if (c instanceof Text && !c.isDisposed()) {
				((Text) c).setText(wert);
			} else if (c instanceof Combo && !c.isDisposed()) {
				((Combo) c).setText(wert);
			}
		};

		AssistentDialog(final Shell shell, final BildungsRegelnMitKB modell, final IHierarchieObjektTyp hot, final Object vater,
				final HierarchieObjekt uebergeordnetesHO) {
			super(shell);
			this.modell = modell;
			this.hot = hot;
			this.uebergeordnetesHO = uebergeordnetesHO;
			// A previously chosen area takes precedence over the parent's area.
			kb = modell.getKB() != null ? modell.getKB() : getKB(vater);
			if (kb != null) {
				final DataModel dm = kb.getDataModel();
				// With a ConfigDataModel all areas are offered. Otherwise only the current area is
				// offered. If no area is known, the list stays empty and okPressed can never
				// succeed.
				if (dm instanceof ConfigDataModel) {
					bereiche.addAll(((ConfigDataModel) dm).getAllConfigurationAreas().values());
				} else {
					bereiche.add(kb);
				}
			}
		}

		@Override
		protected Control createDialogArea(final Composite parent) {
			final Composite area = (Composite) super.createDialogArea(parent);
			final IBildungsRegeln regeln = modell.getBildungsRegeln();
			setTitle("Neues Objekt vom Typ " + hot.getName());
			final String pidRegel = regeln.getPidRegelText(hot);
			final String nameRegel = regeln.getNameRegelText(hot);
			setMessage("PID: " + pidRegel + "\nName: " + nameRegel);
			final Composite c = new Composite(area, SWT.NONE);
			c.setLayout(new GridLayout(2, false));
			c.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
			new Label(c, SWT.NONE).setText("Konfigurationsbereich:");
			comboKB = new Combo(c, SWT.READ_ONLY);
			comboKB.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			for (final ConfigurationArea b : bereiche) {
				comboKB.add(b.getPidOrNameOrId());
				// Preselects the current area; if it is not in the list, nothing is selected and
				// OK reports an error.
				if (b.equals(kb)) {
					comboKB.select(comboKB.getItemCount() - 1);
				}
			}
			for (final String feld : regeln.getEingabeFelder(hot)) {
				final EingabeVorbelegung vorbelegung = regeln.getEingabeVorbelegung(hot, feld, uebergeordnetesHO);
				new Label(c, SWT.NONE).setText(feld + ":");
				// A value already entered takes precedence over the default.
				String wert = regeln.getWert(hot, feld);
				if (wert == null && vorbelegung != null) {
					wert = vorbelegung.getWert();
				}
				final Control control;
				// A list of choices gives a read-only combo; a value that is not among the choices
				// leaves it showing nothing.
				if (vorbelegung != null && vorbelegung.getAuswahl() != null) {
					final Combo combo = new Combo(c, SWT.READ_ONLY);
					combo.setItems(vorbelegung.getAuswahl());
					combo.setText(wert == null ? "" : wert);
					// Every change is passed to the rules, which may derive other fields and
					// report them back through the observer.
					combo.addListener(SWT.Selection, e -> regeln.wertGeaendert(feld, combo.getText()));
					control = combo;
				} else {
					final Text text = new Text(c, SWT.BORDER);
					text.setText(wert == null ? "" : wert);
					// Only a default marked read-only makes the text field non-editable.
					text.setEditable(vorbelegung == null || !vorbelegung.isNurLesen());
					text.addListener(SWT.Modify, e -> regeln.wertGeaendert(feld, text.getText()));
					control = text;
				}
				control.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
				felder.put(feld, control);
			}
			// Registered only after all controls are in felder, so a derived value can always find
			// its control. Deregistered on dispose, so the rules object holds no reference to a
			// closed dialog.
			regeln.beobachterAnmelden(beobachter);
			area.addListener(SWT.Dispose, e -> regeln.beobachterAbmelden(beobachter));
			return area;
		}

		@Override
		protected void configureShell(final Shell shell) {
			super.configureShell(shell);
			shell.setText("Teilkonfigurationsassistent: neues Objekt");
		}

		@Override
		protected void okPressed() {
			final IBildungsRegeln regeln = modell.getBildungsRegeln();
			// An area must be selected first; otherwise no field is checked.
			if (comboKB.getSelectionIndex() < 0) {
				setErrorMessage("Bitte einen Konfigurationsbereich wählen");
				return;
			}
			// All fields are checked before any value is stored, so a failed check leaves the
			// rules' values and the area untouched.
			for (final String feld : regeln.getEingabeFelder(hot)) {
				final EingabeVorbelegung vorbelegung = regeln.getEingabeVorbelegung(hot, feld, uebergeordnetesHO);
				final String wert = wert(felder.get(feld));
				final String fehler = vorbelegung == null ? null : vorbelegung.pruefe(wert);
				if (fehler != null) {
					setErrorMessage(feld + ": " + fehler);
					return;
				}
			}
			for (final String feld : regeln.getEingabeFelder(hot)) {
				regeln.setWert(hot, feld, wert(felder.get(feld)));
			}
			// The area is stored only after all checks pass; the index matches bereiche because
			// the combo was filled in the same order.
			modell.setKB(bereiche.get(comboKB.getSelectionIndex()));
			super.okPressed();
		}

		private static String wert(final Control c) {
			// Text input is trimmed; combo values are taken as they are.
			return c instanceof Combo ? ((Combo) c).getText() : ((Text) c).getText().trim();
		}
	}
}
