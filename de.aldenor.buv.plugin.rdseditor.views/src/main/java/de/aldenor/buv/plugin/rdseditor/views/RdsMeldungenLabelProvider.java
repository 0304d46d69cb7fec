/*
 * Supplies the text, fonts and tooltips for the RDS message tree, covering both message rows and
 * the group nodes above them. For a RdsMeldungWrapper, getColumnText maps each column index from 0
 * to 11 to one field of the wrapper. Group nodes of type Aspekt, AttRdsStatus, AttRdsZustand or
 * AttRdsQuelle get text only in column 0. The update override calls getColumnText and getFont for
 * each cell, so both work on the same column index. Every group node shares one bold italic font
 * kept in WidgetFontRegistry under a fixed key.
 */
package de.aldenor.buv.plugin.rdseditor.views;

import com.bitctrl.lib.eclipse.resources.WidgetFontRegistry;

import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsQuelle;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsZustand;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte.RdsMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.util.rdstmc.RdsMeldungWrapper;
import de.aldenor.sys.funclib.debug.Debug;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;

public class RdsMeldungenLabelProvider extends ColumnLabelProvider implements ITableLabelProvider, ITableFontProvider {

	
	/**
	 * Anzahl der Zeichen, welche maximal in einer Zeile eines Tooltips dargestellt werden
	 */
	private static final int TOOLTIP_WIDTH_HINT = 50;

	
	/** Die View, zu der dieser LabelProvider gehört. */
	private final RdsMeldungenViewPart view;

	/** Gibt den Style an mit dem die Wurzeln des ViewTrees dargestellt werden sollen. */
	private static final int GRUPPIERUNG_ROOT_STYLE = SWT.BOLD | SWT.ITALIC;

	
	
	public RdsMeldungenLabelProvider(RdsMeldungenViewPart meldungsView) {
		// getFont only uses the view to reach the Display when it first builds the group font.
		view = meldungsView;
	}

	/**
	 * Columns 4 and 5 of every row share this formatter, which gives a day-first date and a
	 * 24-hour time with seconds.
	 */
	private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");


	/**
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object element) {

		// Wrappers yield their message text; any other element takes the inherited text of the
		// label provider.
		if (element instanceof RdsMeldungWrapper){
			return ((RdsMeldungWrapper)element).getMeldungsText();	
		}else{
			return super.getText(element);
		}
	}


	@Override
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof RdsMeldungWrapper) {
			RdsMeldungWrapper wrapper = (RdsMeldungWrapper) element;

			// Runs once per rendered cell at fine level; it logs null when the wrapper holds no
			// RdsMeldung.
			Debug.getLogger().fine("RDS LabelProvider: "
					+ (wrapper.getRdsMeldung() != null ? wrapper.getRdsMeldung().getName() : null));

			// These indices must match the cases in RdsMeldungenTableSorter.compare. Any index
			// above 11 matches no branch and ends at the final empty-string return.
			if (columnIndex == 0) {			// Meldungs-Text
				return wrapper.getMeldungsText();
			} else if (columnIndex == 1) {	// Straßen
				return wrapper.getStrassenText();
				
			} else if (columnIndex == 2) {	// primäre Lokation
				return wrapper.getPrimaereLokationText();
				
			} else if (columnIndex == 3) {	// sekundäre Lokation
				return wrapper.getSekundaereLokationText();
				
			} else if (columnIndex == 4) {	// Aktivierungs-Zeit
				// A missing date shows as "unbekannt" instead of reaching the formatter.
				Date aktivierungsZeit = wrapper.getAktivierungsZeit();
				
				if (aktivierungsZeit != null){
					return simpleDateFormat.format(aktivierungsZeit);	
				}else{
					return "unbekannt";
				}

			} else if (columnIndex == 5) {	// Ablauf-Zeit
				Date ablaufZeit = wrapper.getAblaufZeit();
				
				if (ablaufZeit != null){
					return simpleDateFormat.format(ablaufZeit);	
				}else{
					return "unbekannt";
				}
				
			} else if (columnIndex == 6) {	// Zustand
				AttRdsZustand zustand = wrapper.getZustand();
				
				if (zustand != null){
					return zustand.toString();
				}else{
					return "unbekannt";
				}
				
			} else if (columnIndex == 7) {	// Status
				AttRdsStatus zustand = wrapper.getStatus();
				
				if (zustand != null){
					return zustand.toString();
				}else{
					return "unbekannt";
				}

			} else if (columnIndex == 8) {	// Versionsnummer
				// Concatenating with the empty string turns the number into text, so a version of
				// 3 shows as "3".
				return "" + wrapper.getVersionsNummer();
				
			} else if (columnIndex == 9) {	// Quelle
				return wrapper.getQuelle().toString();
				
			} else if (columnIndex == 10) {	// Meldungsgruppe
				Aspekt aspekt = wrapper.getAspekt();
				
				if (aspekt != null){
					return aspekt.getName();
				}else{
					return "unbekannt";
				}
				
			} else if (columnIndex == 11) {	// RDS-Meldungs-Pid
				RdsMeldung meldung = wrapper.getRdsMeldung();
				
				if (meldung != null) {
					return meldung.getPid();					
				}else{
					return "unbekannt";
				}

			}
		}else if (element instanceof Aspekt && columnIndex == 0) {
			return ((Aspekt) element).getName();
			
		}else if (element instanceof AttRdsStatus && columnIndex == 0) {
			return ((AttRdsStatus) element).toString();
			
		}else if (element instanceof AttRdsZustand && columnIndex == 0) {
			return ((AttRdsZustand) element).toString();
			
		}else if (element instanceof AttRdsQuelle && columnIndex == 0) {
			return ((AttRdsQuelle) element).toString();
		}
		// This is reached by elements of unknown types, by group nodes in columns other than 0 and
		// by wrapper columns outside 0 to 11.
		return "";
	}


	@Override
	public Font getFont(Object element, int index) {
		
		// These four types are the group nodes produced by RdsMeldungenViewContentProvider.
		// Message rows skip this branch and get a null font.
		if (element instanceof Aspekt || element instanceof AttRdsStatus || element instanceof AttRdsZustand || element instanceof AttRdsQuelle) {
			WidgetFontRegistry fontRegistry = WidgetFontRegistry.getInstance();

			Font font;
			String fontKey = "RdsGruppierungRootStyle";
			// On first use, the font takes the face and height of the display's system font with
			// GRUPPIERUNG_ROOT_STYLE, and its font data is stored under the key. Later calls take
			// the registry's font for that key.
			if (!fontRegistry.hasValueFor(fontKey)) {

				FontData[] fontData = view.getViewSite().getWorkbenchWindow().getWorkbench().getDisplay()
						.getSystemFont().getFontData();

				// Only the first FontData entry of the system font is used.
				FontData rootFontData = new FontData(fontData[0].getName(), fontData[0].getHeight(),
						GRUPPIERUNG_ROOT_STYLE);

				font = new Font(view.getViewSite().getWorkbenchWindow().getWorkbench().getDisplay(),
						new FontData[] { rootFontData });
				fontRegistry.put(fontKey, new FontData[] { rootFontData });
			} else {
				font = fontRegistry.get(fontKey);
			}

			return font;
		}

		return null;
	}

	
	@Override
	public String getToolTipText(Object element) {
		
		if (element instanceof RdsMeldungWrapper){
			StringBuilder buf = new StringBuilder();

			RdsMeldungWrapper wrapper = ((RdsMeldungWrapper) element);
			
			// A message whose system object is no longer valid gets its tooltip prefixed with
			// "INVALID: ".
			if (wrapper.getRdsMeldung() != null && !wrapper.getRdsMeldung().getSystemObject().isValid()){
				buf.append("INVALID: ");
			}
			
			String meldungsText = wrapper.getMeldungsText();
		
			// Trace for a 120-character text with spaces at 55 and 110. The first line is 0 to 55
			// and startIndex becomes 56. The search from 106 finds 110, so the second line is 56
			// to 110. The search from 161 returns -1, and the loop ends.
			int startIndex = 0;
			int endIndex = meldungsText.indexOf(" ", startIndex + TOOLTIP_WIDTH_HINT);

			while (endIndex < meldungsText.length() && endIndex != -1) {
				if (startIndex != 0) {
					buf.append("\n");
				}

				buf.append(meldungsText.substring(startIndex, endIndex));

				startIndex = endIndex + 1;
				endIndex = meldungsText.indexOf(" ", startIndex + TOOLTIP_WIDTH_HINT);
			}

			// The rest after the last break point is added after a line break, even when it is the
			// only line. An empty text adds nothing.
			if (startIndex < meldungsText.length()) {
				buf.append("\n");
				buf.append(meldungsText.substring(startIndex));
			}
			
			return buf.toString();
						
		}else if (element instanceof Aspekt){
			// Aspekt nodes show their name with their pid in parentheses.
			return ((Aspekt)element).getName() + " (" + ((Aspekt)element).getPid() + ")";
			
		}else{
			return "Tooltip (" + element + ")";
		}
	}


	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		// No column has an image.
		return null;
	}


	@Override
	public void update(ViewerCell cell) {
		// Overrides the ColumnLabelProvider per-cell hook so that the column index is used;
		// getText is therefore not used for cell text.
		Object obj = cell.getElement();
		int columnIndex = cell.getColumnIndex();
		cell.setText(getColumnText(obj, columnIndex));
		cell.setFont(getFont(obj, columnIndex));
	}
}
