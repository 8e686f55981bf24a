/*
 * Declares operations on a licence device: open with four codes, close, encrypt, device time, last
 * error code and expected library checksum.
 */
package vi.utilities.license;

import java.util.Calendar;

/**
 * Access to a licence dongle.
 */
public interface ICMAccess
{
	boolean open(long firmCode, long firmCodeV, long productCodeV, long licenseId);

	boolean close();

	int getLastErrorCode();

	boolean encrypt(byte[] data, boolean shouldEncrypt);

	Calendar getBoxTime();

	byte[] getExpectedLibraryChecksum();
}
