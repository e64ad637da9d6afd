/*
 * Writes a span of vendor ids as a 33-bit range entry: a set flag bit, then the start id and end
 * id in 16 bits each.
 */
package com.lanrolix.stop.iab.consentstring.consent.range;

import com.lanrolix.stop.iab.consentstring.Bits;

public class StartEndRangeEntry implements RangeEntry {

	private final int startVendorId;
	private final int endVendorId;

	public StartEndRangeEntry(int startVendorId, int endVendorId) {
		this.startVendorId = startVendorId;
		this.endVendorId = endVendorId;
	}

	@Override
	public int appendTo(Bits str, int startIndex) {
		str.setBit(startIndex);
		str.setInt(startIndex + 1, 16, startVendorId);
		str.setInt(startIndex + 17, 16, endVendorId);
		return startIndex + size();
	}

	@Override
	public boolean valid(int maxVendorId) {
		// Start must be strictly below end, so a span of 5 to 5 is invalid. Only end is checked
		// against maxVendorId.
		return startVendorId > 0
				&& endVendorId > 0
				&& startVendorId < endVendorId
				&& endVendorId <= maxVendorId;
	}

	@Override
	public int size() {
		return 33;
	}
}
