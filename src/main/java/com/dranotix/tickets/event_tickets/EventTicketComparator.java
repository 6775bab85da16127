/*
 * Orders event tickets for display. Transfer status ranks first (pending before complete), then
 * posting status (posted, then pending posted, then sold). Tickets in the same group, or in no
 * group, fall back to section, then row, then seat label. Labels use a natural order in which
 * digit runs compare as numbers and digits sort before other characters.
 */
package com.dranotix.tickets.event_tickets;

import android.text.TextUtils;

import androidx.annotation.VisibleForTesting;

import com.dranotix.tickets.event_tickets.TmxEventTicketsResponseBody.EventTicket;

import java.util.Comparator;

public class EventTicketComparator implements Comparator<EventTicket> {

	/**
	 * Row is consulted only on a section tie, and seat only on a row tie.
	 */
	private int compareLabels(EventTicket ticketA, EventTicket ticketB) {
		int result = compareAlfanumerical(ticketA.mSectionLabel, ticketB.mSectionLabel);

		if (result != 0)
			return result;

		result = compareAlfanumerical(ticketA.mRowLabel, ticketB.mRowLabel);

		if (result != 0)
			return result;

		return compareAlfanumerical(ticketA.mSeatLabel, ticketB.mSeatLabel);
	}

	@VisibleForTesting
	public static int compareAlfanumerical(String a, String b) {
		if (TextUtils.isEmpty(a) && !TextUtils.isEmpty(b)) {
			return -1;
		} else if (!TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) {
			return 1;
		} else if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) {
			return 0;
		} else {
			// strIndex is one cursor shared by both strings, and it only advances while their
			// characters or numbers match.
			int numIndexA, numIndexB, aCount = a.length(), bCount = b.length(), strIndex = 0;

			while (strIndex < aCount && strIndex < bCount) {
				char charA = a.charAt(strIndex);
				char charB = b.charAt(strIndex);

				// At the same position, a digit sorts before a non-digit.
				if (Character.isDigit(charA) && !Character.isDigit(charB)) {
					return -1;
				} else if (!Character.isDigit(charA) && Character.isDigit(charB)) {
					return 1;
				} else if (Character.isDigit(charA) || Character.isDigit(charB)) {
					StringBuilder num1 = new StringBuilder();
					StringBuilder num2 = new StringBuilder();

					// numIndexA ends at the first non-digit after strIndex, or at aCount. The loop
					// for b below does the same with numIndexB.
					for (numIndexA = strIndex, numIndexB = strIndex; numIndexA < aCount; ++numIndexA) {
						char d = a.charAt(numIndexA);
						if (Character.isDigit(d))
							num1.append(d);
						else
							break;
					}

					while (numIndexB < bCount) {
						char dd = b.charAt(numIndexB);
						if (Character.isDigit(dd)) {
							num2.append(dd);
							numIndexB++;
						} else {
							break;
						}
					}

					// A number running to the end of its string only advances one position
					if (numIndexA >= aCount)
						numIndexA = strIndex + 1;
					if (numIndexB >= bCount)
						numIndexB = strIndex + 1;

					// A digit run longer than a long can hold makes Long.parseLong throw
					// NumberFormatException.
					long result = Long.parseLong(num1.toString()) - Long.parseLong(num2.toString());

					if (result == 0) {
						// Equal numbers: if both runs are followed by further characters, the rest of each
						// string is compared; otherwise scanning resumes after the longer of the two digit runs.
						if (numIndexA != numIndexB && numIndexA < aCount && numIndexB < bCount
								&& !Character.isDigit(a.charAt(numIndexA)) && !Character.isDigit(b.charAt(numIndexB)))
							return compareAlfanumerical(a.substring(numIndexA), b.substring(numIndexB));
						// For example, "1A" against "1B": both runs end at index 1, so scanning
						// resumes there and 'A' is compared with 'B'. For "A01B" against "A1C",
						// the runs end at 3 and 2, so "B" is compared with "C" by recursion.
						strIndex = Math.max(numIndexA, numIndexB);
					} else {
						// signum maps the long difference to -1, 0 or 1, so the int cast cannot
						// truncate it.
						return (int) Math.signum(result);
					}
				} else if (charA == charB) {
					++strIndex;
				} else {
					// Characters compare by UTF-16 code, so the order is case-sensitive: "B" sorts
					// before "a".
					return (int) Math.signum(charA - charB);
				}
			}

			// When one string is a prefix of the other, the longer one sorts after; for example,
			// "A" against "AB" returns -1.
			if (strIndex < aCount && strIndex >= bCount) {
				return 1;
			} else if (strIndex < bCount && strIndex >= aCount) {
				return -1;
			}

			return 0;
		}
	}

	@Override
	public int compare(EventTicket ticketA, EventTicket ticketB) {
		// Both are transferred.
		if (ticketA.mTransferStatus != null && ticketB.mTransferStatus != null && ticketA.mTransferStatus.equals(ticketB.mTransferStatus) && (ticketA.mTransferStatus.equalsIgnoreCase("TRANSFER PENDING") || ticketA.mTransferStatus.equalsIgnoreCase("TRANSFER COMPLETE"))) {
			return compareLabels(ticketA, ticketB);
		}

		// Once the shared-group case is ruled out, any pending ticket leads. Next comes any
		// completed ticket, ahead of tickets with neither status.
		if (ticketA.mTransferStatus != null && ticketA.mTransferStatus.equalsIgnoreCase("TRANSFER PENDING")) {
			return -1;
		} else if (ticketB.mTransferStatus != null && ticketB.mTransferStatus.equalsIgnoreCase("TRANSFER PENDING")) {
			return 1;
		} else if (ticketA.mTransferStatus != null && ticketA.mTransferStatus.equalsIgnoreCase("TRANSFER COMPLETE")) {
			return -1;
		} else if (ticketB.mTransferStatus != null && ticketB.mTransferStatus.equalsIgnoreCase("TRANSFER COMPLETE")) {
			return 1;
		}

		// Both are posted.
		if (ticketA.mPostingStatus != null && ticketB.mPostingStatus != null && ticketA.mPostingStatus.equals(ticketB.mPostingStatus) &&
				(ticketA.mPostingStatus.equalsIgnoreCase("POSTED") || ticketA.mPostingStatus.equalsIgnoreCase("PENDING POSTED") || ticketA.mPostingStatus.equalsIgnoreCase("SOLD"))) {
			return compareLabels(ticketA, ticketB);
		}

		if (ticketA.mPostingStatus != null && ticketA.mPostingStatus.equalsIgnoreCase("POSTED")) {
			return -1;
		} else if (ticketB.mPostingStatus != null && ticketB.mPostingStatus.equalsIgnoreCase("POSTED")) {
			return 1;
		} else if (ticketA.mPostingStatus != null && ticketA.mPostingStatus.equalsIgnoreCase("PENDING POSTED")) {
			return -1;
		} else if (ticketB.mPostingStatus != null && ticketB.mPostingStatus.equalsIgnoreCase("PENDING POSTED")) {
			return 1;
		} else if (ticketA.mPostingStatus != null && ticketA.mPostingStatus.equalsIgnoreCase("SOLD")) {
			return -1;
		} else if (ticketB.mPostingStatus != null && ticketB.mPostingStatus.equalsIgnoreCase("SOLD")) {
			return 1;
		}

		// Reached when neither ticket has a ranked transfer or posting status.
		return compareLabels(ticketA, ticketB);
	}
}
