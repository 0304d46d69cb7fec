/* Stand-in for the de.aldenor.iav library (stubs/): outside code that no registry serves. */
package de.aldenor.iav.gllib.gllib.shared;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;

/** Converts between epoch milliseconds and local date-times of this system's zone. */
public final class LocalDateTimeKonverter {
	private LocalDateTimeKonverter() {
	}

	public static LocalDateTime fromMillis(long millis) {
		return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
	}
}
