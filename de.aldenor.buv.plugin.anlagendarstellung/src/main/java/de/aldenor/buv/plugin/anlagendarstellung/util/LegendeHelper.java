/*
 * Builds legend content for a plant display: four selection methods map an integer context value,
 * read from the caller or from a cross-section model, to an ordered list of legend-definition
 * classes, and erzeugeLegendeBausteine turns one such class into image-and-label entries. The
 * selection methods fill raw lists with Class tokens, and erzeugeLegendeBausteine takes exactly
 * such a token as its Object argument and matches it with equals. Each legend entry gets either an
 * image loaded by path through ImageFactory or a freshly drawn 16x16 square in a solid color. No
 * state is kept between calls; every method is static and builds a new list.
 */
package de.aldenor.buv.plugin.anlagendarstellung.util;

import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.DetektorModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.FahrStreifenModelAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.dav.ImageFactory;
import de.aldenor.buv.plugin.anlagendarstellung.legende.LegendeDefinitionAnzeigeQuerschnitt;
import de.aldenor.buv.plugin.anlagendarstellung.legende.LegendeDefinitionAnzeigeQuerschnittParam;
import de.aldenor.buv.plugin.anlagendarstellung.legende.LegendeDefinitionAnzeigeQuerschnittPr;
import de.aldenor.buv.plugin.anlagendarstellung.legende.LegendeDefinitionAnzeigeQuerschnittProgramm;
import de.aldenor.buv.plugin.anlagendarstellung.legende.LegendeDefinitionAnzeigeQuerschnittSoll;
import de.aldenor.buv.plugin.anlagendarstellung.legende.LegendeDefinitionAnzeigeQuerschnittStatus;
import de.aldenor.buv.plugin.anlagendarstellung.legende.LegendeDefinitionAnzeigeQuerschnittStatusBefehle;
import de.aldenor.buv.plugin.anlagendarstellung.legende.LegendeDefinitionAnzeigeStatus;
import de.aldenor.buv.plugin.anlagendarstellung.legende.LegendeDefinitionAnzeigeStatusBefehle;
import de.aldenor.buv.plugin.anlagendarstellung.legende.LegendeDefinitionDetektor;
import de.aldenor.buv.plugin.anlagendarstellung.legende.LegendeDefinitionDetektorParam;
import de.aldenor.buv.plugin.anlagendarstellung.legende.LegendeDefinitionSbaUfdMessStelleNaesseStufe;
import de.aldenor.buv.plugin.anlagendarstellung.legende.LegendeDefinitionStreckenStation;
import de.aldenor.buv.plugin.anlagendarstellung.legende.LegendeDefinitionStreckenStationStatus;
import de.aldenor.buv.plugin.anlagendarstellung.legende.LegendeDefinitionTabelle;
import de.aldenor.buv.plugin.anlagendarstellung.legende.LegendeDefinitionUfdSensorSichtWeite;
import de.aldenor.buv.plugin.anlagendarstellung.legende.LegendeDefinitionVerkehrsLage;
import de.aldenor.buv.plugin.anlagendarstellung.legende.LegendeDefinitionVerkehrsLageParam;
import de.aldenor.buv.rw.basislib.legende.LegendeBaustein;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

/**
 * Hilfsklasse zur Erzeugung von Legeden-Informationen
 * 
 *
 */
public class LegendeHelper {

	/**
	 * 
	 * @param model ein Detektormodel
	 * @param kontext Kontext
	 * @return Liste der Legendendefinitionen
	 */
	public static List<LegendeBaustein> erzeugeDetektorLegendeDefinition(DetektorModelTypAbstract model, int kontext) {
		// The raw List type is what allows Class objects to be stored here, so the returned list
		// holds legend-definition class tokens rather than built LegendeBaustein objects.
		List list = new ArrayList<>();
		// Only context 5 selects the parameter variant; every other value, including unexpected
		// ones, falls back to the plain detector legend, so the list always has exactly one
		// element.
		if(kontext != 5) {
			list.add(LegendeDefinitionDetektor.class);
		}
		else {
			list.add(LegendeDefinitionDetektorParam.class);
		}
		return list;
	}

	/**
	 * 
	 * @param model ein Fahrstreifenmodell
	 * @param kontext Kontext
	 * @return Liste der Legendendefinitionen
	 */
	public static List<LegendeBaustein> erzeugeFsLegendeDefinition(FahrStreifenModelAbstract model, int kontext) {
		List list = new ArrayList<>();
		// Same rule as for detectors: context 5 gives the parameter variant of the
		// traffic-situation legend, any other value gives the normal one, and the list always has
		// one element.
		if(kontext != 5) {
			list.add(LegendeDefinitionVerkehrsLage.class);
		}
		else {
			list.add(LegendeDefinitionVerkehrsLageParam.class);
		}
		return list;
	}
	
	/**
	 * 
	 * @param model ein Querschnittsmodell
	 * @param isPrisma ob es sich um einen Prisma-Querschnitt handelt
	 * @return Liste der Legendendefinitionen
	 */
	public static List<LegendeBaustein> erzeugeAqLegendeDefinition(AnzeigeQuerschnittModelTypAbstract model, boolean isPrisma) {
		// The list is built in a fixed order: main legend, then status legend, then program
		// legend. For example, context 3 without prisma yields Soll, StatusBefehle, Programm,
		// while context 5 yields Param, StatusBefehle.
		List list = new ArrayList<>();
		int kontext = 0;
		// The context is read from the model, so model must not be null.
		kontext = model.getKontext();
		if(!isPrisma) {
		// Contexts 1, 3 and 4 share the Soll legend through fall-through; context 2 or any value
		// outside 0 to 5 adds no main legend here.
		switch (kontext) {
		case 0:
			list.add(LegendeDefinitionAnzeigeQuerschnitt.class);
			break;

		case 1:
		case 3:
		case 4:
			list.add(LegendeDefinitionAnzeigeQuerschnittSoll.class);
			break;
			
			
		case 5:
			list.add(LegendeDefinitionAnzeigeQuerschnittParam.class);
			break;
			
		default:
			break;
		}
		}else {
			// For prisma cross-sections the context switch is skipped and only context 5 differs,
			// so context 2 still gets the Pr legend here, unlike the non-prisma path.
			if(kontext != 5) {
				list.add(LegendeDefinitionAnzeigeQuerschnittPr.class);
			}
			else {
				list.add(LegendeDefinitionAnzeigeQuerschnittParam.class);
			}	
		}
	
		// This second switch runs for both prisma and non-prisma and appends the status legend: 0
		// gets the plain status colors, 1, 3, 4 and 5 all get the command variant, and any other
		// value gets none. For example, non-prisma context 2 ends up with only the program legend.
		switch (kontext) {
		case 0:
			list.add(LegendeDefinitionAnzeigeQuerschnittStatus.class);
			break;
	
		case 1:
		case 3:
		case 4:
			list.add(LegendeDefinitionAnzeigeQuerschnittStatusBefehle.class);
			break;
				
		case 5:
			list.add(LegendeDefinitionAnzeigeQuerschnittStatusBefehle.class);
			break;
				
		default:
			break;
		}
		
		// The program legend is appended last for every context except 5, including values that
		// matched no case above.
		if(kontext != 5) {
			list.add(LegendeDefinitionAnzeigeQuerschnittProgramm.class);
		}
		return list;
	}
	
	/**
	 * 
	 * @param aq das Querschnittsmodell, zu dem die Legende gestellt werden soll
	 * @param model das Anzeigemodell, zu dem die Legende gestellt werden soll.
	 * @return Liste
	 */
	public static List<LegendeBaustein> erzeugeAnzeigeLegendeDefinition(AnzeigeQuerschnittModelTypAbstract aq, AnzeigeModelTypAbstract model) {
		List list = new ArrayList<>();
		int kontext = 0;
		// The context comes from the cross-section, not from the display model passed alongside
		// it, so aq must not be null.
		kontext = aq.getKontext();
		// Context 0 gives the plain status legend; 1 and every other value give the command
		// variant, so exactly one element is always returned.
		switch (kontext) {
		case 0:
			list.add(LegendeDefinitionAnzeigeStatus.class);
			break;

		case 1:
			list.add(LegendeDefinitionAnzeigeStatusBefehle.class);
			break;
		default:
			list.add(LegendeDefinitionAnzeigeStatusBefehle.class);
			break;
		}
		return list;
	}
	
	
	/**
	 * 
	 * @param legendeDefinition die Klasse der Legendendefinition
	 * @return die erzeugten Legendenbausteine
	 */
	public static List<LegendeBaustein> erzeugeLegendeBausteine(Object legendeDefinition){
		// legendeDefinition must not be null because equals is called on it. Each branch walks the
		// enum constants in declaration order, and an entry whose image is null is left out, so
		// the result can be shorter than the number of constants.
		List<LegendeBaustein> re = new ArrayList<LegendeBaustein>();
		if(legendeDefinition.equals(LegendeDefinitionAnzeigeQuerschnitt.class)) {
			for (LegendeDefinitionAnzeigeQuerschnitt status : LegendeDefinitionAnzeigeQuerschnitt.values()) {
				// Path-based branches depend on ImageFactory finding the image; a missing resource
				// only drops that entry instead of failing the whole legend.
				Image image = ImageFactory.getImage(status.getPfad());
				if(image != null) {
				re.add(new LegendeBaustein(image, status.getName()));
				}
				
			}
			return re;
		}
		else if(legendeDefinition.equals(LegendeDefinitionAnzeigeQuerschnittSoll.class)) {
			for (LegendeDefinitionAnzeigeQuerschnittSoll status : LegendeDefinitionAnzeigeQuerschnittSoll.values()) {
				Image image = ImageFactory.getImage(status.getPfad());
				if(image != null) {
				re.add(new LegendeBaustein(image, status.getName()));
				}
				
			}
			return re;
		}
		else if(legendeDefinition.equals(LegendeDefinitionAnzeigeQuerschnittPr.class)) {
			for (LegendeDefinitionAnzeigeQuerschnittPr status : LegendeDefinitionAnzeigeQuerschnittPr.values()) {
				Image image = ImageFactory.getImage(status.getPfad());
				if(image != null) {
				re.add(new LegendeBaustein(image, status.getName()));
				}
				
			}
			return re;
		}
		else if(legendeDefinition.equals(LegendeDefinitionAnzeigeQuerschnittParam.class)) {
			for (LegendeDefinitionAnzeigeQuerschnittParam status : LegendeDefinitionAnzeigeQuerschnittParam.values()) {
				Image image = ImageFactory.getImage(status.getPfad());
				if(image != null) {
				re.add(new LegendeBaustein(image, status.getName()));
				}
				
			}
			return re;
		}
		else if(legendeDefinition.equals(LegendeDefinitionAnzeigeQuerschnittStatus.class)) {
			for (LegendeDefinitionAnzeigeQuerschnittStatus status : LegendeDefinitionAnzeigeQuerschnittStatus.values()) {
				// Color-based branches draw a new image for each constant on every call, so
				// repeated calls create new native images each time.
				Image image = createColorImage(status.getColor());
				if(image != null) {
					re.add(new LegendeBaustein(image, status.getName()));
					}
			}
			return re;
		}
		else if(legendeDefinition.equals(LegendeDefinitionAnzeigeQuerschnittStatusBefehle.class)) {
			for (LegendeDefinitionAnzeigeQuerschnittStatusBefehle status : LegendeDefinitionAnzeigeQuerschnittStatusBefehle.values()) {
				Image image = createColorImage(status.getColor());
				if(image != null) {
					re.add(new LegendeBaustein(image, status.getName()));
					}
			}
			return re;
		}
		else if(legendeDefinition.equals(LegendeDefinitionAnzeigeQuerschnittProgramm.class)) {
			for (LegendeDefinitionAnzeigeQuerschnittProgramm status : LegendeDefinitionAnzeigeQuerschnittProgramm.values()) {
				Image image = ImageFactory.getImage(status.getPfad());
				if(image != null) {
				re.add(new LegendeBaustein(image, status.getName()));
				}
				
			}
			return re;
		}
		else if(legendeDefinition.equals(LegendeDefinitionDetektor.class)) {
			for (LegendeDefinitionDetektor status : LegendeDefinitionDetektor.values()) {
				Image image = ImageFactory.getImage(status.getPfad());
				if(image != null) {
				re.add(new LegendeBaustein(image, status.getName()));
				}
				
			}
			return re;
		}
		else if(legendeDefinition.equals(LegendeDefinitionDetektorParam.class)) {
			for (LegendeDefinitionDetektorParam status : LegendeDefinitionDetektorParam.values()) {
				Image image = ImageFactory.getImage(status.getPfad());
				if(image != null) {
				re.add(new LegendeBaustein(image, status.getName()));
				}
				
			}
			return re;
		}
		else if(legendeDefinition.equals(LegendeDefinitionVerkehrsLage.class)) {
			for (LegendeDefinitionVerkehrsLage status : LegendeDefinitionVerkehrsLage.values()) {
				Image image = createColorImage(status.getColor());
				if(image != null) {
					re.add(new LegendeBaustein(image, status.getName()));
					}
			}
			return re;
		}
		else if(legendeDefinition.equals(LegendeDefinitionVerkehrsLageParam.class)) {
			for (LegendeDefinitionVerkehrsLageParam status : LegendeDefinitionVerkehrsLageParam.values()) {
				Image image = createColorImage(status.getColor());
				if(image != null) {
					re.add(new LegendeBaustein(image, status.getName()));
					}
			}
			return re;
		}		
		else if(legendeDefinition.equals(LegendeDefinitionTabelle.class)) {
			for (LegendeDefinitionTabelle status : LegendeDefinitionTabelle.values()) {
				Image image = ImageFactory.getImage(status.getPfad());
				if(image != null) {
					re.add(new LegendeBaustein(image, status.getName()));
				}
			}
			return re;
		}
			
		else if(legendeDefinition.equals(LegendeDefinitionAnzeigeStatus.class)) {
			for (LegendeDefinitionAnzeigeStatus status : LegendeDefinitionAnzeigeStatus.values()) {
				Image image = createColorImage(status.getColor());
				if(image != null) {
					re.add(new LegendeBaustein(image, status.getName()));
					}
			}
			return re;
		}
			
		else if(legendeDefinition.equals(LegendeDefinitionAnzeigeStatusBefehle.class)) {
			for (LegendeDefinitionAnzeigeStatusBefehle status : LegendeDefinitionAnzeigeStatusBefehle.values()) {
				Image image = createColorImage(status.getColor());
				if(image != null) {
					re.add(new LegendeBaustein(image, status.getName()));
					}
			}
			return re;
		}	
		else if(legendeDefinition.equals(LegendeDefinitionStreckenStation.class)) {
			for (LegendeDefinitionStreckenStation status : LegendeDefinitionStreckenStation.values()) {
				Image image = ImageFactory.getImage(status.getPfad());
				if(image != null) {
				re.add(new LegendeBaustein(image, status.getName()));
				}
				
			}
			return re;
		}
		else if(legendeDefinition.equals(LegendeDefinitionStreckenStationStatus.class)) {
			for (LegendeDefinitionStreckenStationStatus status : LegendeDefinitionStreckenStationStatus.values()) {
				Image image = createColorImage(status.getColor());
				if(image != null) {
					re.add(new LegendeBaustein(image, status.getName()));
					}
			}
			return re;
		}		
		else if(legendeDefinition.equals(LegendeDefinitionUfdSensorSichtWeite.class)) {
			for (LegendeDefinitionUfdSensorSichtWeite status : LegendeDefinitionUfdSensorSichtWeite.values()) {
				Image image = ImageFactory.getImage(status.getPfad());
				if(image != null) {
				re.add(new LegendeBaustein(image, status.getName()));
				}
				
			}
			return re;
		}	
		else if(legendeDefinition.equals(LegendeDefinitionSbaUfdMessStelleNaesseStufe.class)) {
			for (LegendeDefinitionSbaUfdMessStelleNaesseStufe status : LegendeDefinitionSbaUfdMessStelleNaesseStufe.values()) {
				Image image = ImageFactory.getImage(status.getPfad());
				if(image != null) {
				re.add(new LegendeBaustein(image, status.getName()));
				}
				
			}
			return re;
		}					
		// A class token that matches no branch, or any other object, yields an empty list rather
		// than an error.
		return re;
	}

	/**
	 * Erzeuge ein einfaches Image 
	 * @param color die Farbe des Rechtecks, die im Image erscheinen soll.
	 * @return das erzeugte Image
	 */
	private static Image createColorImage(Color color) {
		// SWT images need a Display; getDefault returns the default display, creating it when none
		// exists yet.
		Display display = Display.getDefault();
		// The size is fixed at 16 by 16 pixels for every color entry; the new native image is
		// handed to the caller, and nothing here disposes it.
		Image image = new Image(display, 16,16);
		GC gc = new GC(image);
		// fillRectangle paints with the background color, which is why the color is set as
		// background and not as foreground.
		gc.setBackground(color);
		// The image bounds cover the whole 16x16 area from 0,0, so the square is filled edge to
		// edge with no border.
		gc.fillRectangle(image.getBounds());
		// Only the graphics context is released here; the image must stay undisposed because it is
		// returned and later shown in the legend.
		gc.dispose();
		return image;

	}	
}
