/*
 * Shows one display element as a bordered draw2d label whose icon is chosen from the element's
 * type and display content. The constructor stores pid, type, content and active flag, turns type
 * and content into a plugin icon path with createImagePath, and loads it through getImage, which
 * keeps one Image per path in a static synchronized map shared by all instances.
 * createAnzeigeInhalte lists the contents offered for a type, and every listed content has its own
 * icon branch in createImagePath. The icon is picked only in the constructor, so later calls to
 * the setters keep the old icon, and one selection dialog is held statically for all figures.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.dialog;

import de.aldenor.sba.plugin.parameter.steuerungskern.Activator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * folgende Fälle sind abgedeckt:
 * <ul>
 * <li>Konstruktor verarbeiten
 * <li>Bild fetschen
 * <li>Hauptfenster zuweisen
 * </ul>
 */
public class AnzeigeElementFigure extends Label {

	/**
	 * das Pid des Anzeigeelements
	 */
	private String _pid;

	/**
	 * der Inhalt der Anzeige des Anzeigelements
	 */
	private AnzeigeInhaltTyp _inhalt;

	/**
	 * der Typ (WZG_A, WZG_B...) des Anzeigeelements
	 */
	private AnzeigeElementTyp _typ;

	/**
	 * ist das Element aktiv
	 */
	private boolean _aktiv = true;

	/**
	 * der Dialog mit der Auswahl des Anzeigeelementinhaltes
	 */
	private static AnzeigeInhaltAuswahlDialog _anzeigeInhaltAuswahlDialog;
	
	/**
	 * White (255, 255, 255), created once when the class loads and shared through this public
	 * static field.
	 */
	public static Color columnColor = new Color(null, 255, 255, 255);

	/**
	 * Konstruktor
	 * 
	 * @param pid
	 * @param typ  
	 * @param inhalt
	 * @param aktiv
	 */
	public AnzeigeElementFigure(String pid, AnzeigeElementTyp typ, AnzeigeInhaltTyp inhalt, boolean aktiv) {
		// The fields are set before the icon is chosen, so the stored state matches the shown icon
		// at construction time.
		_pid = pid;
		_inhalt = inhalt;
		_typ = typ;
		_aktiv = aktiv;

		Image image = null;

		String imagepath = null;

		IFigure fig = getParent();
		if (fig != null) {
			System.out.println(fig.getClass().getSimpleName());
		}

		// An inactive element always shows the inactive icon of its type whatever its content,
		// e.g. WZG_A with aktiv false gives "icons/a1_inaktiv.png".
		if (_aktiv) {
			imagepath = createImagePath(typ, inhalt);
		} else {
			imagepath = createImagePath(typ, AnzeigeInhaltTyp.INAKTIV);
		}

		// The path is null when type or content is null, or when the type is not WZG_A, WZG_B or
		// WZG_C; the label then has no icon.
		if (imagepath != null) {
			image = AnzeigeElementFigure.getImage(imagepath);
			setIcon(image);
		}

		// setSelected casts this border back to LineBorder, so it must stay a LineBorder; its
		// starting width 2 equals the selected width until setSelected is first called.
		setBorder(new LineBorder(ColorConstants.gray, 2));

		// The tooltip shows the pid, so elements with the same icon can still be told apart.
		setToolTip(new Label(pid));

		// Opaque, so the label fills its background instead of showing what lies behind it.
		setOpaque(true);
	}

	/**
	 * setzt das Figure bei Auswahl
	 * 
	 * @param isSelected
	 *            : ist das die Gerät ausgewählt oder nicht
	 */
	public void setSelected(boolean isSelected) {
		// Works only while the border is the LineBorder from the constructor; any other border
		// type makes this cast throw ClassCastException.
		LineBorder lineBorder = (LineBorder) getBorder();

		// Selection is shown only by border width: 2 when selected, 1 otherwise.
		if (isSelected)
			lineBorder.setWidth(2);
		else
			lineBorder.setWidth(1);
	}

	/**
	 * Erstellt den Bildepfad des Figures
	 * 
	 * @param typ
	 * @param inhalt
	 * @return der Bildepfad
	 */
	public static String createImagePath(AnzeigeElementTyp typ, AnzeigeInhaltTyp inhalt) {
		// Stays null for a type that no branch handles, e.g. WZG_D or BLINKER.
		String imagepath = null;
		// A null type or content returns null at once instead of a fallback icon.
		if (typ != null && inhalt != null) {
			// Types are compared by instance; AnzeigeElementTyp has one static object per type, so
			// this is a match on that object.
			if (typ.equals(AnzeigeElementTyp.WZG_A)) {
				
				
				if (inhalt.equals(AnzeigeInhaltTyp.DUNKEL)) {
					imagepath = "icons/a1_leer.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.BELIEBIG)) {
					imagepath = "icons/a1_beliebig.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_GESPERRT)) {
					imagepath = "icons/a1_111.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_WECHSELN_NACH_LINKS)) {
					imagepath = "icons/a1_113.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_WECHSELN_NACH_RECHTS)) {
					imagepath = "icons/a1_114.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_40)) {
					imagepath = "icons/a1_22.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_50)) {
					imagepath = "icons/a1_23.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_60)) {
					imagepath = "icons/a1_24.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_80)) {
					imagepath = "icons/a1_26.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_100)) {
					imagepath = "icons/a1_28.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_120)) {
					imagepath = "icons/a1_30.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_130)) {
					imagepath = "icons/a1_33.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_40)) {
					imagepath = "icons/a1_42.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_50)) {
					imagepath = "icons/a1_43.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_60)) {
					imagepath = "icons/a1_44.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_80)) {
					imagepath = "icons/a1_46.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_100)) {
					imagepath = "icons/a1_48.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_120)) {
					imagepath = "icons/a1_50.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_130)) {
					imagepath = "icons/a1_54.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.INAKTIV)) {
					// INAKTIV and DONT_CARE both map to the same inactive icon of the type.
					imagepath = "icons/a1_inaktiv.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.DONT_CARE)) {
					imagepath = "icons/a1_inaktiv.png";
				}else {
					// Any content not handled for this type gets the "unbekannt" icon, e.g.
					// TLS_STAU on a WZG_A element gives "icons/a1_unbekannt.png".
					imagepath = "icons/a1_unbekannt.png";
				}
			} else if (typ.equals(AnzeigeElementTyp.WZG_B)) {
				if (inhalt.equals(AnzeigeInhaltTyp.DUNKEL)) {
					imagepath = "icons/b1_leer.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.BELIEBIG)) {
					imagepath = "icons/b1_beliebig.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_GEFAHRENSTELLE)) {
					imagepath = "icons/b1_1.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_GLAETTEGEFAHR)) {
					imagepath = "icons/b1_3.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_SCHLEUDERGEFAHR)) {
					imagepath = "icons/b1_4.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_BAUSTELLE)) {
					imagepath = "icons/b1_8.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_STAU)) {
					imagepath = "icons/b1_9.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_UEBERHOLVERBOT_ALLGEMEIN)) {
					imagepath = "icons/b1_31.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_UEBERHOLVERBOT_LKW)) {
					imagepath = "icons/b1_32.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_ENDE_UEBERHOLVERBOT_ALLGEMEIN)) {
					imagepath = "icons/b1_51.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_ENDE_UEBERHOLVERBOT_LKW)) {
					imagepath = "icons/b1_52.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_ENDE_ALLER_STRECKENVERBOTE)) {
					imagepath = "icons/b1_53.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.INAKTIV)) {
					imagepath = "icons/b1_inaktiv.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.DONT_CARE)) {
					imagepath = "icons/b1_inaktiv.png";
				}else {
					imagepath = "icons/b1_unbekannt.png";
				}
			} 
			// A plain if instead of else if gives the same result, because a type equal to WZG_A
			// or WZG_B is never equal to WZG_C.
			if (typ.equals(AnzeigeElementTyp.WZG_C)) {
				if (inhalt.equals(AnzeigeInhaltTyp.DUNKEL)) {
					imagepath = "icons/c1_leer.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.BELIEBIG)) {
					imagepath = "icons/c1_beliebig.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_STAU)) {
					// TLS_STAU is also valid for WZG_B but has a different icon there
					// ("icons/b1_9.png"), so the path depends on both arguments.
					imagepath = "icons/c1_62.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_STAUGEFAHR)) {
					imagepath = "icons/c1_63.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_NEBEL)) {
					imagepath = "icons/c1_64.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_NAESSE)) {
					imagepath = "icons/c1_65.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_UNFALL)) {
					imagepath = "icons/c1_66.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_SICHT)) {
					imagepath = "icons/c1_67.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_500M)) {
					imagepath = "icons/c1_81.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_1000M)) {
					imagepath = "icons/c1_82.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_1500M)) {
					imagepath = "icons/c1_83.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_2000M)) {
					imagepath = "icons/c1_84.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_2500M)) {
					imagepath = "icons/c1_85.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_AUF_500M)) {
					imagepath = "icons/c1_91.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_AUF_1000M)) {
					imagepath = "icons/c1_92.png";		
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_AUF_1500M)) {
					imagepath = "icons/c1_93.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_AUF_2000M)) {
					imagepath = "icons/c1_94.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_AUF_2500M)) {
					imagepath = "icons/c1_95.png";				
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_7KOMMA5TONNEN)) {
					imagepath = "icons/c1_102.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_GLAETTE)) {
					imagepath = "icons/c1_203.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.TLS_OELSPUR)) {
					imagepath = "icons/c1_204.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.INAKTIV)) {
					imagepath = "icons/c1_inaktiv.png";
				} else if (inhalt.equals(AnzeigeInhaltTyp.DONT_CARE)) {
					imagepath = "icons/c1_inaktiv.png";
				}else {
					imagepath = "icons/c1_unbekannt.png";
				}
			}
		}else {
			return null;
		}

		// Only a non-null type other than A, B or C reaches here with null.
		return imagepath;
	}
	
	
	/**
	 * Erzeugt alle möglichen Inhalte
	 * @param typ : der Typ z.b. <code>WZG_A</code> 
	 * @return: die Liste 
	 */
	public static List<AnzeigeInhaltTyp> createAnzeigeInhalte(AnzeigeElementTyp typ){
		// Same as the three-argument form with both flags false: the plain contents of the type,
		// with neither BELIEBIG nor DONT_CARE.
		return createAnzeigeInhalte(typ,false,false);
	}
	/**
	 * Erzeugt alle möglichen Inhalte inkl. <code>BELIEBIG</code>
	 * @param typ : der Typ z.b. <code>WZG_A</code> 
	 * @return: die Liste 
	 */
	public static List<AnzeigeInhaltTyp> createAnzeigeInhalteMitBeliebig(AnzeigeElementTyp typ){
		return createAnzeigeInhalte(typ, true, false);
	}
	
	/**
	 * Erzeugt alle möglichen Inhalte inkl. <code>DONTCARE</code>
	 * @param typ : der Typ z.b. <code>WZG_A</code> 
	 * @return: die Liste 
	 */
	public static List<AnzeigeInhaltTyp> createAnzeigeInhalteMitDontCare(AnzeigeElementTyp typ){
		return createAnzeigeInhalte(typ,false,true);
	}
	
	/**
	 * Erzeugt alle möglichen Inhalte inkl. <code>BELIEBIG</code> und <code>DONTCARE</code>
	 * @param typ : der Typ z.b. <code>WZG_A</code>
	 * @param mitBeliebig: soll <code>BELIEBIG</code> zur Liste die zurückgegeben wird hinzugefügt werden 
	 * @param mitDontCare: soll <code>DONTCARE</code> zur Liste der Inhalte hinzugefügt werden
	 * @return: die Liste 
	 */
	public static List<AnzeigeInhaltTyp> createAnzeigeInhalte(AnzeigeElementTyp typ,boolean mitBeliebig,boolean mitDontCare){
		// A new list is built on each call, so callers may change it without affecting other
		// callers.
		List<AnzeigeInhaltTyp>list = new ArrayList<AnzeigeInhaltTyp>();
		
		// BELIEBIG and then DONT_CARE are placed at the front, before DUNKEL and the contents of
		// the type.
		if(mitBeliebig)
			list.add(AnzeigeInhaltTyp.BELIEBIG);
		
		if(mitDontCare)
			list.add(AnzeigeInhaltTyp.DONT_CARE);
		
		// typ must not be null, since equals is called on it; each content added below has a
		// matching branch in createImagePath, so a new content needs entries in both places.
		if (typ.equals(AnzeigeElementTyp.WZG_A)) {
			list.add(AnzeigeInhaltTyp.DUNKEL);
			list.add(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_GESPERRT);
			list.add(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_WECHSELN_NACH_LINKS);
			list.add(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_WECHSELN_NACH_RECHTS);
			list.add(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_40);
			list.add(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_50);
			list.add(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_60);
			list.add(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_80);
			list.add(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_100);
			list.add(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_120);
			list.add(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_130);
			list.add(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_40);
			list.add(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_50);
			list.add(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_60);
			list.add(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_80);
			list.add(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_100);
			list.add(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_120);
			list.add(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_130);

		} else if (typ.equals(AnzeigeElementTyp.WZG_B)) {
			list.add(AnzeigeInhaltTyp.DUNKEL);
			list.add(AnzeigeInhaltTyp.TLS_GEFAHRENSTELLE);
			list.add(AnzeigeInhaltTyp.TLS_GLAETTEGEFAHR);
			list.add(AnzeigeInhaltTyp.TLS_SCHLEUDERGEFAHR);
			list.add(AnzeigeInhaltTyp.TLS_BAUSTELLE);
			list.add(AnzeigeInhaltTyp.TLS_STAU);
			list.add(AnzeigeInhaltTyp.TLS_UEBERHOLVERBOT_ALLGEMEIN);
			list.add(AnzeigeInhaltTyp.TLS_UEBERHOLVERBOT_LKW);
			list.add(AnzeigeInhaltTyp.TLS_ENDE_UEBERHOLVERBOT_ALLGEMEIN);
			list.add(AnzeigeInhaltTyp.TLS_ENDE_UEBERHOLVERBOT_LKW);
			list.add(AnzeigeInhaltTyp.TLS_ENDE_ALLER_STRECKENVERBOTE);
		}else if (typ.equals(AnzeigeElementTyp.WZG_C)) {
			list.add(AnzeigeInhaltTyp.DUNKEL);
			list.add(AnzeigeInhaltTyp.TLS_STAU);
			list.add(AnzeigeInhaltTyp.TLS_STAUGEFAHR);
			list.add(AnzeigeInhaltTyp.TLS_NEBEL);
			list.add(AnzeigeInhaltTyp.TLS_NAESSE);
			list.add(AnzeigeInhaltTyp.TLS_UNFALL);
			list.add(AnzeigeInhaltTyp.TLS_SICHT);
			list.add(AnzeigeInhaltTyp.TLS_500M);
			list.add(AnzeigeInhaltTyp.TLS_1000M);
			list.add(AnzeigeInhaltTyp.TLS_1500M);
			list.add(AnzeigeInhaltTyp.TLS_2000M);
			list.add(AnzeigeInhaltTyp.TLS_2500M);
			list.add(AnzeigeInhaltTyp.TLS_AUF_500M);
			list.add(AnzeigeInhaltTyp.TLS_AUF_1000M);
			list.add(AnzeigeInhaltTyp.TLS_AUF_1500M);
			list.add(AnzeigeInhaltTyp.TLS_AUF_2000M);
			list.add(AnzeigeInhaltTyp.TLS_AUF_2500M);			
			list.add(AnzeigeInhaltTyp.TLS_7KOMMA5TONNEN);
			list.add(AnzeigeInhaltTyp.TLS_GLAETTE);
			list.add(AnzeigeInhaltTyp.TLS_OELSPUR);

		}
		// For types other than A, B and C the list holds only the optional BELIEBIG and DONT_CARE
		// entries, or is empty.
		return list;
	}
	

	/**
	 * Read and written only through the synchronized view _map in getImage.
	 */
	private static HashMap<String, Image> m_images = new HashMap<String, Image>();
	/**
	 * Raw Map type, so getImage casts values back to Image.
	 */
	private static Map _map = Collections.synchronizedMap(m_images);

	/**
	 * Lesen eines Bildes.
	 * 
	 * @param pfad
	 *            Relativer Pfad des Bildes innerhalb des Plugins.
	 * @return Bild.
	 */
	public static Image getImage(String pfad) {

		// A null path returns null without touching the cache.
		if (pfad != null) {
			// A cache hit returns the very same Image object to every caller, so a figure using it
			// shares it with all others loaded from that path.
			Image erg = (Image) _map.get(pfad);
			if (erg != null)
				return erg;
			ImageDescriptor id = Activator.getImageDescriptor(pfad);
			// With no descriptor the path is printed and null returned; nothing is cached, so the
			// next call for that path tries again.
			if (id != null) {
				Image image = id.createImage();
				if (image != null) {
					// Stored under its path, so later constructions with the same path reuse this
					// Image instead of creating a new one.
					_map.put(pfad, image);
					return image;
				}
			} else {
				System.out.println("------------->pfad: " + pfad);
			}
		}
		return null;
	}

	/**
	 * liefert den Hauptdialog
	 * 
	 * @return: der Hauptdialog
	 */
	public static AnzeigeInhaltAuswahlDialog getAnzeigeInhaltAuswahlDialog() {
		// The dialog is static, so every figure sees the same one, or null until
		// setAnzeigeInhaltAuswahlDialog is called.
		return _anzeigeInhaltAuswahlDialog;
	}

	/**
	 * setzt den Hauptdialog
	 * 
	 * @param dialog
	 *            : der Hauptdialog
	 */
	public static void setAnzeigeInhaltAuswahlDialog(AnzeigeInhaltAuswahlDialog dialog) {
		// Replaces the dialog for all figures at once, not only for this one.
		AnzeigeElementFigure._anzeigeInhaltAuswahlDialog = dialog;
	}

	/**
	 * liefert das pid des Figures
	 * 
	 * @return: die pid
	 */
	public String getPid() {
		return _pid;
	}

	/**
	 * setzt die Pid des Figures
	 * 
	 * @param pid
	 *            : die pid
	 */
	public void setPid(String pid) {
		_pid = pid;
	}

	/**
	 * liefert den Inhalt des figures
	 * 
	 * @return: der Inhalt
	 */
	public AnzeigeInhaltTyp getInhalt() {
		return _inhalt;
	}

	/**
	 * setzt den Inhalt des Figures
	 * 
	 * @param inhalt
	 *            : der Inhalt als <code>AnzeigeInhaltTyp</code>
	 */
	public void setInhalt(AnzeigeInhaltTyp inhalt) {
		// Only the field changes; the icon chosen in the constructor stays as it is.
		_inhalt = inhalt;
	}

	/**
	 * liefert den Anzeigen Elementtyp
	 * 
	 * @return: der Typ
	 */
	public AnzeigeElementTyp getTyp() {
		return _typ;
	}

	/**
	 * setzt den Anzeigeelement Typ
	 * 
	 * @param typ
	 *            : der Typ
	 */
	public void setTyp(AnzeigeElementTyp typ) {
		// Only the field changes; the icon stays the one chosen for the type given to the
		// constructor.
		_typ = typ;
	}

	/**
	 * liefert ob das Element aktiv ist
	 * 
	 * @return ist das Element aktiv
	 */
	public boolean isAktiv() {
		return _aktiv;
	}

	/**
	 * setzt ob das Element aktiv ist oder nicht
	 * 
	 * @param aktiv
	 *            : ist das Element aktiv oder nicht
	 */
	public void setAktiv(boolean aktiv) {
		// Only the flag changes; the icon does not switch to or from the inactive icon.
		this._aktiv = aktiv;
	}
}
