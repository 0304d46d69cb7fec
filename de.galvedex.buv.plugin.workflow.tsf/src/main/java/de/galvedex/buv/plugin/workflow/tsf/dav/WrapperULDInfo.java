/*
 * Bundles an UrlasserDialogInfo with an error text so both travel as one value; either may be
 * null, and neither is changed after construction.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

public class WrapperULDInfo
{
	private UrlasserDialog.UrlasserDialogInfo _uldInfo = null;
	private String _fehlerInfo = null;

	public WrapperULDInfo(final UrlasserDialog.UrlasserDialogInfo urlasserDialogInfo, final String fehlerInfo) //NOPMD
	{
		_uldInfo = urlasserDialogInfo;
		_fehlerInfo = fehlerInfo;
	}

	public UrlasserDialog.UrlasserDialogInfo getUldInfo()
	{
		return _uldInfo;
	}

	public String getFehlerInfo()
	{
		return _fehlerInfo;
	}
}
