/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.archive;

/** The answer of the archive to a query. */
public interface ArchiveDataQueryResult {
	boolean isRequestSuccessful() throws InterruptedException;

	String getErrorMessage() throws InterruptedException;

	ArchiveDataStream[] getStreams() throws InterruptedException, IllegalStateException;
}
