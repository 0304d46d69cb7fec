/*
 * Builds, once in its constructor, a map from RDS event codes to symbol kinds by reading the sheet
 * named "Eventcode" of a spreadsheet bundled with the plugin, and maps a symbol kind to one of the
 * NetzIcons images. getZuordnung hands out the map field itself, so callers see and may change the
 * same instance.
 */
package de.aldenor.buv.plugin.netz.rdssymbole.util;

import de.aldenor.buv.plugin.netz.rdssymbole.RDSSymbolePlugin;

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

/**
 * Klasse, um Excel-Veweistabelle einzulesen.
 */
public class TabelleEinleser {

    /**
     * Zuordnung von RDS-Codes(Key) zu Symbolcodes(Value).
     */
    private final Map<Integer, RdsCode> zuordnung = new HashMap<Integer, RdsCode>(1400);

    /**
     * @return die Zuordnung von RDS-Codes zu Symbolcodes.
     */
    public final Map<Integer, RdsCode> getZuordnung() {
        return zuordnung;
    }

    /**
     * Standard Konstruktor.
     */
    public TabelleEinleser() {

        // Read and library errors are only printed, which leaves the map empty or partly filled; a
        // cell that is not an integer throws NumberFormatException, which is not caught here.
        try {
            // Einlesen einer EXCEL
            final InputStream inst = FileLocator.openStream(RDSSymbolePlugin.getDefault().getBundle(),
                                                                  new Path("res/Event_Codes_fuer_VRZ.xls"),
                                                                  false);

            final Workbook wb = Workbook.getWorkbook(inst);
            final Sheet blatt = wb.getSheet("Eventcode");
            final int anzZeilen = blatt.getRows();
            int code = 0;
            int symbol = 0;

            // Row 0 is skipped as a header. Column 1 holds the event code and column 2 the symbol
            // number, which RdsCode.getCode turns into DEFAULT when no constant matches. A
            // repeated event code keeps the value from its last row.
            for (int lauf = 1; lauf < anzZeilen; lauf++) {
                code = Integer.parseInt(blatt.getCell(1, lauf).getContents());
                symbol = Integer.parseInt(blatt.getCell(2, lauf).getContents());
                zuordnung.put(code, RdsCode.getCode(symbol));
            }

        } catch (final IOException e) {
            System.out.println("Tabelle mit Event-Codes nicht gefunden.");
            e.printStackTrace();
        } catch (final BiffException e) {
            System.out.println("Probleme in Excel-Bibliothek.");
            e.printStackTrace();
        }

    }

    /**
     * @param code
     *            RDS-Code.
     * @return Darzustellendes Image.
     */
    public Image getImageByRdsCode(final RdsCode code) {
        // A null code makes this switch throw NullPointerException.
        switch (code) {
            case STAU:
                return NetzIcons.Stau_Icon.getImage();
            case SPERRUNG:
                return NetzIcons.Sperrung_Icon.getImage();
            case ACHTUNG:
                return NetzIcons.Achtung_Icon.getImage();
            case RDSMELDUNG:
                return NetzIcons.RDSMeldung_Icon.getImage();
            case AUFHEBUNG:
                return NetzIcons.Aufhebung_Icon.getImage();
            default:
                // Alle übrigen Codes werden als normale RDS-Meldung dargestellt.
                return NetzIcons.RDSMeldung_Icon.getImage();
        }
    }

}
