package de.aldenor.buv.plugin.anlagendarstellung.figures;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Arrays;

/**
 * Kombination bestehend aus Buchstaben {@link SystemObjectType#ZeichenZR}
 * versehen mit deren Textausrichtungen
 * in unterschiedlichen Fonts 
 */
public class BuvWechselTextKombi implements Cloneable
{
	private SystemObject _font = null;
	private String[] _textAusrichtungen = null;
	private SystemObject[] _zeilenZeichen = null;
	private String _beschreibung = null;

	/**
	 * @param font
	 * @param beschreibung
	 * @param textAusrichtungen
	 * @param zeilenZeichen
	 */
	public BuvWechselTextKombi(SystemObject font, String beschreibung, String[] textAusrichtungen,
			SystemObject[] zeilenZeichen)
	{
		// Arrays are kept as passed, not copied.
		_font = font;
		_beschreibung = beschreibung;
		_textAusrichtungen = textAusrichtungen;
		_zeilenZeichen = zeilenZeichen;
	}

	/**
	 * @return the font
	 */
	public SystemObject getFont()
	{
		return _font;
	}

	/**
	 * @param font the font to set
	 */
	public void setFont(SystemObject font)
	{
		_font = font;
	}

	/**
	 * @return the textAusrichtungen
	 */
	public String[] getTextAusrichtungen()
	{
		return _textAusrichtungen;
	}

	/**
	 * @param textAusrichtungen the textAusrichtungen to set
	 */
	public void setTextAusrichtungen(String[] textAusrichtungen)
	{
		_textAusrichtungen = textAusrichtungen;
	}

	/**
	 * @return the zeilenZeichen
	 */
	public SystemObject[] getZeilenZeichen()
	{
		return _zeilenZeichen;
	}

	/**
	 * @param zeilenZeichen the zeilenZeichen to set
	 */
	public void setZeilenZeichen(SystemObject[] zeilenZeichen)
	{
		_zeilenZeichen = zeilenZeichen;
	}

	/**
	 * @return the beschreibung
	 */
	public String getBeschreibung()
	{
		return _beschreibung;
	}

	/**
	 * @param beschreibung the beschreibung to set
	 */
	public void setBeschreibung(final String beschreibung)
	{
		_beschreibung = beschreibung;
	}

	/**
	 * The copy shares the same font object and the same arrays, so changing an array element shows
	 * in both.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException
	{
		return new BuvWechselTextKombi(_font, _beschreibung, _textAusrichtungen, _zeilenZeichen);
	}

	/**
	 * The description is left out of the hash, matching equals below.
	 */
	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		result = prime * result + ((_font == null) ? 0 : _font.hashCode());
		result = prime * result + Arrays.hashCode(_textAusrichtungen);
		result = prime * result + Arrays.hashCode(_zeilenZeichen);
		return result;
	}

	/**
	 * Equal when font and both arrays match element by element. Two null arrays count as equal,
	 * and the description is ignored.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		BuvWechselTextKombi other = (BuvWechselTextKombi) obj;
		if (_font == null)
		{
			if (other._font != null)
				return false;
		}
		else if (!_font.equals(other._font))
			return false;
		if (!Arrays.equals(_textAusrichtungen, other._textAusrichtungen))
			return false;
		if (!Arrays.equals(_zeilenZeichen, other._zeilenZeichen))
			return false;
		return true;
	}
}
