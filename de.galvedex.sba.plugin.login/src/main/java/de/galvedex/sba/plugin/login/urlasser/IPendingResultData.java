/*
 * Declares a single lookup contract: given a SystemObject, return the ResultData collection held
 * for it.
 */
package de.galvedex.sba.plugin.login.urlasser;

import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Collection;

public interface IPendingResultData
{
	public Collection<ResultData> getPendingResultData(SystemObject object);
}
