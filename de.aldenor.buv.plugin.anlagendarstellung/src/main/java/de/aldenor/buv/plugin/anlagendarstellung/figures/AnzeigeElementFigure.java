/*
 * Builds a draw2d image figure for an element type and a display content, and offers static
 * helpers that map such pairs to icon paths, to lists of offered contents and to a static-content
 * check. Each constructor stores pid, type and content, then createImage either renders an empty
 * bitmap through VisuAnzeigeFonts for the two free-text types or loads a file icon from
 * ImageFactory using the path from createImagePath. Borders are set in two passes: createImage
 * sets an orange one, then the constructors replace it with gray for most types, and setSelected
 * later recolours whichever LineBorder is present. Zoom changes arrive through setScale, which
 * stores the factor and has updateFigure derive the bounds from the shared 29x29 base before
 * layout and repaint. The static content list is read only by pruefeAufStatischenInhalt.
 */
package de.aldenor.buv.plugin.anlagendarstellung.figures;

import de.aldenor.buv.plugin.anlagendarstellung.dav.ImageFactory;
import de.aldenor.buv.plugin.anlagendarstellung.figures.fonts.VisuAnzeigeFonts;
import de.aldenor.buv.plugin.anlagendarstellung.figures.fonts.VisuAnzeigeKapsel;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeElementTyp;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeInhaltTyp;
import de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.DynamischerWechselText;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.ImageFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.ScalableFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * The image is chosen once, during construction. setInhalt and setTyp only replace stored values,
 * so a different content appears on screen only if the image is replaced from outside, for example
 * through the inherited setImage. As a ScalableFigure it receives zoom factors through setScale,
 * and its bounds shrink as the factor grows.
 */
public class AnzeigeElementFigure
			extends ImageFigure
			implements
			ScalableFigure {
	
	/**
	 * Identifier handed in by the creator and returned by getPid. It plays no part in choosing,
	 * sizing or drawing the image.
	 */
	private String _pid;
	
	/**
	 * Content used at construction to pick the image. setInhalt overwrites it later without
	 * redrawing, so after such a call it can differ from what the figure shows.
	 */
	private AnzeigeInhaltTyp _inhalt;
	
	/**
	 * Element type given at construction. It decides the image branch, the frame size of a
	 * free-text bitmap and which border the constructors leave. setTyp changes none of these
	 * afterwards.
	 */
	private AnzeigeElementTyp _typ;
	
	/**
	 * The float literal 1.0f is widened to the double 1.0. The initial zoom is therefore exactly 1
	 * and the figure is shown unscaled.
	 */
	private double scale = 1.0f;
	
	/**
	 * Direction flag from construction. createImagePath uses the same value to swap the
	 * lane-change arrows, pick the rotated WZG_BAG files and append ";180" for LSA_A81.
	 */
	private boolean _isFrNord;
	
	/**
	 * This is an anonymous ArrayList subclass filled in its initializer. The list is shared by all
	 * instances and is mutable, so additions would affect every caller.
	 */
	private static List<AnzeigeInhaltTyp> listStatischeInhalte= new ArrayList<AnzeigeInhaltTyp>(){
		{
			// Most states are listed both in plain and in _BI form. DONT_CARE and BEIBEHALTEN
			// appear only as _BI. DUNKEL, GESTOERT and UNDEFINIERT also appear with their _TEXT
			// forms, which the free-text element types use.
			add(AnzeigeInhaltTyp.DUNKEL);
			add(AnzeigeInhaltTyp.DUNKEL_BI);
			add(AnzeigeInhaltTyp.DUNKEL_HP_BI);
			add(AnzeigeInhaltTyp.DUNKEL_TEXT);
			add(AnzeigeInhaltTyp.DUNKEL_BI_TEXT);
			add(AnzeigeInhaltTyp.DUNKEL_HP_BI_TEXT);
			add(AnzeigeInhaltTyp.DONT_CARE_BI);
			add(AnzeigeInhaltTyp.BEIBEHALTEN_BI);
			add(AnzeigeInhaltTyp.GESTOERT);
			add(AnzeigeInhaltTyp.GESTOERT_TEXT);
			add(AnzeigeInhaltTyp.GESTOERT_BI);
			add(AnzeigeInhaltTyp.GESTOERT_BI_TEXT);
			add(AnzeigeInhaltTyp.UNDEFINIERT);
			add(AnzeigeInhaltTyp.UNDEFINIERT_BI);
			add(AnzeigeInhaltTyp.UNDEFINIERT_TEXT);
			add(AnzeigeInhaltTyp.UNDEFINIERT_BI_TEXT);
			// The TLS entries from here on are the WZG_C contents of createImagePath except
			// TLS_BAUSTELLE and the TLS_AUF_ distances. Those two groups therefore count as not
			// static in pruefeAufStatischenInhalt.
			add(AnzeigeInhaltTyp.TLS_NEBEL);
			add(AnzeigeInhaltTyp.TLS_NEBEL_BI);
			add(AnzeigeInhaltTyp.TLS_NAESSE);
			add(AnzeigeInhaltTyp.TLS_NAESSE_BI);
			add(AnzeigeInhaltTyp.TLS_UNFALL);
			add(AnzeigeInhaltTyp.TLS_UNFALL_BI);
			add(AnzeigeInhaltTyp.TLS_STAU);
			add(AnzeigeInhaltTyp.TLS_STAU_BI);
			add(AnzeigeInhaltTyp.TLS_SMOG);
			add(AnzeigeInhaltTyp.TLS_SMOG_BI);
			add(AnzeigeInhaltTyp.TLS_STAU_GEFAHR);
			add(AnzeigeInhaltTyp.TLS_STAU_GEFAHR_BI);
			add(AnzeigeInhaltTyp.TLS_OELSPUR);
			add(AnzeigeInhaltTyp.TLS_OELSPUR_BI);
			add(AnzeigeInhaltTyp.TLS_SICHT);
			add(AnzeigeInhaltTyp.TLS_SICHT_BI);
			add(AnzeigeInhaltTyp.TLS_KONTROLLE);
			add(AnzeigeInhaltTyp.TLS_KONTROLLE_BI);
			add(AnzeigeInhaltTyp.TLS_TIERE);
			add(AnzeigeInhaltTyp.TLS_TIERE_BI);
			add(AnzeigeInhaltTyp.TLS_AS_GLAETTE);
			add(AnzeigeInhaltTyp.TLS_AS_GLAETTE_BI);
			add(AnzeigeInhaltTyp.TLS_AS_OELSPUR);
			add(AnzeigeInhaltTyp.TLS_AS_OELSPUR_BI);
			add(AnzeigeInhaltTyp.TLS_7KOMMA5TONNEN);
			add(AnzeigeInhaltTyp.TLS_7KOMMA5TONNEN_BI);
			add(AnzeigeInhaltTyp.TLS_500M);
			add(AnzeigeInhaltTyp.TLS_500M_BI);
			add(AnzeigeInhaltTyp.TLS_1000M);
			add(AnzeigeInhaltTyp.TLS_1000M_BI);
			add(AnzeigeInhaltTyp.TLS_1500M);
			add(AnzeigeInhaltTyp.TLS_1500M_BI);
			add(AnzeigeInhaltTyp.TLS_2000M);
			add(AnzeigeInhaltTyp.TLS_2000M_BI);
			add(AnzeigeInhaltTyp.TLS_2500M);
			add(AnzeigeInhaltTyp.TLS_2500M_BI);
			add(AnzeigeInhaltTyp.TLS_3000M);
			add(AnzeigeInhaltTyp.TLS_3000M_BI);
			add(AnzeigeInhaltTyp.TLS_1_KILOMETER);
			add(AnzeigeInhaltTyp.TLS_1_KILOMETER_BI);
			add(AnzeigeInhaltTyp.TLS_1_KOMMA_5_KILOMETER);
			add(AnzeigeInhaltTyp.TLS_1_KOMMA_5_KILOMETER_BI);
			add(AnzeigeInhaltTyp.TLS_2_KILOMETER);
			add(AnzeigeInhaltTyp.TLS_2_KILOMETER_BI);
			add(AnzeigeInhaltTyp.TLS_2_KOMMA_5_KILOMETER);
			add(AnzeigeInhaltTyp.TLS_2_KOMMA_5_KILOMETER_BI);
			add(AnzeigeInhaltTyp.TLS_3_KILOMETER);
			add(AnzeigeInhaltTyp.TLS_3_KILOMETER_BI);
			// INAKTIV, BELIEBIG and FREITEXT close the list in plain and _BI form. Their _TEXT
			// forms are not entries, so pruefeAufStatischenInhalt reports INAKTIV_TEXT and
			// BELIEBIG_TEXT as not static.
			add(AnzeigeInhaltTyp.INAKTIV);
			add(AnzeigeInhaltTyp.INAKTIV_BI);
			add(AnzeigeInhaltTyp.BELIEBIG);
			add(AnzeigeInhaltTyp.BELIEBIG_BI);
			add(AnzeigeInhaltTyp.FREITEXT);
			add(AnzeigeInhaltTyp.FREITEXT_BI);
		}
	};
	
	/**
	 * Starts false, so a figure left without any image also reports false. createImage changes it
	 * only in the same step as a successful setImage.
	 */
	private boolean _isImageDynamisch= false;
	
	/**
	 * Stores the identifying values, lets createImage pick the image and then settles the border.
	 * The bounds are not touched here. A later setScale with a factor other than 1.0 is the first
	 * call that applies the zoomed 29x29 size, because an equal factor returns early.
	 */
	public AnzeigeElementFigure(
				String anzeigeElementPid,
				AnzeigeElementTyp anzeigeElementTyp,
				AnzeigeInhaltTyp anzeigeInhaltTyp,
				boolean isAuswahlVariante,
				boolean isFrNord) {
		// The inherited constructor starts without an image. createImage supplies one below, or
		// none if rendering or loading fails.
		super();
		
		_pid= anzeigeElementPid;
		_inhalt= anzeigeInhaltTyp;
		_typ= anzeigeElementTyp;
		_isFrNord= isFrNord;
		
		// createImage works from the arguments, not the fields. The fields are assigned first so
		// that the getters report the same values even when no image could be produced.
		createImage(anzeigeElementTyp, anzeigeInhaltTyp, isFrNord);
		
		// This runs after createImage on purpose, so that the gray border overrides the orange one
		// set there. STRECKEN_STATION stays without a border in this constructor.
		if (!(anzeigeElementTyp.equals(AnzeigeElementTyp.PROGRAMM)
					|| anzeigeElementTyp.equals(AnzeigeElementTyp.BLINKER_PROGRAMM)
					|| anzeigeElementTyp.equals(AnzeigeElementTyp.STRECKEN_STATION))) {
			setBorder(new LineBorder(ColorConstants.gray, 2));
		}
		// An opaque figure has its client area filled with the background colour by the inherited
		// painting before the image is drawn. Because paintFigure skips the super call when there
		// is no usable image, a figure without an image is not filled either.
		setOpaque(true);
	}
	
	/**
	 * Chooses between a rendered bitmap and a file icon by type and installs the result with
	 * setImage. It also sets the first border, which the constructors then override for most
	 * types, so it must run before their border step.
	 */
	private void createImage(
				AnzeigeElementTyp anzeigeElementTyp,
				AnzeigeInhaltTyp anzeigeInhaltTyp,
				boolean isFrNord) {
		// Stays null on every path that produces nothing, and in that case setImage is never
		// reached and the figure keeps whatever image it had.
		Image image= null;
		// Every type except STRECKEN_STATION first gets an orange border here. The constructors
		// may replace it with a gray one afterwards, so PROGRAMM and BLINKER_PROGRAMM end up
		// orange.
		if (!anzeigeElementTyp.equals(AnzeigeElementTyp.STRECKEN_STATION)) {
			setBorder(new LineBorder(ColorConstants.orange, 2));
		}
		// FREITEXT and FREITEXT2 are not loaded from an icon file. A bitmap is rendered instead,
		// 220x24 or 144x23 pixels, and marked dynamic.
		if (anzeigeElementTyp.equals(AnzeigeElementTyp.FREITEXT)
					|| anzeigeElementTyp.equals(AnzeigeElementTyp.FREITEXT2)) {
			// This local DIM shadows the static 29x29 DIM. It only sizes the rendered bitmap and
			// does not affect the bounds from updateFigure.
			Dimension DIM= new Dimension(220, 24);
			// FREITEXT2 gets the smaller 144x23 frame. The only other type that reaches this
			// branch is FREITEXT, which keeps 220x24.
			if (anzeigeElementTyp.equals(AnzeigeElementTyp.FREITEXT2)) {
			    DIM= new Dimension(144, 23);
			}
			// The character list is empty, so the rendered bitmap contains no characters, only the
			// frame size.
			String[] pidsZeichen = new String[0];
			
			// The font is looked up by the description "Mittelschrift". If no combination carries
			// that description, the font pid stays the empty string.
			SystemObject sobject= getFontUeberSchriftBeschreibung("Mittelschrift");
			// When the lookup returns null, this empty default is what the kapsel receives, so the
			// bitmap is then requested with an empty font pid.
			String pidFont = "";
			if (sobject != null) {
				pidFont = sobject.getPid();
			}
			// The kapsel bundles the character pids, the font pid, the name of the left alignment
			// and the final numeric argument. Its getters below hand exactly these values on, so
			// the bitmap is rendered with what the kapsel holds.
			final VisuAnzeigeKapsel kapsel = new VisuAnzeigeKapsel(
					pidsZeichen, pidFont, DynamischerWechselText.EnumDynamischerWechseltextTextAusrichtung.Linksbündig.toString(),
					4);
			// Width and height come from the local frame size. The kapsel supplies alignment, font
			// and spacing, and pidsZeichen the characters to draw.
			image= VisuAnzeigeFonts.getInstanz().erstelleBitmapSWT(
						pidsZeichen, kapsel.getAusrichtung(), kapsel.getSchriftart(),
						DIM.width, DIM.height, kapsel.getAbstand());
			
			// A null or disposed result keeps the previous image and the previous dynamic flag,
			// and only prints the number of characters.
			if (image != null && !image.isDisposed()) {
				setImageDynamisch(true);
				setImage(image);
			} else {
				// Only the character count is printed, not the type or the frame size, so this
				// line alone does not tell whether a FREITEXT or a FREITEXT2 bitmap failed.
				System.out.println("imageIsDisposed2: "+ kapsel.getPidsZeichen().length);
				
			}
			
		}else {String imagepath= null;
			// All other types use a static icon path, which may carry direction-dependent
			// suffixes. A null path leaves the figure without an image.
			imagepath= createImagePath(anzeigeElementTyp, anzeigeInhaltTyp, isFrNord);
			// A type without a branch in createImagePath yields null here. That skips ImageFactory
			// and leaves both the image and the dynamic flag as they were.
			if (imagepath != null) {
				// The path is handed over exactly as built, including a "_gedreht" part for
				// WZG_BAG or a ";180" ending for LSA_A81.
				image= ImageFactory.getImage(imagepath);
				// A missing or disposed image from the factory is reported and ignored. setImage
				// is not called, so paintFigure draws nothing for it.
				if (image != null && !image.isDisposed()) {
					setImageDynamisch(false);
					setImage(image);
				} else {
					// The printed path contains any direction part, which helps tell a missing
					// rotated or turned variant from a missing base icon.
					System.out.println("imageIsDisposed1: "+imagepath);
				}
			}
		}
	}
	
	/**
	 * Returns the font of the first combination whose description equals the argument exactly, or
	 * null if there is none. Iteration follows the order of the map's values.
	 */
	public SystemObject getFontUeberSchriftBeschreibung(String beschreibung) {
		// Reads the combinations from the VisuAnzeigeFonts singleton on every call. Nothing is
		// cached here, so the result reflects the map as it is at call time.
		final Collection<BuvWechselTextKombi> values = VisuAnzeigeFonts.getInstanz().getMapBuVWechselTextKombi().values();
		for (BuvWechselTextKombi BuvWechselTextKombi : values) {
			String beschreibungBuV = BuvWechselTextKombi.getBeschreibung();
			// The comparison is case-sensitive. A combination whose description is null would
			// throw here.
			if(beschreibungBuV.equals(beschreibung)) {
				// The first match wins. If two combinations share a description, the one returned
				// depends on the order of the map's values.
				return BuvWechselTextKombi.getFont();
			}
		}
		// null also results from an empty map and from a null argument, because
		// String.equals(null) is false.
		return null;
	}
	
	/**
	 * Same setup as the first constructor, but it sizes the bounds at once through updateFigure
	 * while keeping the figure's current location, and it does not call setOpaque.
	 */
	public AnzeigeElementFigure(
				String anzeigeElementPid,
				AnzeigeElementTyp anzeigeElementTyp,
				AnzeigeInhaltTyp anzeigeInhaltTyp,
				boolean isAuswahlVariante,
				Point position,
				boolean isFrNord) {
		super();
		
		_pid= anzeigeElementPid;
		_inhalt= anzeigeInhaltTyp;
		_typ= anzeigeElementTyp;
		_isFrNord= isFrNord;
		
		createImage(anzeigeElementTyp, anzeigeInhaltTyp, isFrNord);
		
		// Unlike the first constructor, STRECKEN_STATION is not excluded here, so it receives a
		// gray border.
		if (!(anzeigeElementTyp.equals(AnzeigeElementTyp.PROGRAMM)
					|| anzeigeElementTyp.equals(AnzeigeElementTyp.BLINKER_PROGRAMM))) {
			setBorder(new LineBorder(ColorConstants.gray, 2));
		}
		// The bounds are set to the zoom-dependent size at once. The first constructor does not do
		// this and sets the figure opaque instead.
		updateFigure();
	}
	
	/**
	 * Passt den Rahmen an die Selektion an: selektiert schwarz mit Breite 1,
	 * sonst orange mit Breite 2.
	 * 
	 * @param isSelected ob das Element selektiert ist
	 */
	public void setSelected(boolean isSelected) {
		// This assumes the current border is a LineBorder. The cast is unchecked; a figure
		// without any border is left as it is. The width and colour are changed in place on the
		// existing border object.
		LineBorder lineBorder= (LineBorder)getBorder();
		if (lineBorder == null) {
			return;
		}
		if (isSelected) {
			lineBorder.setWidth(1);
			lineBorder.setColor(ColorConstants.black);
		} else {
			// Deselecting always gives orange with width 2. A figure whose constructor set a gray
			// border therefore shows orange after its first setSelected(false).
			lineBorder.setWidth(2);
			lineBorder.setColor(ColorConstants.orange);
		}
	}
	
	/**
	 * Ermittelt den Pfad des vordefinierten Standard-Icons des Elements für
	 * die Fahrtrichtung Nord.
	 * 
	 * @param anzeigeElementTyp
	 * @param anzeigeInhaltTyp
	 */
	public static String createImagePath(AnzeigeElementTyp anzeigeElementTyp, AnzeigeInhaltTyp anzeigeInhaltTyp) {
		// Always resolves the direction-dependent icons for Nord. Examples are the lane-change
		// arrows of WZG_A, the "_gedreht" variant of WZG_BAG and the ";180" suffix of LSA_A81.
		return createImagePath(anzeigeElementTyp, anzeigeInhaltTyp, true);
	}
	
	/**
	 * Contents in this list are treated as static. The check is a linear search over the list, and
	 * null is reported as not static.
	 */
	public static boolean pruefeAufStatischenInhalt(AnzeigeInhaltTyp inhaltAlt) {
		if(listStatischeInhalte.contains(inhaltAlt)){
			return true;
		}
		return false;
	}

	
	/**
	 * Ermittelt den Pfad des vordefinierten Standard-Icons des Elements.
	 * Liefert null, wenn Typ oder Inhalt fehlen.
	 * 
	 * @param anzeigeElementTyp
	 * @param anzeigeInhaltTyp
	 */
	public static String createImagePath(
				AnzeigeElementTyp anzeigeElementTyp,
				AnzeigeInhaltTyp anzeigeInhaltTyp,
				boolean isFrNord) {
		// Both arguments must be non-null, otherwise the result is null. A type that matches no
		// branch also returns null, and so do FREITEXT or FREITEXT2 with an unlisted content,
		// which only print a line.
		if (anzeigeElementTyp != null && anzeigeInhaltTyp != null) {
			// The type comparisons run in order and the first matching type decides. Content
			// checks of later types never run, and each type branch assigns at most one path.
			String imagepath= null;
			
			// WZG_A covers dark, dont-care, fault, lane signals, speed limits, their ends and a
			// few state icons. Any other content gets a1_unbekannt, so this branch always yields a
			// path.
			if (anzeigeElementTyp.equals(AnzeigeElementTyp.WZG_A)) {
				if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_BI)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_HP_BI)) {
					imagepath= "icons/a1_leer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DONT_CARE_BI)) {
					// DONT_CARE_BI and BEIBEHALTEN_BI share the dc icon. The same pairing recurs
					// for WZG_B, WZG_C2, WZG_D2, PR_T, PR_T2, the W types and FREITEXT.
					imagepath= "icons/a1_dc.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BEIBEHALTEN_BI)) {
                    imagepath= "icons/a1_dc.png";
                } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT_BI)) {
					imagepath= "icons/a1_stoer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_GESPERRT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_GESPERRT_BI)) {
					// Lane closure on WZG_A is a1_111. WZG_D2 shows the same content as d2_2.
					imagepath= "icons/a1_111.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_WECHSELN_NACH_LINKS)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_WECHSELN_NACH_LINKS_BI)) {
					// For Nord, "left" uses icon 113 and "right" uses 114. The other direction
					// swaps them, so the arrow keeps pointing the correct way on screen.
					if (isFrNord) {
						imagepath= "icons/a1_113.png";
					} else {
						imagepath= "icons/a1_114.png";
					}
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_WECHSELN_NACH_RECHTS)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_WECHSELN_NACH_RECHTS_BI)) {
					// This mirrors the left-change case: in the Nord direction the right change
					// shows 114, otherwise 113.
					if (isFrNord) {
						imagepath= "icons/a1_114.png";
					} else {
						imagepath= "icons/a1_113.png";
					}
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_STAU)
                        || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_STAU_BI)) {
                    // From here WZG_A uses the e1_ icon set for congestion, the speed limits and
                    // their ends, instead of a1_ files.
                    imagepath= "icons/e1_9.png";
                } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_40)
                        || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_40_BI)) {
                    // Each limit shares one icon with its _BI form. The 50 and 130 limits can be
                    // drawn here, although createAnzeigeInhalte does not offer them for WZG_A.
                    imagepath= "icons/e1_22.png";
                } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_50)
                        || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_50_BI)) {
                    imagepath= "icons/e1_23.png";
                } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_60)
                        || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_60_BI)) {
                    imagepath= "icons/e1_24.png";
                } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_80)
                        || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_80_BI)) {
                    imagepath= "icons/e1_26.png";
                } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_100)
                        || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_100_BI)) {
                    imagepath= "icons/e1_27.png";
                } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_120)
                        || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_120_BI)) {
                    imagepath= "icons/e1_28.png";
                } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_130)
                        || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_130_BI)) {
                    imagepath= "icons/e1_33.png";
                } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_40)
                        || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_40_BI)) {
                    // The end-of-limit contents also pair with their _BI forms, and no limit
                    // shares an icon with its own end.
                    imagepath= "icons/e1_42.png";
                } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_50)
                        || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_50_BI)) {
                    imagepath= "icons/e1_43.png";
                } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_60)
                        || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_60_BI)) {
                    imagepath= "icons/e1_44.png";
                } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_80)
                        || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_80_BI)) {
                    imagepath= "icons/e1_46.png";
                } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_100)
                        || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_100_BI)) {
                    imagepath= "icons/e1_48.png";
                } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_120)
                        || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_120_BI)) {
                    imagepath= "icons/e1_50.png";
                } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_130)
                        || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ENDE_ZULAESSIGE_HOECHST_130_BI)) {
                    imagepath= "icons/e1_54.png";
                } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ENDE_ALLER_STRECKENVERBOTE)
                        || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ENDE_ALLER_STRECKENVERBOTE_BI)) {
                    // TLS_ENDE_ALLER_STRECKENVERBOTE exists on both WZG_A and WZG_B, with e1_99
                    // here and b1_53 there.
                    imagepath= "icons/e1_99.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV_BI)) {
					imagepath= "icons/a1_inaktiv.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG_BI)) {
					imagepath= "icons/a1_bel_anzeige.png";
				} else {
					imagepath= "icons/a1_unbekannt.png";
				}
			} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.WZG_B)) {
				// WZG_B mirrors the WZG_A layout with b1_ files: dark, dont-care, fault, hazard
				// contents, overtaking bans and their ends, and b1_unbekannt as the fallback.
				if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_BI)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_HP_BI)) {
					imagepath= "icons/b1_leer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DONT_CARE_BI)) {
					imagepath= "icons/b1_dc.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BEIBEHALTEN_BI)) {
                    imagepath= "icons/b1_dc.png";
                } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT_BI)) {
					imagepath= "icons/b1_stoer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_GEFAHRENSTELLE)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_GEFAHRENSTELLE_BI)) {
					imagepath= "icons/b1_1.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_STAU)
                        || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_STAU_BI)) {
                    // The same TLS_STAU content resolves to b1_9 here, to e1_9 on WZG_A and to
                    // c1_62 or c2_62 on the C types. The icon depends on the element type, not
                    // only on the content.
                    imagepath= "icons/b1_9.png";
                } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_GLAETTEGEFAHR)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_GLAETTEGEFAHR_BI)) {
					imagepath= "icons/b1_3.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_SCHLEUDERGEFAHR)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_SCHLEUDERGEFAHR_BI)) {
					imagepath= "icons/b1_4.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_UEBERHOLVERBOT_ALLGEMEIN)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_UEBERHOLVERBOT_ALLGEMEIN_BI)) {
					imagepath= "icons/b1_31.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_UEBERHOLVERBOT_LKW)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_UEBERHOLVERBOT_LKW_BI)) {
					imagepath= "icons/b1_32.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_BAUSTELLE)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_BAUSTELLE_BI)) {
					imagepath= "icons/b1_8.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_NUR_LKW_UND_KRAFT_OMNIBUS)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_NUR_LKW_UND_KRAFT_OMNIBUS_BI)) {
					// TLS_NUR_LKW_UND_KRAFT_OMNIBUS also appears on WZG_BAG, where it maps to
					// bag_1 with the optional rotated variant.
					imagepath= "icons/b1_222.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ENDE_ALLER_STRECKENVERBOTE)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ENDE_ALLER_STRECKENVERBOTE_BI)) {
					imagepath= "icons/b1_53.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ENDE_UEBERHOLVERBOT_ALLGEMEIN)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ENDE_UEBERHOLVERBOT_ALLGEMEIN_BI)) {
					imagepath= "icons/b1_51.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ENDE_UEBERHOLVERBOT_LKW)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_ENDE_UEBERHOLVERBOT_LKW_BI)) {
					imagepath= "icons/b1_52.png";
                } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV_BI)) {
					imagepath= "icons/b1_inaktiv.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG_BI)) {
					imagepath= "icons/b1_bel_anzeige.png";
				} else {
					imagepath= "icons/b1_unbekannt.png";
				}
			} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.WZG_C)) {
				// WZG_C has no DONT_CARE_BI or BEIBEHALTEN_BI branch, so those contents reach
				// c1_unbekannt here, while WZG_C2 gives c2_dc for them.
				if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_BI)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_HP_BI)) {
					imagepath= "icons/c1_leer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT_BI)) {
					imagepath= "icons/c1_stoer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_NEBEL)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_NEBEL_BI)) {
					imagepath= "icons/c1_64.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_NAESSE)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_NAESSE_BI)) {
					imagepath= "icons/c1_65.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_UNFALL)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_UNFALL_BI)) {
					imagepath= "icons/c1_66.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_STAU)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_STAU_BI)) {
					imagepath= "icons/c1_62.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_BAUSTELLE)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_BAUSTELLE_BI)) {
					// This is the only WZG_C icon in the c-zeichen subfolder, and the only one
					// named after its content. WZG_C2 has no Baustelle branch, so the same content
					// shows c2_unbekannt there.
					imagepath= "icons/c-zeichen/c1_TLS.Baustelle.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_SMOG)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_SMOG_BI)) {
					imagepath= "icons/c1_69.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_STAU)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_STAU_BI)) {
					imagepath= "icons/c1_62.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_STAU_GEFAHR)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_STAU_GEFAHR_BI)) {
					imagepath= "icons/c1_63.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_OELSPUR)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_OELSPUR_BI)) {
					// TLS_OELSPUR and TLS_AS_OELSPUR both resolve to icon 204, while
					// TLS_AS_GLAETTE has its own 203.
					imagepath= "icons/c1_204.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_SICHT)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_SICHT_BI)) {
					imagepath= "icons/c1_70.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_KONTROLLE)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_KONTROLLE_BI)) {
					imagepath= "icons/c1_71.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_TIERE)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_TIERE_BI)) {
					imagepath= "icons/c1_72.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AS_GLAETTE)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AS_GLAETTE_BI)) {
					imagepath= "icons/c1_203.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AS_OELSPUR)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AS_OELSPUR_BI)) {
					imagepath= "icons/c1_204.png";
					} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_7KOMMA5TONNEN)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_7KOMMA5TONNEN_BI)) {
					imagepath= "icons/c1_102.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_500M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_500M_BI)) {
					// Each distance content has its own numbered icon, and the numbering does not
					// follow the distance: 500M is 81, 1000M is 67 and 1500M is 83. A new entry
					// cannot be derived by counting.
					imagepath= "icons/c1_81.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_1000M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_1000M_BI)) {
					imagepath= "icons/c1_67.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_1500M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_1500M_BI)) {
					imagepath= "icons/c1_83.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_2000M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_2000M_BI)) {
					imagepath= "icons/c1_68.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_2500M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_2500M_BI)) {
					imagepath= "icons/c1_85.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_3000M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_3000M_BI)) {
					imagepath= "icons/c1_97.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_500M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_500M_BI)) {
					// The TLS_AUF_ distances use icons 91 to 95 and 99. They are separate contents
					// from the plain distances above, so each one needs its own branch.
					imagepath= "icons/c1_91.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_1000M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_1000M_BI)) {
					imagepath= "icons/c1_92.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_1500M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_1500M_BI)) {
					imagepath= "icons/c1_93.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_2000M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_2000M_BI)) {
					imagepath= "icons/c1_94.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_2500M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_2500M_BI)) {
					imagepath= "icons/c1_95.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_3000M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_3000M_BI)) {
					imagepath= "icons/c1_99.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_1_KILOMETER)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_1_KILOMETER_BI)) {
					// TLS_1_KILOMETER and TLS_1000M are different contents with different icons,
					// 74 and 67.
					imagepath= "icons/c1_74.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_1_KOMMA_5_KILOMETER)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_1_KOMMA_5_KILOMETER_BI)) {
					imagepath= "icons/c1_76.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_2_KILOMETER)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_2_KILOMETER_BI)) {
					imagepath= "icons/c1_73.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_2_KOMMA_5_KILOMETER)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_2_KOMMA_5_KILOMETER_BI)) {
					imagepath= "icons/c1_77.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_3_KILOMETER)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_3_KILOMETER_BI)) {
					imagepath= "icons/c1_75.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV_BI)) {
					imagepath= "icons/c1_inaktiv.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG_BI)) {
					imagepath= "icons/c1_bel_anzeige.png";
				} else {
					imagepath= "icons/c1_unbekannt.png";
				}
			} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.WZG_C2)) {
				// WZG_C2 repeats the WZG_C mapping with c2_ files and the same icon numbers. It
				// adds dont-care, BEIBEHALTEN_BI and FREITEXT, while TLS_BAUSTELLE has no branch
				// and reaches c2_unbekannt.
				if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_BI)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_HP_BI)) {
					imagepath= "icons/c2_leer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DONT_CARE_BI)) {
					imagepath= "icons/c2_dc.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BEIBEHALTEN_BI)) {
	                imagepath= "icons/c2_dc.png";
	            } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT_BI)) {
					imagepath= "icons/c2_stoer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT_BI)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT_BI_TEXT)) {
					// GESTOERT_BI_TEXT, which the branch above does not test, also resolves to
					// c2_stoer through this branch.
					imagepath= "icons/c2_stoer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_NEBEL)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_NEBEL_BI)) {
					imagepath= "icons/c2_64.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_NAESSE)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_NAESSE_BI)) {
					imagepath= "icons/c2_65.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_UNFALL)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_UNFALL_BI)) {
					imagepath= "icons/c2_66.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_STAU)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_STAU_BI)) {
					imagepath= "icons/c2_62.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_SMOG)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_SMOG_BI)) {
					imagepath= "icons/c2_69.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_STAU)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_STAU_BI)) {
					imagepath= "icons/c2_62.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_STAU_GEFAHR)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_STAU_GEFAHR_BI)) {
					imagepath= "icons/c2_63.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_OELSPUR)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_OELSPUR_BI)) {
					imagepath= "icons/c2_204.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_SICHT)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_SICHT_BI)) {
					imagepath= "icons/c2_70.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_KONTROLLE)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_KONTROLLE_BI)) {
					imagepath= "icons/c2_71.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_TIERE)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_TIERE_BI)) {
					imagepath= "icons/c2_72.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AS_GLAETTE)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AS_GLAETTE_BI)) {
					imagepath= "icons/c2_203.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AS_OELSPUR)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AS_OELSPUR_BI)) {
					imagepath= "icons/c2_204.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_7KOMMA5TONNEN)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_7KOMMA5TONNEN_BI)) {
					imagepath= "icons/c2_102.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_500M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_500M_BI)) {
					imagepath= "icons/c2_81.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_1000M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_1000M_BI)) {
					imagepath= "icons/c2_67.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_1500M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_1500M_BI)) {
					imagepath= "icons/c2_83.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_2000M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_2000M_BI)) {
					imagepath= "icons/c2_68.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_2500M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_2500M_BI)) {
					imagepath= "icons/c2_85.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_3000M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_3000M_BI)) {
					imagepath= "icons/c2_97.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_500M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_500M_BI)) {
					imagepath= "icons/c2_91.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_1000M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_1000M_BI)) {
					imagepath= "icons/c2_92.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_1500M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_1500M_BI)) {
					imagepath= "icons/c2_93.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_2000M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_2000M_BI)) {
					imagepath= "icons/c2_94.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_2500M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_2500M_BI)) {
					imagepath= "icons/c2_95.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_3000M)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_AUF_3000M_BI)) {
					imagepath= "icons/c2_99.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_1_KILOMETER)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_1_KILOMETER_BI)) {
					imagepath= "icons/c2_74.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_1_KOMMA_5_KILOMETER)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_1_KOMMA_5_KILOMETER_BI)) {
					imagepath= "icons/c2_76.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_2_KILOMETER)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_2_KILOMETER_BI)) {
					imagepath= "icons/c2_73.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_2_KOMMA_5_KILOMETER)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_2_KOMMA_5_KILOMETER_BI)) {
					imagepath= "icons/c2_77.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_3_KILOMETER)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_3_KILOMETER_BI)) {
					imagepath= "icons/c2_75.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV_BI)) {
				imagepath= "icons/c2_inaktiv.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG_BI)) {
					imagepath= "icons/c2_bel_anzeige.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.FREITEXT)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.FREITEXT_BI)) {
					// Free-text content on a C2 sign gets the c2_frei_text1 icon. WZG_C has no
					// such branch and shows c1_unbekannt for it.
					imagepath= "icons/c2_frei_text1.png";
				} else {
					imagepath= "icons/c2_unbekannt.png";
				}
			} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.WZG_D2)) {
				// WZG_D2 maps both TLS_FAHRSTREIFEN_HALTEN and TLS_FAHRSTREIFEN_GESPERRT to d2_2,
				// so the two contents look identical on this type.
				if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_BI)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_HP_BI)) {
					imagepath= "icons/d2_leer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DONT_CARE_BI)) {
					imagepath= "icons/d2_dc.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BEIBEHALTEN_BI)) {
		             imagepath= "icons/d2_dc.png";
		         } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT_BI)) {
					imagepath= "icons/d2_stoer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_HALTEN)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_HALTEN_BI)) {
					imagepath= "icons/d2_2.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_GESPERRT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_GESPERRT_BI)) {
					imagepath= "icons/d2_2.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV_BI)) {
					imagepath= "icons/d2_inaktiv.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG_BI)) {
					// Only BELIEBIG_BI is matched here. Plain BELIEBIG reaches the d2_1 fallback
					// below.
					imagepath= "icons/d2_bel_anzeige.png";
				} else {
					// Any unlisted content on WZG_D2 falls back to d2_1, not to an "unbekannt"
					// icon.
					imagepath= "icons/d2_1.png";
				}
			} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.BLINKER)) {
				// DUNKEL_HP_BI is not tested for BLINKER. Like every unmatched content it reaches
				// bl1_leer through the fallback, so it gets the same icon as DUNKEL.
				if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_BI)) {
					imagepath= "icons/bl1_leer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT_BI)) {
					imagepath= "icons/bl1_stoer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_GELBES_BLINKLICHT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_GELBES_BLINKLICHT_BI)) {
					imagepath= "icons/bl1_61.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_GELBES_BLINKLICHT_SYNCHRON)
					|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_GELBES_BLINKLICHT_SYNCHRON_BI)) {
					// The synchronous variant shares bl1_61 with plain yellow flashing. Only the
					// asynchronous variant has its own bl1_61a file.
					imagepath= "icons/bl1_61.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_GELBES_BLINKLICHT_ASYNCHRON)
						|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_GELBES_BLINKLICHT_ASYNCHRON_BI)) {
					imagepath= "icons/bl1_61a.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV_BI)) {
					imagepath= "icons/bl1_inaktiv.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG_BI)) {
					// BELIEBIG_BI on a BLINKER reuses the WZG_D2 icon.
					imagepath= "icons/d2_bel_anzeige.png";
				} else {
					imagepath= "icons/bl1_leer.png";
				}
			} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.BLINKER_B)) {
				// DUNKEL, INAKTIV and every unmatched content all yield b2_1. Only fault, yellow
				// flashing and BELIEBIG_BI give a different icon.
				if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_BI)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_HP_BI)) {
					imagepath= "icons/b2_1.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT_BI)) {
					imagepath= "icons/b2_3.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_GELBES_BLINKLICHT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_GELBES_BLINKLICHT_BI)) {
					imagepath= "icons/b2_2.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV_BI)) {
					imagepath= "icons/b2_1.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG_BI)) {
					imagepath= "icons/b2_bel_anzeige.png";
				} else {
					imagepath= "icons/b2_1.png";
				}
			} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.PR_T)) {
				// The PR_TLS_ contents are matched only in their plain form. Any other content,
				// including an unlisted _BI form, falls through to t1_leer.
				if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_BI)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_HP_BI)) {
					imagepath= "icons/t1_leer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DONT_CARE_BI)) {
					imagepath= "icons/t1_dc.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BEIBEHALTEN_BI)) {
					imagepath= "icons/t1_dc.png";
		         } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT_BI)) {
					imagepath= "icons/t1_stoer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_SEITENSTREIFEN_BEFAHREN)) {
					imagepath= "icons/t1_1.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_SEITENSTREIFEN_NICHT_BEFAHREN)) {
					imagepath= "icons/t1_2.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_SEITENSTREIFEN_RAEUMEN)) {
					imagepath= "icons/t1_3.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_UNBEKLEBT)) {
					imagepath= "icons/t1_unbeklebt.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_NEUTRAL)) {
					// PR_TLS_NEUTRAL and INAKTIV share t1_inaktiv. PR_T2 pairs them the same way
					// with t2_inaktiv.
					imagepath= "icons/t1_inaktiv.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV_BI)) {
					imagepath= "icons/t1_inaktiv.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG_BI)) {
					imagepath= "icons/t1_bel_anzeige.png";
				} else {
					imagepath= "icons/t1_leer.png";
				}
			} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.PR_T2)) {
				// PR_T2 follows the PR_T pattern with t2_ files. Its two content icons belong to
				// the block-handling contents, and the unbeklebt and neutral states keep their own
				// files.
				if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_BI)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_HP_BI)) {
					imagepath= "icons/t2_leer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DONT_CARE_BI)) {
					imagepath= "icons/t2_dc.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BEIBEHALTEN_BI)) {
					imagepath= "icons/t2_dc.png";
		         }  else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT_BI)) {
					imagepath= "icons/t2_stoer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_BLOCKABFERTIGUNG_LKW)) {
					imagepath= "icons/t2_1.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_BLOCKABFERTIGUNG_LKW_STOP)) {
					imagepath= "icons/t2_2.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_UNBEKLEBT)) {
					imagepath= "icons/t2_unbeklebt.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_NEUTRAL)) {
					imagepath= "icons/t2_inaktiv.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV_BI)) {
					imagepath= "icons/t2_inaktiv.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG_BI)) {
					imagepath= "icons/t2_bel_anzeige.png";
				} else {
					imagepath= "icons/t2_leer.png";
				}
			} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.WZG_BAG)) {
				 if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL)
						 || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_BI)
						 || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_HP_BI)) {
					 // The WZG_BAG paths are built without an extension. The direction suffix and
					 // ".png" are appended after the branch, so every value set here must omit
					 // ".png".
					 imagepath = "icons/bag_leer";
				 } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DONT_CARE_BI)) {
					 imagepath = "icons/bag_dc";
				 } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT)
						 || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT_BI)) {
					 imagepath = "icons/bag_stoer";
				 } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_NUR_LKW_UND_KRAFT_OMNIBUS)
						 || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TLS_NUR_LKW_UND_KRAFT_OMNIBUS_BI)) {
					 // bag_1 is the only content icon of WZG_BAG. Every other result is a state
					 // icon or the bag_leer fallback, and each of them gets the same direction
					 // treatment below.
					 imagepath = "icons/bag_1";					 
				 } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV)
						 || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV_BI)) {
					 imagepath = "icons/bag_inaktiv";
				 } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG)
						 || anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG_BI)) {
					 imagepath = "icons/bag_bel_anzeige";
				 } else {
					 imagepath = "icons/bag_leer";
				 }
				 // For directions other than Nord, "_gedreht" is inserted before the extension.
				 // For example "icons/bag_1" becomes "icons/bag_1_gedreht.png".
				 if(!isFrNord){
					 imagepath = imagepath + "_gedreht";
				 }
				 imagepath = imagepath + ".png";
			} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.PR_W)) {
				// PR_W, PR_W1 and PR_W11 use the same w1_ files and differ only in the icon for
				// prism side 2: w1_21, w1_23 and w1_22.
				if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_BI)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_HP_BI)) {
					imagepath= "icons/w1_leer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DONT_CARE_BI)) {
					imagepath= "icons/w1_dc.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BEIBEHALTEN_BI)) {
					imagepath= "icons/w1_dc.png";
		         } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT_BI)) {
					imagepath= "icons/w1_stoer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_PRISMA_SEITE_1)) {
					imagepath= "icons/w1_1.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_PRISMA_SEITE_2)) {
					imagepath= "icons/w1_21.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_PRISMA_SEITE_3)) {
					imagepath= "icons/w1_3.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_PRISMA_SEITE_4)) {
					// Prism side 4 and the unbeklebt state share one icon. Neutral and INAKTIV
					// share the icon for side 3.
					imagepath= "icons/w1_unbeklebt.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_UNBEKLEBT)) {
					imagepath= "icons/w1_unbeklebt.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_NEUTRAL)) {
					imagepath= "icons/w1_3.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV_BI)) {
					imagepath= "icons/w1_3.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG_BI)) {
					imagepath= "icons/w1_bel_anzeige.png";
				} else {
					imagepath= "icons/w1_leer.png";
				}
			} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.PR_W1)) {
				if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_BI)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_HP_BI)) {
					imagepath= "icons/w1_leer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DONT_CARE_BI)) {
					imagepath= "icons/w1_dc.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BEIBEHALTEN_BI)) {
					imagepath= "icons/w1_dc.png";
		         } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT_BI)) {
					imagepath= "icons/w1_stoer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_PRISMA_SEITE_1)) {
					imagepath= "icons/w1_1.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_PRISMA_SEITE_2)) {
					// Side 2 is the only content where PR_W1 differs from PR_W.
					imagepath= "icons/w1_23.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_PRISMA_SEITE_3)) {
					imagepath= "icons/w1_3.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_PRISMA_SEITE_4)) {
					imagepath= "icons/w1_unbeklebt.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_UNBEKLEBT)) {
					imagepath= "icons/w1_unbeklebt.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_NEUTRAL)) {
					imagepath= "icons/w1_3.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV_BI)) {
					imagepath= "icons/w1_3.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG_BI)) {
					imagepath= "icons/w1_bel_anzeige.png";
				} else {
					imagepath= "icons/w1_leer.png";
				}} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.PR_W11)) {
					if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL)
								|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_BI)
								|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_HP_BI)) {
						imagepath= "icons/w1_leer.png";
					} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DONT_CARE_BI)) {
						imagepath= "icons/w1_dc.png";
					} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BEIBEHALTEN_BI)) {
			             imagepath= "icons/w1_dc.png";
			         } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT)
								|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT_BI)) {
						imagepath= "icons/w1_stoer.png";
					} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_PRISMA_SEITE_1)) {
						imagepath= "icons/w1_1.png";
					} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_PRISMA_SEITE_2)) {
						// As with PR_W1, side 2 is the only difference from PR_W, here w1_22.
						imagepath= "icons/w1_22.png";
					} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_PRISMA_SEITE_3)) {
						imagepath= "icons/w1_3.png";
					} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_PRISMA_SEITE_4)) {
						imagepath= "icons/w1_unbeklebt.png";
					} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_UNBEKLEBT)) {
						imagepath= "icons/w1_unbeklebt.png";
					} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_NEUTRAL)) {
						imagepath= "icons/w1_3.png";
					} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV)
								|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV_BI)) {
						imagepath= "icons/w1_3.png";
					} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG)
								|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG_BI)) {
						imagepath= "icons/w1_bel_anzeige.png";
					} else {
						imagepath= "icons/w1_leer.png";				
				} } else if (anzeigeElementTyp.equals(AnzeigeElementTyp.PR_W2)) {
				// PR_W2 has its own w2_ file set. Side 3, NEUTRAL and INAKTIV share w2_3, as they
				// share w1_3 in the W1 family.
				if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_BI)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_HP_BI)) {
					imagepath= "icons/w2_leer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DONT_CARE_BI)) {
					imagepath= "icons/w2_dc.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BEIBEHALTEN_BI)) {
					imagepath= "icons/w2_dc.png";
		         } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT_BI)) {
					imagepath= "icons/w2_stoer.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_PRISMA_SEITE_1)) {
					// On PR_W2 sides 1 and 2 map to icons 2 and 1, the reverse of the file
					// numbering.
					imagepath= "icons/w2_2.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_PRISMA_SEITE_2)) {
					imagepath= "icons/w2_1.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_PRISMA_SEITE_3)) {
					imagepath= "icons/w2_3.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_PRISMA_SEITE_4)) {
					imagepath= "icons/w2_unbeklebt.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_UNBEKLEBT)) {
					imagepath= "icons/w2_unbeklebt.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PR_TLS_NEUTRAL)) {
					imagepath= "icons/w2_3.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV_BI)) {
					imagepath= "icons/w2_3.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG_BI)) {
					imagepath= "icons/w2_bel_anzeige.png";
				} else {
					imagepath= "icons/w2_leer.png";
				}
			} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.FREITEXT)) {
				// Only the _TEXT variants of DUNKEL count as dark here. For INAKTIV and BELIEBIG
				// both the text and the plain variants are accepted.
				if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_TEXT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_BI_TEXT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_HP_BI_TEXT)) {
					// FREITEXT and FREITEXT2 icons use the upper-case extension ".PNG". On
					// case-sensitive file systems the name must match exactly.
					imagepath= "icons/zeile_dunkel.PNG";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DONT_CARE_BI)) {
					imagepath= "icons/zeile_dc.PNG";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BEIBEHALTEN_BI)) {
					imagepath= "icons/zeile_dc.PNG";
		         } else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT_TEXT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT_BI_TEXT)) {
					// Plain GESTOERT and GESTOERT_BI are not matched for FREITEXT and end in the
					// printing fallback, while FREITEXT2 maps them to zeile_gestoert2.
					imagepath= "icons/zeile_gestoert.PNG";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.UNDEFINIERT_TEXT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.UNDEFINIERT_BI_TEXT)) {
					imagepath= "icons/zeile_undefiniert.PNG";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV_TEXT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV_BI_TEXT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV_BI)) {
					imagepath= "icons/zeile_inaktiv.PNG";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG_TEXT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG_BI_TEXT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG_BI)) {
					imagepath= "icons/zeile_bel_anzeige.PNG";
				} else {
					// createImage renders FREITEXT and FREITEXT2 itself and never calls this
					// method for them. The FREITEXT paths here are therefore used only by other
					// callers of the static method.
					System.out.println("AnzeigeElementFigure.createImagePath(else1): "+anzeigeInhaltTyp.getType() );
				}
			} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.FREITEXT2)) {
				if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_TEXT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_BI_TEXT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_HP_BI_TEXT)) {
					// FREITEXT2 uses the files with a trailing "2" in their names, with the one
					// exception for BEIBEHALTEN_BI further down.
					imagepath= "icons/zeile_dunkel2.PNG";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT)
					|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT_BI)) {
					imagepath= "icons/zeile_gestoert2.PNG";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT_TEXT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT_BI_TEXT)) {
					imagepath= "icons/zeile_gestoert2.PNG";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.UNDEFINIERT_TEXT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.UNDEFINIERT_BI_TEXT)) {
					imagepath= "icons/zeile_undefiniert2.PNG";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV_TEXT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV_BI_TEXT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV_BI)) {
					imagepath= "icons/zeile_inaktiv2.PNG";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG_TEXT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG_BI_TEXT)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG)
							|| anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BELIEBIG_BI)) {
					imagepath= "icons/zeile_bel_anzeige2.PNG";
				} 
				else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.BEIBEHALTEN_BI)) {
                    // BEIBEHALTEN_BI for FREITEXT2 reuses the FREITEXT icon without the "2"
                    // suffix.
                    imagepath= "icons/zeile_dc.PNG";
				} else {
					System.out.println("AnzeigeElementFigure.createImagePath(else2): "+anzeigeInhaltTyp.getType() );
					}
			} 
			else if (anzeigeElementTyp.equals(AnzeigeElementTyp.PROGRAMM)) {
				// PROGRAMM icons carry _15x15 in their names. DEAKTIVIERT, ZEITSTEUERUNG and
				// HAND_BETRIEB share prg1_h, and the two _BLIND variants switch to prg2_ files.
				if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PROGRAMM_AUTOMATIK)) {
					imagepath= "icons/prg1_a_15x15.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PROGRAMM_AUTOMATIK_BLIND)) {
					imagepath= "icons/prg2_a_15x15.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PROGRAMM_DEAKTIVIERT)) {
					imagepath= "icons/prg1_h_15x15.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PROGRAMM_DEAKTIVIERT_BLIND)) {
					imagepath= "icons/prg2_h_15x15.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PROGRAMM_ZEITSTEUERUNG)) {
					imagepath= "icons/prg1_h_15x15.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PROGRAMM_HAND_BETRIEB)) {
					imagepath= "icons/prg1_h_15x15.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PROGRAMM_VORORT_BETRIEB)) {
					imagepath= "icons/prg1_v_15x15.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PROGRAMM_AUTARK_BETRIEB)) {
					imagepath= "icons/prg1_x_15x15.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PROGRAMM_NOT_BETRIEB)) {
					imagepath= "icons/prg1_n_15x15.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PROGRAMM_TEST_BETRIEB)) {
					imagepath= "icons/prg1_y_15x15.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.PROGRAMM_UNDEFINIERT)) {
					imagepath= "icons/prg1_leer_15x15.png";
				} else {
					// Unknown programme contents show the empty programme icon, the same as
					// PROGRAMM_UNDEFINIERT.
					imagepath= "icons/prg1_leer_15x15.png";
				}
			} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.STRECKEN_STATION)) {
				// Station contents are matched only in plain form, and no _BI variant is tested.
				// Only GESTOERT, OK and TEILSTOERUNG get an icon other than sst_grau2.
				if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL)) {
					imagepath= "icons/sst_grau2.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT)) {
					imagepath= "icons/sst_rot.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.OK)) {
					imagepath= "icons/sst_gruen.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TEILSTOERUNG)) {
					imagepath= "icons/sst_gelb.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV)) {
					imagepath= "icons/sst_grau2.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.UNDEFINIERT)) {
					imagepath= "icons/sst_grau2.png";
				} else {
					// Every unlisted station content falls back to the gray icon, as DUNKEL,
					// INAKTIV and UNDEFINIERT do.
					imagepath= "icons/sst_grau2.png";
				}
			} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.STRECKEN_STATION_A14)) {
				if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL)) {
					imagepath= "icons/sst_grau2.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.GESTOERT)) {
					imagepath= "icons/sst_rot.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.OK)) {
					imagepath= "icons/sst_gruen.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.TEILSTOERUNG)) {
					// The A14 station differs from STRECKEN_STATION only in the partial-fault
					// icon.
					imagepath= "icons/sst_gelb_a14.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.INAKTIV)) {
					imagepath= "icons/sst_grau2.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.UNDEFINIERT)) {
					imagepath= "icons/sst_grau2.png";
				} else {
					imagepath= "icons/sst_grau2.png";
				}
			} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.LSA_A81)) {
				// Only DUNKEL_BI maps to the dark signal here. Plain DUNKEL falls through to the
				// unknown icon.
				if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.DUNKEL_BI)) {
					imagepath= "icons/lsa/lsa_dunkel_16x29.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.LSA_A81_GELB)) {
					imagepath= "icons/lsa/lsa_gelb_16x29.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.LSA_A81_ROT)) {
					imagepath= "icons/lsa/lsa_rot_16x29.png";
				} else if (anzeigeInhaltTyp.equals(AnzeigeInhaltTyp.LSA_A81_UNBEKANNT)) {
					imagepath= "icons/lsa/lsa_unbekannt_16x29.png";
				} else {
					imagepath= "icons/lsa/lsa_unbekannt_16x29.png";
				} 
				// For directions other than Nord, ";180" is appended after the file name. For
				// example, the result is "icons/lsa/lsa_rot_16x29.png;180". The ImageFactory must
				// interpret this suffix; it is not part of the file name.
				if(!isFrNord){
					imagepath = imagepath + ";180";
				}
			} 
			
			
			// Only WZG_BAG and LSA_A81 modify the path after their content branch. Every other
			// branch returns its literal unchanged.
			return imagepath;
		} else {
			// A missing type or content returns null without printing anything, unlike the
			// FREITEXT fallbacks above.
			return null;
		}
	}
	
	/**
	 * Ermittlung der erlaubten Anzeigeinhalte für den übergebenen Typ.
	 * 
	 * @param anzeigeElementTyp
	 * @return
	 */
	public static List<AnzeigeInhaltTyp> createAnzeigeInhalte(AnzeigeElementTyp anzeigeElementTyp) {
		// A new list is built on every call, so callers may modify it. Types without a branch get
		// an empty list. The argument must not be null, because equals is called on it.
		List<AnzeigeInhaltTyp> list= new ArrayList<AnzeigeInhaltTyp>();
		
		// Only plain contents, or _TEXT forms for the free-text types, are offered. The _BI forms
		// that createImagePath also accepts never appear in these lists.
		if (anzeigeElementTyp.equals(AnzeigeElementTyp.WZG_A)) {
			list.add(AnzeigeInhaltTyp.DUNKEL);
			list.add(AnzeigeInhaltTyp.GESTOERT);
			list.add(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_GESPERRT);
			list.add(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_WECHSELN_NACH_LINKS);
			list.add(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_WECHSELN_NACH_RECHTS);
			// WZG_A offers five limits, 40, 60, 80, 100 and 120, and none of their ends, although
			// createImagePath can also draw 50, 130 and the end icons.
			list.add(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_40);
			list.add(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_60);
			list.add(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_80);
			list.add(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_100);
			list.add(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_120);
		} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.WZG_A2)) {
			// WZG_A2 offers the WZG_A list in the same order plus TLS_FAHRSTREIFEN_HALTEN at the
			// end.
			list.add(AnzeigeInhaltTyp.DUNKEL);
			list.add(AnzeigeInhaltTyp.GESTOERT);
			list.add(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_GESPERRT);
			list.add(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_WECHSELN_NACH_LINKS);
			list.add(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_WECHSELN_NACH_RECHTS);
			list.add(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_40);
			list.add(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_60);
			list.add(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_80);
			list.add(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_100);
			list.add(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_120);
			list.add(AnzeigeInhaltTyp.TLS_FAHRSTREIFEN_HALTEN);
		} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.WZG_B)) {
			list.add(AnzeigeInhaltTyp.DUNKEL);
			list.add(AnzeigeInhaltTyp.GESTOERT);
			// The WZG_B list covers every WZG_B content branch of createImagePath except
			// TLS_NUR_LKW_UND_KRAFT_OMNIBUS, in plain form.
			list.add(AnzeigeInhaltTyp.TLS_GEFAHRENSTELLE);
			list.add(AnzeigeInhaltTyp.TLS_STAU);
			list.add(AnzeigeInhaltTyp.TLS_GLAETTEGEFAHR);
			list.add(AnzeigeInhaltTyp.TLS_SCHLEUDERGEFAHR);
			list.add(AnzeigeInhaltTyp.TLS_UEBERHOLVERBOT_ALLGEMEIN);
			list.add(AnzeigeInhaltTyp.TLS_UEBERHOLVERBOT_LKW);
			list.add(AnzeigeInhaltTyp.TLS_BAUSTELLE);
			list.add(AnzeigeInhaltTyp.TLS_ENDE_ALLER_STRECKENVERBOTE);
			list.add(AnzeigeInhaltTyp.TLS_ENDE_UEBERHOLVERBOT_ALLGEMEIN);
			list.add(AnzeigeInhaltTyp.TLS_ENDE_UEBERHOLVERBOT_LKW);
		} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.WZG_C)) {
			// WZG_C offers five contents. WZG_C2 below offers the same five and inserts TLS_1000M
			// and TLS_2000M after GESTOERT.
			list.add(AnzeigeInhaltTyp.DUNKEL);
			list.add(AnzeigeInhaltTyp.GESTOERT);
			list.add(AnzeigeInhaltTyp.TLS_NEBEL);
			list.add(AnzeigeInhaltTyp.TLS_UNFALL);
			list.add(AnzeigeInhaltTyp.TLS_7KOMMA5TONNEN);
		} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.WZG_C2)) {
			list.add(AnzeigeInhaltTyp.DUNKEL);
			list.add(AnzeigeInhaltTyp.GESTOERT);
			// Only two of the distance contents that createImagePath can draw for WZG_C2 are
			// offered here.
			list.add(AnzeigeInhaltTyp.TLS_1000M);
			list.add(AnzeigeInhaltTyp.TLS_2000M);
			list.add(AnzeigeInhaltTyp.TLS_NEBEL);
			list.add(AnzeigeInhaltTyp.TLS_UNFALL);
			list.add(AnzeigeInhaltTyp.TLS_7KOMMA5TONNEN);
		} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.FREITEXT)) {
			// The _TEXT forms match the dark, fault, inactive and undefined paths of
			// createImagePath. FREITEXT and FREITEXT2 get identical lists.
			list.add(AnzeigeInhaltTyp.DUNKEL_TEXT);
			list.add(AnzeigeInhaltTyp.GESTOERT_TEXT);
			list.add(AnzeigeInhaltTyp.INAKTIV_TEXT);
			list.add(AnzeigeInhaltTyp.UNDEFINIERT_TEXT);
		} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.FREITEXT2)) {
			list.add(AnzeigeInhaltTyp.DUNKEL_TEXT);
			list.add(AnzeigeInhaltTyp.GESTOERT_TEXT);
			list.add(AnzeigeInhaltTyp.INAKTIV_TEXT);
			list.add(AnzeigeInhaltTyp.UNDEFINIERT_TEXT);
		} else if (anzeigeElementTyp.equals(AnzeigeElementTyp.BLINKER)
					|| anzeigeElementTyp.equals(AnzeigeElementTyp.BLINKER_B)) {
			// BLINKER and BLINKER_B share one list of two contents, dark and yellow flashing.
			list.add(AnzeigeInhaltTyp.DUNKEL);
			list.add(AnzeigeInhaltTyp.TLS_GELBES_BLINKLICHT);
		}
		
		// Types such as WZG_D2, WZG_BAG, PR_T, PR_W, PROGRAMM, STRECKEN_STATION and LSA_A81 have
		// no branch and get the empty list.
		return list;
	}
	
	/**
	 * @return the _pid
	 */
	public String getPid() {
		// Returns the pid stored by the constructor or the last setPid call, as it was given.
		return _pid;
	}
	
	/**
	 * @param pid the _pid to set
	 */
	public void setPid(String pid) {
		// Any value, null included, is stored as given. The figure's appearance does not depend on
		// it.
		_pid= pid;
	}
	
	/**
	 * @return the _inhalt
	 */
	public AnzeigeInhaltTyp getInhalt() {
		// After setInhalt this can differ from the content whose image is shown.
		return _inhalt;
	}
	
	/**
	 * @param inhalt the _inhalt to set
	 */
	public void setInhalt(AnzeigeInhaltTyp inhalt) {
		// Changes only the stored content. The displayed image is not recreated.
		_inhalt= inhalt;
	}
	
	/**
	 * @return the _typ
	 */
	public AnzeigeElementTyp getTyp() {
		// After setTyp this can differ from the type that chose the image and the border.
		return _typ;
	}
	
	/**
	 * @param typ the _typ to set
	 */
	public void setTyp(AnzeigeElementTyp typ) {
		// Changes only the stored type. Neither the image nor the border is updated.
		_typ= typ;
	}
	
	/**
	 * Returns the last factor accepted by setScale, which is 1.0 until the first change.
	 */
	public double getScale() {
		return scale;
	}
	
	/**
	 * Called with a new zoom factor. A factor different from the stored one changes both the
	 * stored scale and the figure's bounds.
	 */
	@Override
	public void setScale(final double newZoom) {
		// An unchanged zoom returns early, so repeated calls with the same factor cause no layout
		// or repaint.
		if (scale == newZoom) {
			return;
		}
		
		// Any value is accepted. A zoom of 0 makes the division in updateFigure yield Infinity,
		// which the int cast turns into Integer.MAX_VALUE, and a negative zoom gives a negative
		// size.
		scale= newZoom;
		
		// The bounds must be recomputed before layout() and repaint(), so both already see the new
		// size.
		updateFigure();
		layout();
		// This also repaints when the truncated size stays the same, for example from 2.0 to 2.05
		// (29 / 2.05 = 14.1 → 14, as before).
		repaint();
	}
	
	/**
	 * Passt die Größe der Figur an den aktuellen Zoomfaktor an.
	 */
	private void updateFigure() {
		// The size is divided by the zoom factor and the int cast truncates. At scale 1.0 the
		// figure is 29x29, at 2.0 it is 14x14 (29 / 2 = 14.5 → 14), and at 0.5 it is 58x58. This
		// uses the static 29x29 DIM, not the local FREITEXT sizes in createImage.
		final Dimension newDimension= new Dimension((int)(DIM.width / scale), (int)(DIM.height / scale));
		
		
		// Only the size changes. The current location is kept, so the figure keeps its top-left
		// corner when zooming.
		setBounds(new Rectangle(getLocation(), newDimension));
	}
	
	@Override
	protected void paintFigure(final Graphics arg0) {
		// The image is drawn only if it exists and is not disposed. SWT refuses to draw a disposed
		// image, and a figure whose image was never set stays blank but keeps its border.
		if (getImage() != null && !getImage().isDisposed()) {
			super.paintFigure(arg0);
		}
	}
	
	/**
	 * This size is shared by all figures and is the unzoomed base for updateFigure.
	 */
	private static Dimension DIM= new Dimension(29, 29);
	
	/**
	 * This colour is created without a device and shared statically. It is allocated once when the
	 * class loads.
	 */
	public static org.eclipse.swt.graphics.Color columnColor= new Color(null, 255, 255, 255);
	
	/**
	 * Tells whether the current image came from the bitmap renderer (true) or from ImageFactory
	 * (false). A figure without an image reports false.
	 */
	public boolean isImageDynamisch() {
		return _isImageDynamisch;
	}
	
	/**
	 * Set to true only for rendered FREITEXT bitmaps and to false for icons loaded from files.
	 */
	public void setImageDynamisch(boolean _isImageDynamisch) {
		// The parameter has the same name as the field, so the explicit this is what makes the
		// assignment reach the field.
		this._isImageDynamisch= _isImageDynamisch;
	}
}
