package de.aldenor.buv.plugin.streckenprofil.sts.a8.daten;

/**
 * A simple holder for tooltip text; getTooltipText and getToolTipText return the same array, which
 * may be null when the empty constructor is used.
 */
public class StreckenProfilObjektInformationen implements IStreckenProfilToolTipDecoration {

	/**
	 * TooltipText.
	 */
	private String[] _tooltipText = null;

	/**
	 * Liefert TooltipText zurueck.
	 * 
	 * @return TooltipText
	 */
	public String[] getTooltipText() {
		return _tooltipText;
	}

	/**
	 * Setzte den TooltipText.
	 * 
	 * @param tooltipText
	 *            TooltipText
	 */
	public void setTooltipText(String[] tooltipText) {
		this._tooltipText = tooltipText;
	}

	/**
	 * Standardkonstruktor.
	 * 
	 * @param tooltipText
	 *            TooltipText
	 */
	public StreckenProfilObjektInformationen(String[] tooltipText) {
		super();
		this._tooltipText = tooltipText;
	}

	/**
	 * Standardkonstruktor (Leer).
	 */
	public StreckenProfilObjektInformationen() {
		super();
	}

	@Override
	public String[] getToolTipText() {
		return _tooltipText;
	}
}
