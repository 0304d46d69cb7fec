/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.archive;

/** The archived datasets of one specification, in order; take() gives null at the end. */
public interface ArchiveDataStream {
	ArchiveData take() throws InterruptedException, java.io.IOException, IllegalStateException;

	void abort();
}
