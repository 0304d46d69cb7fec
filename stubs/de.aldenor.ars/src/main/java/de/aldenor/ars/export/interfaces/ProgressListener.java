/* Stand-in for the de.aldenor.ars library (stubs/): outside code that no registry serves. */
package de.aldenor.ars.export.interfaces;

import de.aldenor.ars.export.prot.ProtocollerAdapter;

/** Told how an export goes on. */
public interface ProgressListener {
	void init(ProtocollerAdapter adapter);

	void setFormat(String format);

	/** The count-th of max data specifications is done; withoutResults: the archive had no data for it. */
	void nextDataSpecification(int count, int max, boolean withoutResults);

	void recordReceived();

	void done();
}
