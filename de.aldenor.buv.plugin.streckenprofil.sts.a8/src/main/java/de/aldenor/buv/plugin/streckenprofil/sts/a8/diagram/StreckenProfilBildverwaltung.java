package de.aldenor.buv.plugin.streckenprofil.sts.a8.diagram;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilKonfigurationData;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.type.StreckenProfilElementTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.type.StreckenProfilInhaltTyp;

import java.awt.Dimension;
import java.awt.Image;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Verwaltet die Bilder der Bildzeichen des Streckenprofils: bestimmt zu einem Inhalt das Bild aus
 * den Symbolen des Plug-in und hält die geladenen Bilder.
 */
public final class StreckenProfilBildverwaltung {

	/**
	 * The whole type must match. Group 1 is set only for the Ende form, and group 2 holds the
	 * digits.
	 */
	private static final Pattern HOECHST = Pattern.compile("TLS\\.(Ende)?ZulaessigeHoechst(\\d+)");

	private static final Map<String, Image> BILDER = new HashMap<String, Image>();

	private StreckenProfilBildverwaltung() {
	}

	/**
	 * @return der Pfad des Bildes zum Inhalt im Plug-in oder <code>null</code>, wenn der Inhalt
	 *         kein Bild hat
	 */
	public static String getBildPfad(final StreckenProfilElementTyp elementTyp, final StreckenProfilInhaltTyp inhaltTyp,
			final StreckenProfilKonfigurationData.BezeichnungFahrtRichtung richtung) {
		// inhaltTyp and its type must not be null.
		final String typ = inhaltTyp.getType();
		final Matcher m = HOECHST.matcher(typ);
		if(m.matches()) {
			// "TLS.ZulaessigeHoechst80" gives /icons/beschraenkung80.png, while
			// "TLS.EndeZulaessigeHoechst80" gives the end sign.
			return m.group(1) != null ? "/icons/ende_beschraenkung.png" : "/icons/beschraenkung" + m.group(2) + ".png";
		}
		if(typ.startsWith("TLS.EndeAllerStreckenverbote") || typ.startsWith("TLS.EndeUeberholverbot")) {
			return "/icons/ende_beschraenkung.png";
		}
		if(typ.startsWith("TLS.UeberholverbotLkw")) {
			return "/icons/ueberholverbotLKW.png";
		}
		if(typ.startsWith("TLS.UeberholverbotNaesse")) {
			return "/icons/ueberholverbotBeiNaesse.png";
		}
		if(typ.startsWith("TLS.UeberholverbotAllgemein")) {
			return "/icons/ueberholverbot.png";
		}
		return null;
	}

	/**
	 * @return das Bild unter dem Pfad im Plug-in oder <code>null</code>, wenn es nicht gelesen
	 *         werden kann
	 */
	public static synchronized Image getBild(final String pfad) {
		// containsKey is checked rather than get, so a failed load stays cached as null and is not
		// retried. The method is synchronized because the static map is shared.
		if(!BILDER.containsKey(pfad)) {
			Image bild = null;
			// The path is taken relative to the bundle root.
			final URL url = Activator.getDefault().getBundle().getEntry(pfad);
			if(url != null) {
				try (InputStream in = url.openStream()) {
					bild = ImageIO.read(in);
				} catch(final IOException e) {
					Activator.getDefault().getLogger().warning("Bild " + pfad + " nicht lesbar", e);
				}
			}
			BILDER.put(pfad, bild);
		}
		return BILDER.get(pfad);
	}

	/**
	 * @return die größte Breite und Höhe der Bilder der Inhalte in den angegebenen Fahrtrichtungen
	 *         (ohne Angabe: Richtung NO)
	 */
	public static Dimension getMaximaleBildgroesse(final StreckenProfilElementTyp elementTyp, final List<?> inhalte,
			final List<?> fahrtRichtungen) {
		final Dimension groesse = new Dimension(0, 0);
		for(final Object inhalt : inhalte) {
			// Without directions only NO is used; an empty list adds no sizes. If no image is
			// found, the result stays 0 × 0.
			final List<?> richtungen = fahrtRichtungen != null ? fahrtRichtungen
					: List.of(StreckenProfilKonfigurationData.BezeichnungFahrtRichtung.NO);
			for(final Object richtung : richtungen) {
				// The contents must be StreckenProfilInhaltTyp, and the directions must be
				// BezeichnungFahrtRichtung, or the casts fail.
				final String pfad = getBildPfad(elementTyp, (StreckenProfilInhaltTyp) inhalt,
						(StreckenProfilKonfigurationData.BezeichnungFahrtRichtung) richtung);
				final Image bild = pfad != null ? getBild(pfad) : null;
				if(bild != null) {
					groesse.width = Math.max(groesse.width, bild.getWidth(null));
					groesse.height = Math.max(groesse.height, bild.getHeight(null));
				}
			}
		}
		return groesse;
	}
}
