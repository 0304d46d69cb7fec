/*
 * Supplies the text, font and colors of each cell in the managed-messages view. A group or status
 * row shows its name and child count in the first column only. A message row gets its text from
 * the column returned by view.getSpalte for the index. A message's font and colors come from the
 * view, keyed by the message's status. A row without a status falls back to the group font and the
 * default colors.
 */
package de.aldenor.buv.plugin.bmvew.views;

import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.attribute.AtlUrlasser;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.attribute.AttStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.Meldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.MeldungsGruppe;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.parameter.PdMeldung;

import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * Beschriftung, Schrift und Farben der Zeilen der Sicht der verwalteten Meldungen; Schrift und
 * Farben einer Meldung richten sich nach ihrem Status.
 */
public class MeldungsViewLabelProvider extends LabelProvider implements ITableLabelProvider, ITableFontProvider,
		ITableColorProvider {

	private final VerwalteteMeldungen view;

	/**
	 * Konstruktor.
	 * 
	 * @param view die Sicht
	 */
	public MeldungsViewLabelProvider(final VerwalteteMeldungen view) {
		this.view = view;
	}

	public Image getColumnImage(final Object element, final int columnIndex) {
		return null;
	}

	public String getColumnText(final Object element, final int columnIndex) {
		if (!(element instanceof Meldung)) {
			// Group and status rows leave every column after the first empty.
			if (columnIndex != 0) {
				return "";
			}
			final String name = element instanceof MeldungsGruppe ? ((MeldungsGruppe) element).getName()
					: String.valueOf(element);
			// The count comes straight from the content provider, which does not apply viewer
			// filters. A group whose messages include statuses hidden by the filter therefore
			// still counts them, for example "G (3)" with only two visible children.
			return name + " (" + ((ITreeContentProvider) view.getViewer().getContentProvider()).getChildren(element).length
					+ ")";
		}
		final Meldung m = (Meldung) element;
		final PdMeldung.Daten d = m.getPdMeldung().getDatum();
		final IAnzeigeSpalte spalte = view.getSpalte(columnIndex);
		// Without parameter data, or for a column that is not a MeldungSpalte, only the message
		// column shows something: the object's name.
		if (d == null || !d.dContainsDaten() || !(spalte instanceof MeldungSpalte)) {
			return spalte == MeldungSpalte.SPALTE_Meldung ? m.getName() : "";
		}
		// Only the first information part supplies the user, cause and initiator shown in the
		// three originator columns.
		final AtlUrlasser urlasser = d.getInformationsMeldungsAnteil().isEmpty() ? null
				: d.getInformationsMeldungsAnteil().get(0).getUrlasser();
		switch ((MeldungSpalte) spalte) {
		case SPALTE_Meldung:
			return MeldungUtil.getMeldungstext(m);
		case SPALTE_Status:
			return String.valueOf(d.getStatus());
		case SPALTE_Zeit:
			return d.dGetZeitstempel().toString();
		case SPALTE_Dringlichkeit:
			return String.valueOf(d.getWichtigkeit());
		case SPALTE_Wiedervorlage:
			// A follow-up time of 0 is treated like a missing one and shown as an empty cell.
			return d.getWiedervorlage() == null || d.getWiedervorlage().getTime() == 0 ? ""
					: d.getWiedervorlage().toString();
		case SPALTE_Ergaenzungstext:
			return d.getErgaenzungstext() == null ? "" : d.getErgaenzungstext();
		case SPALTE_Urlasserbenutzer:
			return urlasser == null || urlasser.getBenutzerReferenz() == null ? ""
					: urlasser.getBenutzerReferenz().getName();
		case SPALTE_Urlasserursache:
			return urlasser == null ? "" : urlasser.getUrsache();
		case SPALTE_Urlasserveranlasser:
			return urlasser == null ? "" : urlasser.getVeranlasser();
		default:
			return "";
		}
	}

	/**
	 * @return der Status der Meldung oder <code>null</code>
	 */
	private static AttStatus status(final Object element) {
		if (element instanceof Meldung) {
			final PdMeldung.Daten d = ((Meldung) element).getPdMeldung().getDatum();
			return d != null && d.dContainsDaten() ? d.getStatus() : null;
		}
		return null;
	}

	public Font getFont(final Object element, final int columnIndex) {
		final AttStatus status = status(element);
		if (status != null) {
			return view.getSchriftart(status);
		}
		// Every row without a status, including group and status rows, gets the font stored under
		// the message-group type key.
		return view.getSchriftart("typ.meldungsGruppe");
	}

	public Color getForeground(final Object element, final int columnIndex) {
		final AttStatus status = status(element);
		// Returning null lets the tree use its default color.
		return status == null ? null : view.getVordergrundFarbe(status);
	}

	public Color getBackground(final Object element, final int columnIndex) {
		final AttStatus status = status(element);
		return status == null ? null : view.getHintergrundFarbe(status);
	}
}
