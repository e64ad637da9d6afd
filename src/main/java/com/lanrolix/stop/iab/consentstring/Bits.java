package com.lanrolix.stop.iab.consentstring;

import com.lanrolix.stop.iab.consentstring.exception.VendorConsentCreateException;

/**
 * Bit buffer of a consent string. Bit 0 is the most significant bit of the first byte.
 */
public class Bits {

	private final byte[] bytes;

	public Bits(byte[] bytes) {
		this.bytes = bytes;
	}

	public void setBit(int index) {
		bytes[index / 8] |= (byte) (0x80 >>> (index % 8));
	}

	public void unsetBit(int index) {
		bytes[index / 8] &= (byte) ~(0x80 >>> (index % 8));
	}

	/**
	 * Writes value in bitLength bits, most significant bit first.
	 */
	public void setInt(int startIndex, int bitLength, int value) {
		if (bitLength < 32 && value >>> bitLength != 0) {
			throw new VendorConsentCreateException("value " + value + " does not fit in " + bitLength + " bits");
		}
		for (int i = 0; i < bitLength; i++) {
			if ((value >>> (bitLength - 1 - i) & 1) == 1) {
				setBit(startIndex + i);
			} else {
				unsetBit(startIndex + i);
			}
		}
	}
}
