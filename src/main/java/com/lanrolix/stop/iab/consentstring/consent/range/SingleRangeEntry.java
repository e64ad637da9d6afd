/*
 * Writes one vendor id as a 17-bit range entry: a cleared flag bit, then the id in 16 bits. The
 * returned index is the next free bit.
 */
package com.lanrolix.stop.iab.consentstring.consent.range;

import com.lanrolix.stop.iab.consentstring.Bits;

public class SingleRangeEntry implements RangeEntry {

	private final int singeVendorId;

	public SingleRangeEntry(int singeVendorId) {
		this.singeVendorId = singeVendorId;
	}

	@Override
	public int appendTo(Bits str, int startIndex) {
		str.unsetBit(startIndex);
		str.setInt(startIndex + 1, 16, singeVendorId);
		return startIndex + size();
	}

	@Override
	public boolean valid(int maxVendorId) {
		// Ids count from 1, so zero or any id above maxVendorId is invalid.
		return singeVendorId > 0 && singeVendorId <= maxVendorId;
	}

	@Override
	public int size() {
		return 17;
	}
}
