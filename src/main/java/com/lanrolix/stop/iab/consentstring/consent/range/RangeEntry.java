package com.lanrolix.stop.iab.consentstring.consent.range;

import com.lanrolix.stop.iab.consentstring.Bits;

/**
 * Section of consent vendor string.
 */
public interface RangeEntry {

	/**
	 * Append range entry bits to provided bitset.
	 *
	 * @param str        bitset to append to
	 * @param startIndex index where appending should start
	 * @return index where appending is finished
	 */
	int appendTo(Bits str, int startIndex);

	/**
	 * Get the range's size
	 *
	 * @return the range's size
	 */
	int size();

	/**
	 * Verify range entry for validity.
	 *
	 * @param maxVendorId maximum allowed vendor id
	 * @return true if `SiteStartVendor` and `SiteEndVendor` inside `MaxVendorId` bounds.
	 */
	boolean valid(int maxVendorId);
}
