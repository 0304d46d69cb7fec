/*
 * Holds one fixed legend entry, an icon and its text, as a leaf of a tree legend; both values are
 * set once in the constructor and never change.
 */
package de.aldenor.buv.rw.basislib.legende;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * Ein einfacher Legendeneintrag: ein Symbol mit seinem Text, ohne Untereinträge.
 */
public class LegendeBaustein implements ILegendeBaustein {

	private final Image _icon;

	private final String _text;

	public LegendeBaustein(final Image icon, final String text) {
		_icon = icon;
		_text = text;
	}

	@Override
	public String getText() {
		return _text;
	}

	@Override
	public Image getIcon() {
		return _icon;
	}

	@Override
	public List<ILegendeBaustein> getBausteine() {
		// A new empty list on each call, so the entry never has children and adding to the
		// returned list changes nothing here.
		return new ArrayList<ILegendeBaustein>();
	}
}
