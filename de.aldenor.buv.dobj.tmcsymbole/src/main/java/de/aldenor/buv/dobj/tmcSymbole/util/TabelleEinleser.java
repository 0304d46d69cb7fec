/*
 * Reads a spreadsheet bundled with the plug-in into a map from event code to message kind, filled
 * once in the constructor, and picks an icon for a kind. Each row after the header supplies one
 * pair, and a later row with the same event code overwrites an earlier one. If opening or parsing
 * the workbook throws, the error is printed and the map stays empty.
 */
package de.aldenor.buv.dobj.tmcSymbole.util;

import de.aldenor.buv.dobj.tmcSymbole.TMCSymbolePlugin;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.graphics.Image;

public class TabelleEinleser {
	private final Map<Integer, RdsCode> zuordnung = new HashMap<Integer, RdsCode>(1400);
	
	/**
	 * Returns the live map itself, so callers see and can change the stored pairs.
	 */
	public final Map<Integer, RdsCode> getZuordnung() {
		return zuordnung;
	}
	
	public TabelleEinleser() {
		try {
			InputStream inst = FileLocator.openStream(TMCSymbolePlugin.getDefault().getBundle(), 
					new Path("res/Event_Codes_fuer_VRZ.xls"), false);
			Workbook wb = Workbook.getWorkbook(inst);
			Sheet blatt = wb.getSheet("Eventcode");
			int anzZeilen = blatt.getRows();
			
			// Zeile 0 ist die Kopfzeile; Spalte 1 enthält den Event-Code, Spalte 2 den Symbol-Code
			int code = 0;
			int symbol = 0;
			for (int lauf = 1; lauf < anzZeilen; lauf++) {
				code = Integer.parseInt(blatt.getCell(1, lauf).getContents());
				symbol = Integer.parseInt(blatt.getCell(2, lauf).getContents());
				// Symbol numbers outside 1 to 6 are stored as DEFAULT, which getImageByRdsCode
				// shows with the RDSMELDUNG icon.
				zuordnung.put(code, RdsCode.getCode(symbol));
			}
			
		} catch (IOException e) {
			System.out.println("Tabelle mit Event-Codes nicht gefunden.");
			e.printStackTrace();
		} catch (BiffException e) {
			System.out.println("Probleme in Excel-Bibliothek.");
			e.printStackTrace();
		}
	}

	public Image getImageByRdsCode(RdsCode code) {
			switch(code) {
			case STAU: return NetzIcons.Stau_Icon.getImage();
			case SPERRUNG: return NetzIcons.Sperrung_Icon.getImage();
			case ACHTUNG: return NetzIcons.Achtung_Icon.getImage();
			case RDSMELDUNG: return NetzIcons.RDSMeldung_Icon.getImage();
			case AUFHEBUNG: return NetzIcons.Aufhebung_Icon.getImage();
			// Catches DEFAULT, so every kind gets an image.
			default: return NetzIcons.RDSMeldung_Icon.getImage();
			}
	}
}
