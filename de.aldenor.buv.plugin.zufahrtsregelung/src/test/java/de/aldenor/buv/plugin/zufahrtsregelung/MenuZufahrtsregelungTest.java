package de.aldenor.buv.plugin.zufahrtsregelung;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * Der Weg in die Zufahrtsregelung: jeder Eintrag des Menüs Anlagen › Zufahrtsregelung ist eine Aktion des Plug-ins, die
 * eine angemeldete Auswahlsicht öffnet (deren ID die Klasse der Sicht als ID-Konstante führt).
 */
public class MenuZufahrtsregelungTest {

	@Test
	public void menueintraegeOeffnenDieAuswahlsichten() throws Exception {
		// Both paths are relative to the working directory: the plug-in's own plugin.xml and the
		// menu file of the neighbouring project.
		String plugin = Files.readString(Path.of("plugin.xml"));
		String menu = Files.readString(Path.of("../de.aldenor.buv.rw.rw/data/menuleiste.xml"));
		List<String> sichten = new ArrayList<String>();
		Matcher m = Pattern.compile("id=\"(de\\.aldenor\\.buv\\.plugin\\.zufahrtsregelung\\.auswahl\\w*)\"").matcher(menu);
		while(m.find()) {
			// Each matching menu id must name an action whose attributes contain
			// "AktionSichtOeffnen:<view-id>", and that view id must be declared as a view.
			Matcher aktion = Pattern.compile("<action id=\"" + Pattern.quote(m.group(1)) + "\"[^>]*AktionSichtOeffnen:([\\w.]+)\"").matcher(plugin);
			assertTrue(m.group(1), aktion.find());
			assertTrue(aktion.group(1), plugin.contains("<view id=\"" + aktion.group(1) + "\""));
			sichten.add(aktion.group(1));
		}
		// The list follows the menu order, so reordering the menu fails this test.
		assertEquals(List.of(ZufahrtsregelungAuswahlView.ID, ZufahrtsregelungAuswahlViewZustand.ID, ZufahrtsregelungAuswahlViewParameterNeu.ID,
				de.aldenor.buv.plugin.zufahrtsregelung.ereignis.ZufahrtsregelungAuswahlViewParameterNeuEreignis.ID, ZufahrtsregelungAuswahlViewParameteralt.ID), sichten);
	}
}
