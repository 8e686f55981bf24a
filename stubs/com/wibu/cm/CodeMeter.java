package com.wibu.cm;

/**
 * STAND-IN for the CodeMeter API of a licence dongle, which no package registry serves. It holds
 * only the members that CMAccess5x calls and stands for a machine with no CodeMeter runtime and no
 * dongle: every access fails and sets a CodeMeter error code, so no handle is ever given out and
 * nothing is encrypted. It holds no key and lets nothing pass.
 */
public final class CodeMeter
{
	/** The error this stand-in reports for every access: no CodeMeter runtime or dongle. */
	static final int NO_CODEMETER_ERROR = 101;

	private static final String NO_CODEMETER_TEXT = "no CodeMeter runtime and no dongle on this machine";

	private static int _lastErrorCode = 0;

	private CodeMeter()
	{
	}

	/** Access data: which licence to open. */
	public static class CMACCESS
	{
		public long ctrl;
		public long firmCode;
		public long productCode;
	}

	/** Crypt data of cmCrypt. */
	public static class CMCRYPT
	{
		public final CMBASECRYPT cmBaseCrypt = new CMBASECRYPT();
	}

	public static class CMBASECRYPT
	{
		public long ctrl;
		public long keyExtType;
		public long featureCode;
		public long crc;
	}

	/** Box time read by cmGetInfo. */
	public static class CMBOXTIME
	{
		public final CMTIME cmBoxTime = new CMTIME();
	}

	public static class CMTIME
	{
		public int year;
		public int month;
		public int day;
	}

	/** One entry of a licence, read by cmGetInfo. */
	public static class CMENTRYDATA
	{
		public long ctrl;
		public byte[] data = new byte[0];
	}

	private static synchronized int fail()
	{
		_lastErrorCode = NO_CODEMETER_ERROR;
		return 0;
	}

	/** Returns a handle to the licence, or 0: here always 0. */
	public static long cmAccess(long flags, CMACCESS cmAccess)
	{
		return fail();
	}

	/** Releases a handle; returns 0 on failure: here always. */
	public static int cmRelease(long handle)
	{
		return fail();
	}

	/** Encrypts or decrypts data in place; here the data stays as it is. */
	public static int cmCrypt(long handle, long flags, CMCRYPT cmCrypt, byte[] data)
	{
		return fail();
	}

	/** Reads the box time; here nothing is read. */
	public static int cmGetInfo(long handle, long flags, CMBOXTIME boxTime)
	{
		return fail();
	}

	/** Reads the entries of a licence and returns their count; here none. */
	public static int cmGetInfo(long handle, long flags, CMENTRYDATA[] entries)
	{
		return fail();
	}

	public static synchronized int cmGetLastErrorCode()
	{
		return _lastErrorCode;
	}

	public static synchronized String cmGetLastErrorText()
	{
		return (_lastErrorCode == 0) ? "" : NO_CODEMETER_TEXT;
	}
}
